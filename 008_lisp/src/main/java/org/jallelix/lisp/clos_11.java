/*
 * Calls %SET-CLASS-DIRECT-SUPERCLASSES with the elements of the list at index 0 as its arguments
 * and returns that call's result. The function is resolved once per construction into a static
 * field.
 */
package org.jallelix.lisp;

public final class clos_11 extends CompiledClosure
{
  @Override
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // APPLY spreads args[0], so it must be a list; for (X Y) the call is
    // (%SET-CLASS-DIRECT-SUPERCLASSES X Y).
    return thread.execute(APPLY, setClassDirectSuperclasses, args[0]);
  }

  public clos_11()
  {
    this(new ArgumentListProcessor(null, 0,
                                   new ArgumentListProcessor.OptionalParam[] {
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                   },
                                   false, false, Lisp.T));
  }

  private clos_11(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
    setClassDirectSuperclasses = ((Symbol)SET_CLASS_DIRECT_SUPERCLASSES_NAME).getSymbolFunctionOrDie().resolve();
  }

  static final LispObject SET_CLASS_DIRECT_SUPERCLASSES_NAME = Lisp.readObjectFromString("%SET-CLASS-DIRECT-SUPERCLASSES");

  static LispObject setClassDirectSuperclasses;

  static final Symbol APPLY = Symbol.APPLY;
}
