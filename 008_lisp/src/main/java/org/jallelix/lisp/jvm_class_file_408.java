/*
 * Source transform for (SETF CODE-MAX-STACK) call forms. execute requires exactly two arguments,
 * the new value followed by the instance, and rewrites the call into a STRUCTURE-SET on the
 * instance, wrapped in THE CODE-ATTRIBUTE, at the slot in FIELD_INDEX. With any other argument
 * count it builds the ARG-COUNT-ERROR description, clears the thread's _values field and returns
 * the form as it came in.
 */
package org.jallelix.lisp;

public final class jvm_class_file_408 extends CompiledPrimitive
{
  // ### (setf code-max-stack)
  static final LispInteger FIELD_INDEX = Fixnum.constants[3];

  // Variables
  static final Symbol THE_SYMBOL = Symbol.THE;

  static final Symbol CODE_ATTRIBUTE_SYMBOL = Lisp.internInPackage( "CODE-ATTRIBUTE", "JVM" );

  static final Symbol STRUCTURE_SET_SYMBOL = Lisp.internInPackage( "STRUCTURE-SET", "SYSTEM" );

  public jvm_class_file_408()
  {
    super( Lisp.NIL, Lisp.readObjectFromString( "(#152?)" ) );
  }

  // Variables
  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

  /**
   * Used as both :MINIMUM and :MAXIMUM in the error description, matching the check for exactly
   * two arguments.
   */
  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol LIST_SYMBOL = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage( "ARG-COUNT-ERROR", "SYSTEM" );

  static final Symbol KIND_KEYWORD = Lisp.internKeyword( "KIND" );

  static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;

  static final Symbol NAME_KEYWORD = Keyword.NAME;

  static final LispObject SETF_CODE_MAX_STACK = Lisp.readObjectFromString( "(SETF CODE-MAX-STACK)" );

  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword( "ARGUMENT" );

  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword( "LAMBDA-LIST" );

  static final LispObject VALUE_INSTANCE_LIST = Lisp.readObjectFromString( "(SYSTEM::VALUE SYSTEM::INSTANCE)" );

  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword( "MINIMUM" );

  // Variables
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword( "MAXIMUM" );

  @Override
  public final LispObject execute( LispObject form )
  {
    final LispThread thread = LispThread.currentThread();
    final int length = ( (Fixnum) thread.execute( LENGTH_SYMBOL, form.cdr() ) ).value;
    if ( length != 2 )
      {
        // wrong argument count: describe the error and leave the form untransformed
        thread.execute( LIST_SYMBOL, new LispObject[] {
                        ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD, SETF_CODE_MAX_STACK, ARGUMENT_KEYWORD, form.cdr(),
                        LAMBDA_LIST_KEYWORD, VALUE_INSTANCE_LIST, MINIMUM_KEYWORD, TWO, MAXIMUM_KEYWORD, TWO } );
        thread._values = null;
        return form;
      }
    // Arguments come value first and instance second, the same order as the (VALUE INSTANCE)
    // lambda list reported on error.
    final LispObject form_value = form.cadr();
    final LispObject form_instance = form.cdr().cadr();
    // For (op v attr) the result is (STRUCTURE-SET (THE CODE-ATTRIBUTE attr) FIELD_INDEX v); if
    // form_value and form_instance were swapped here, the store would target the value form
    // instead of the instance.
    return new Cons( STRUCTURE_SET_SYMBOL,
                     new Cons( new Cons( THE_SYMBOL, new Cons( CODE_ATTRIBUTE_SYMBOL, new Cons( form_instance ) ) ), new Cons(
                                     FIELD_INDEX, new Cons( form_value ) ) ) );
  }
}
