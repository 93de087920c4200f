/*
 * Rewrites a one-argument HEADER-METADATA-POINTER call into a STRUCTURE-REF of slot 2 on a HEADER
 * instance, or leaves the form untouched when the argument count is wrong.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_15 extends CompiledPrimitive
{
  static final LispInteger TWO = Fixnum.constants[2];
  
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
  
  static final Symbol HEADER_METADATA_POINTER = Lisp.internInPackage(
      "HEADER-METADATA-POINTER", "FCFS");
  
  static final Symbol NAME_KEYWORD = Keyword.NAME;
  
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  
  static final Symbol KIND_KEYWORD = Lisp.internKeyword("KIND");
  
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
      "SYSTEM");
  
  static final Symbol LIST = Symbol.LIST;
  
  // ### header-metadata-pointer-read-expander
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    // Checks the argument list without the operator against the lambda list (INSTANCE), so (f) and
    // (f a b) both fail.
    if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 1)
      {
        // Builds an ARG-COUNT-ERROR description with the reader's name, the given arguments and a
        // minimum and maximum of 1.
        thread
            .execute(
                LIST,
                new LispObject[] {
                ARG_COUNT_ERROR,
                KIND_KEYWORD,
                DEFMACRO,
                NAME_KEYWORD,
                HEADER_METADATA_POINTER,
                ARGUMENT_KEYWORD,
                form.cdr(),
                LAMBDA_LIST_KEYWORD,
                LAMBDA_LIST,
                MINIMUM_KEYWORD,
                ONE,
                MAXIMUM_KEYWORD,
                ONE });
        // The thread's values are cleared and the unchanged form is returned, so no rewrite
        // happens.
        thread.clearValues();
        return form;
      }
    // Only the single argument is used; the operator itself is dropped.
    LispObject instance = form.cadr();
    // Example: (f h) becomes (STRUCTURE-REF (THE HEADER h) 2); slot 2 is the same one the
    // installed reader function reads.
    return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(HEADER,
        new Cons(instance))), new Cons(TWO)));
  }
  
  public chunk_tree_tmpCYTP5ZY5_15()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#14?)"));
  }
}
