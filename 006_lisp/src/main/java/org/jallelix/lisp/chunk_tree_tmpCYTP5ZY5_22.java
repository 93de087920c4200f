/*
 * Expands a two-argument setf of HEADER-CONTENT-SIZE into a STRUCTURE-SET that writes slot 3 of a
 * HEADER instance, and returns the form unchanged if the count differs.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_22 extends CompiledPrimitive
{
  /**
   * This is the slot index written; TWO below serves only as the arity bound.
   */
  static final LispInteger THREE = Fixnum.constants[3];
  
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  
  static final Symbol THE = Symbol.THE;
  
  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET",
      "SYSTEM");
  
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  
  static final LispInteger TWO = Fixnum.constants[2];
  
  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  
  static final Symbol LENGTH = Symbol.LENGTH;
  
  static final LispObject LAMBDA_LIST = Lisp
      .readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  
  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
  
  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
  
  static final LispObject SETF_NAME = Lisp
      .readObjectFromString("(SETF HEADER-CONTENT-SIZE)");
  
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
      "SYSTEM");
  
  static final Symbol LIST = Symbol.LIST;
  
  // ### header-content-size-set-expander
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // The lambda list (VALUE INSTANCE) needs exactly two arguments after the operator.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
      {
        // Lists the setf name, the given arguments and the 2..2 bounds under ARG-COUNT-ERROR.
        thread
            .execute(
                LIST,
                new LispObject[] {
                ARG_COUNT_ERROR,
                KIND_KEYWORD,
                DEFMACRO,
                NAME_KEYWORD,
                SETF_NAME,
                ARGUMENT_KEYWORD,
                form.cdr(),
                LAMBDA_LIST_KEYWORD,
                LAMBDA_LIST,
                MINIMUM_KEYWORD,
                TWO,
                MAXIMUM_KEYWORD,
                TWO });
        // The thread's values are cleared and the original form is returned, leaving it
        // unexpanded.
        thread.clearValues();
        return form;
      }
    LispObject newValue = form.cadr();
    // The instance is the form's third element, following the new value.
    LispObject instance = form.cdr().cadr();
    // Example: (f v h) becomes (STRUCTURE-SET (THE HEADER h) 3 v), matching slot 3 read by
    // HEADER-CONTENT-SIZE.
    return new Cons(STRUCTURE_SET,
        new Cons(new Cons(THE, new Cons(HEADER, new Cons(instance))), new Cons(
            THREE, new Cons(newValue))));
  }
  
  public chunk_tree_tmpCYTP5ZY5_22()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#17?)"));
  }
}
