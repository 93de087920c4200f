/*
 * Builds an effective slot definition from a class and its initargs.
 * effective-slot-definition-class picks the class to instantiate. For the standard class, the
 * object comes from %make-slot-definition and is filled by init-slot-definition with the same
 * initargs; any other class goes through make-instance.
 */
package org.jallelix.lisp;

// Makes an effective slot definition for a class.
public final class clos_72 extends CompiledClosure
{
  /**
   * Static and set by the constructor, so execute depends on at least one clos_72 having been
   * constructed; every instance shares the last resolved function.
   */
  static LispObject INIT_SLOT_DEFINITION_FUNCTION;

  // Symbols.
  static final Symbol EFFECTIVE_SLOT_DEFINITION_CLASS =
    Lisp.internInPackage("EFFECTIVE-SLOT-DEFINITION-CLASS", "MOP");
  static final Symbol STANDARD_EFFECTIVE_SLOT_DEFINITION_CLASS =
    Lisp.internInPackage("+THE-STANDARD-EFFECTIVE-SLOT-DEFINITION-CLASS+", "MOP");
  static final Symbol MAKE_SLOT_DEFINITION =
    Lisp.internInPackage("%MAKE-SLOT-DEFINITION", "SYSTEM");
  static final LispObject INIT_SLOT_DEFINITION_NAME =
    Lisp.readObjectFromString("INIT-SLOT-DEFINITION");
  static final Symbol MAKE_INSTANCE = Symbol.MAKE_INSTANCE;
  static final Symbol APPLY = Symbol.APPLY;

  public clos_72()
  {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private clos_72(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
    INIT_SLOT_DEFINITION_FUNCTION = ((Symbol)INIT_SLOT_DEFINITION_NAME).getSymbolFunctionOrDie().resolve();
  }

  // arglist: class &rest initargs
    public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject keys = args[1];
    // apply spreads keys, so the chooser receives the class followed by each initarg as a separate
    // argument.
    LispObject slotClass = thread.execute(APPLY, EFFECTIVE_SLOT_DEFINITION_CLASS.getSymbolFunctionOrDie(),
        args[0], keys);
    thread._values = null;
    // This is an identity test against the symbol's current value: only that exact class takes the
    // direct path, and any other class, subclasses included, goes through make-instance.
    if (slotClass == STANDARD_EFFECTIVE_SLOT_DEFINITION_CLASS.getSymbolValue()) {
      // the standard effective slot definition class is built and initialized directly
      LispObject slotDef = thread.execute(MAKE_SLOT_DEFINITION,
        STANDARD_EFFECTIVE_SLOT_DEFINITION_CLASS.getSymbolValue());
      thread._values = null;
      thread.execute(APPLY, INIT_SLOT_DEFINITION_FUNCTION, slotDef, keys);
      thread._values = null;
      return slotDef;
    } else {
      LispObject slot = thread.execute(APPLY, MAKE_INSTANCE.getSymbolFunctionOrDie(),
          slotClass, keys);
      thread._values = null;
      return slot;
    }
  }
}
