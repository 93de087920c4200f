/*
 * Prints a kernel object in the unreadable #<...> form. execute captures the kernel and the stream
 * in a fresh closure built from PRINT_BODY, then passes that closure as the body to
 * %PRINT-UNREADABLE-OBJECT, with T for both flag arguments. The two bindings are kept by position:
 * kernel at index 0 and stream at index 1. The body reads them by those indexes.
 */
package org.jallelix.lisp;

public final class core_tmpFRUKJD24_70 extends CompiledPrimitive
{
  static final LispObject PRINT_BODY = new core_tmpFRUKJD24_71();

  @Override
  public final LispObject execute(LispObject kernel, LispObject stream)
  {
    return LispThread.currentThread().execute
      (PRINT_UNREADABLE_OBJECT,
       kernel, stream, Lisp.T, Lisp.T,
       Lisp.makeCompiledClosure
         ((CompiledClosure) PRINT_BODY, new ClosureBinding[]
          { new ClosureBinding(kernel),
            new ClosureBinding(stream) }));
  }

  static final Symbol PRINT_UNREADABLE_OBJECT = Lisp.internInPackage("%PRINT-UNREADABLE-OBJECT",
                                                                     "SYSTEM");

  public core_tmpFRUKJD24_70()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(KERNEL STREAM)"));
  }
}
