/*
 * Rewrites a one-argument HEADER-CONTENT-SIZE call into a STRUCTURE-REF of slot 3 of a HEADER, or
 * returns the form unchanged when the argument count is not one.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_20 extends CompiledPrimitive
{
  static final LispInteger THREE = Fixnum.constants[3];
  
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  
  static final Symbol THE = Symbol.THE;
  
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF",
      "SYSTEM");
  
  static final Symbol MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
  
  static final LispInteger ONE = Fixnum.constants[1];
  
  static final Symbol MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
  
  static final Symbol LENGTH = Symbol.LENGTH;
  
  static final LispObject LAMBDA_LIST = Lisp
      .readObjectFromString("(SYSTEM::INSTANCE)");
  
  static final Symbol LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
  
  static final Symbol ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
  
  static final Symbol HEADER_CONTENT_SIZE = Lisp.internInPackage(
      "HEADER-CONTENT-SIZE", "FCFS");
  
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
      "SYSTEM");
  
  static final Symbol LIST = Symbol.LIST;
  
  // ### header-content-size-read-expander
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // Counts arguments after the operator; the lambda list (INSTANCE) allows exactly one, so (f)
    // and (f a b) fail.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1)
      {
        // Collects the reader's name, the actual arguments and the 1..1 bounds into an
        // ARG-COUNT-ERROR list.
        thread
            .execute(
                LIST,
                new LispObject[] {
                ARG_COUNT_ERROR,
                KIND_KEYWORD,
                DEFMACRO,
                NAME_KEYWORD,
                HEADER_CONTENT_SIZE,
                ARGUMENT_KEYWORD,
                form.cdr(),
                LAMBDA_LIST_KEYWORD,
                LAMBDA_LIST,
                MINIMUM_KEYWORD,
                ONE,
                MAXIMUM_KEYWORD,
                ONE });
        // Thread values are cleared and the original form comes back, so the call is not
        // rewritten.
        thread.clearValues();
        return form;
      }
    // Only the second element of the form is used as the instance.
    LispObject instance = form.cadr();
    // Example: (f h) becomes (STRUCTURE-REF (THE HEADER h) 3), the same slot that the installed
    // reader function reads.
    return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(HEADER,
        new Cons(instance))), new Cons(THREE)));
  }
  
  public chunk_tree_tmpCYTP5ZY5_20()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#16?)"));
  }
}
