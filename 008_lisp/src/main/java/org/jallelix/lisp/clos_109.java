/*
 * Per-slot closure body that applies MAKE-DIRECT-SLOT-DEFINITION to two things: the class held in
 * the first binding of its context, and the slot specification spread as arguments. The function
 * is resolved at construction into a static field.
 */
package org.jallelix.lisp;

public final class clos_109 extends CompiledClosure
{
  @Override
  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    LispObject array = arg;
    // Example: with a spec (:NAME A :INITFORM 1) the call becomes (MAKE-DIRECT-SLOT-DEFINITION
    // class :NAME A :INITFORM 1).
    return thread.execute(APPLY, makeDirectSlotDefinition, ctx[0].value, array);
  }

  public clos_109()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                   },
                                   false, false, null));
  }

  private clos_109(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
    makeDirectSlotDefinition = ((Symbol)MAKE_DIRECT_SLOT_DEFINITION_NAME).getSymbolFunctionOrDie().resolve();
  }

  static final LispObject MAKE_DIRECT_SLOT_DEFINITION_NAME = Lisp.readObjectFromString("MAKE-DIRECT-SLOT-DEFINITION");

  static LispObject makeDirectSlotDefinition;

  static final Symbol APPLY = Symbol.APPLY;
}
