/*
 * Source transform for CODE-CODE call forms. execute requires exactly one argument and rewrites
 * the call into a STRUCTURE-REF of it at slot FIELD_INDEX, with the argument declared through THE
 * as a CODE-ATTRIBUTE. With any other argument count it builds the ARG-COUNT-ERROR description,
 * clears the thread's _values field and returns the form unchanged.
 */
package org.jallelix.lisp;

public final class jvm_class_file_416 extends CompiledPrimitive
{
  // ### code-code
  static final LispInteger FIELD_INDEX = Fixnum.constants[5];

  // Variables
  static final Symbol THE_SYMBOL = Symbol.THE;

  static final Symbol CODE_ATTRIBUTE_SYMBOL = Lisp.internInPackage( "CODE-ATTRIBUTE", "JVM" );

  static final Symbol STRUCTURE_REF_SYMBOL = Lisp.internInPackage( "STRUCTURE-REF", "SYSTEM" );

  public jvm_class_file_416()
  {
    super( Lisp.NIL, Lisp.readObjectFromString( "(#155?)" ) );
  }

  // Variables
  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

  /**
   * Both :MINIMUM and :MAXIMUM in the error description, matching the one-argument check.
   */
  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol LIST_SYMBOL = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage( "ARG-COUNT-ERROR", "SYSTEM" );

  static final Symbol KIND_KEYWORD = Lisp.internKeyword( "KIND" );

  static final Symbol DEFMACRO_SYMBOL = Symbol.DEFMACRO;

  static final Symbol NAME_KEYWORD = Keyword.NAME;

  static final Symbol CODE_CODE_SYMBOL = Lisp.internInPackage( "CODE-CODE", "JVM" );

  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword( "ARGUMENT" );

  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword( "LAMBDA-LIST" );

  static final LispObject INSTANCE_LIST = Lisp.readObjectFromString( "(SYSTEM::INSTANCE)" );

  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword( "MINIMUM" );

  // Variables
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword( "MAXIMUM" );

  @Override
  public final LispObject execute( LispObject form )
  {
    final LispThread thread = LispThread.currentThread();
    // Counts only the arguments after the operator; for (CODE-CODE a b) the cdr (a b) has length
    // 2, which sends the form back unchanged.
    final int length = ( (Fixnum) thread.execute( LENGTH_SYMBOL, form.cdr() ) ).value;
    if ( length != 1 )
      {
        // wrong argument count: describe the error and leave the form untransformed
        thread.execute( LIST_SYMBOL, new LispObject[] {
                        ARG_COUNT_ERROR_SYMBOL, KIND_KEYWORD, DEFMACRO_SYMBOL, NAME_KEYWORD, CODE_CODE_SYMBOL, ARGUMENT_KEYWORD, form.cdr(), LAMBDA_LIST_KEYWORD,
                        INSTANCE_LIST, MINIMUM_KEYWORD, ONE, MAXIMUM_KEYWORD, ONE } );
        thread._values = null;
        return form;
      }
    final LispObject form_instance = form.cadr();
    // For (CODE-CODE attr) this yields (STRUCTURE-REF (THE CODE-ATTRIBUTE attr) FIELD_INDEX), with
    // attr kept as an unevaluated form.
    return new Cons( STRUCTURE_REF_SYMBOL, new Cons( new Cons( THE_SYMBOL, new Cons( CODE_ATTRIBUTE_SYMBOL, new Cons( form_instance ) ) ), new Cons(
                    FIELD_INDEX ) ) );
  }
}
