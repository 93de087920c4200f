/*
 * Expands a setf form for HEADER-METADATAP into a STRUCTURE-SET call that writes slot 1 of a
 * HEADER instance, first checking that exactly two arguments were given.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_12 extends CompiledPrimitive
{
  static final LispInteger ONE = Fixnum.constants[1];
  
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
      .readObjectFromString("(SETF HEADER-METADATAP)");
  
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
      "SYSTEM");
  
  static final Symbol LIST = Symbol.LIST;
  
  // ### header-metadatap-set-expander
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // Counts only the arguments after the operator; the lambda list (VALUE INSTANCE) requires
    // exactly two.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2)
      {
        // Describes the mismatch as an ARG-COUNT-ERROR list carrying the setf name, the actual
        // arguments and the 2..2 bounds.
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
        // On a wrong count the thread's multiple values are cleared and the form is returned as
        // given, so no rewrite happens.
        thread.clearValues();
        return form;
      }
    LispObject newValue = form.cadr();
    // The instance is the form's third element, so (f v h) yields newValue v and instance h.
    LispObject instance = form.cdr().cadr();
    // Result for that example: (STRUCTURE-SET (THE HEADER h) 1 v); the THE wrapper declares the
    // instance's type.
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE, new Cons(HEADER,
        new Cons(instance))), new Cons(ONE, new Cons(newValue))));
  }
  
  public chunk_tree_tmpCYTP5ZY5_12()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#13?)"));
  }
}
