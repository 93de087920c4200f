/*
 * Describes an object on a stream. args[0] is the object, and args[1] is an optional stream
 * argument defaulting to NIL, which is passed through OUT-SYNONYM-OF before DESCRIBE-OBJECT
 * receives both.
 */
package org.jallelix.lisp;

public final class describe_5 extends CompiledClosure {
  static final Symbol DESCRIBE_OBJECT_SYMBOL = Symbol.DESCRIBE_OBJECT;

  static final Symbol OUT_SYNONYM_OF_SYMBOL
    = Lisp.internInPackage("OUT-SYNONYM-OF", "SYSTEM");

  @Override
  public final LispObject execute(LispObject[] args) {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    thread.execute(DESCRIBE_OBJECT_SYMBOL, args[0],
                   thread.execute(OUT_SYNONYM_OF_SYMBOL, args[1]));
    // Values left by DESCRIBE-OBJECT are dropped, so only the empty value set below reaches the
    // caller.
    thread._values = null;
    // returns no values
    return thread.setValues();
  }

  public describe_5() {
    // The optional has no supplied flag, so an omitted stream and an explicit NIL are handled
    // alike.
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     new ArgumentListProcessor.OptionalParam(false, Lisp.NIL),},
                                   new ArgumentListProcessor.KeywordParam[] {},
                                   false, false, null));
  }

  private describe_5(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
