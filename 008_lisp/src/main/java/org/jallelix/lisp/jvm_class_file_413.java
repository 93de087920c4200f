/*
 * Source transform for (SETF CODE-MAX-LOCALS) call forms. execute requires exactly two arguments,
 * value then instance, and rewrites the call into a STRUCTURE-SET at slot FIELD_INDEX of the
 * instance, which is wrapped in THE CODE-ATTRIBUTE. With any other argument count it builds the
 * ARG-COUNT-ERROR description, clears the thread's _values field and returns the untouched form.
 */
package org.jallelix.lisp;

public final class jvm_class_file_413 extends CompiledPrimitive
{
  // ### (setf code-max-locals)
  static final LispInteger FIELD_INDEX = Fixnum.constants[4];

  // Variables
  static final Symbol THE_SYMBOL = Symbol.THE;

  static final Symbol CODE_ATTRIBUTE_SYMBOL = Lisp.internInPackage( "CODE-ATTRIBUTE", "JVM" );

  static final Symbol STRUCTURE_SET_SYMBOL = Lisp.internInPackage( "STRUCTURE-SET", "SYSTEM" );

  public jvm_class_file_413()
  {
    super( Lisp.NIL, Lisp.readObjectFromString( "(#154?)" ) );
  }

  // Variables
  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

  /**
   * Both :MINIMUM and :MAXIMUM in the error description, in step with the check for exactly two
   * arguments.
   */
  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol LIST_SYMBOL = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage( "ARG-COUNT-ERROR", "SYSTEM" );

  static final Symbol KIND_KEYWORD = Lisp.internKeyword( "KIND" );

  static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;

  static final Symbol NAME_KEYWORD = Keyword.NAME;

  static final LispObject SETF_CODE_MAX_LOCALS = Lisp.readObjectFromString( "(SETF CODE-MAX-LOCALS)" );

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
                        ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD, SETF_CODE_MAX_LOCALS, ARGUMENT_KEYWORD, form.cdr(), LAMBDA_LIST_KEYWORD,
                        VALUE_INSTANCE_LIST, MINIMUM_KEYWORD, TWO, MAXIMUM_KEYWORD, TWO } );
        thread._values = null;
        return form;
      }
    // The value comes first and the instance second, matching the (VALUE INSTANCE) lambda list
    // named in the error description.
    final LispObject form_value = form.cadr();
    final LispObject form_instance = form.cdr().cadr();
    // For (op v attr) the result is (STRUCTURE-SET (THE CODE-ATTRIBUTE attr) FIELD_INDEX v); the
    // value must stay last and the instance inside the THE wrapper.
    return new Cons( STRUCTURE_SET_SYMBOL,
                     new Cons( new Cons( THE_SYMBOL, new Cons( CODE_ATTRIBUTE_SYMBOL, new Cons( form_instance ) ) ), new Cons(
                                     FIELD_INDEX, new Cons( form_value ) ) ) );
  }
}
