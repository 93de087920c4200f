/*
 * Default body of update-instance-for-different-class. It gathers the slot names of the current
 * instance's class and drops those the previous instance also has, using a slot-exists-p closure
 * (clos_725). It then checks the initargs for this call and applies shared-initialize to the
 * current instance with only the added names. The previous instance sits in binding 0 so the
 * filter can reach it.
 */
package org.jallelix.lisp;

// Lambda expression: checks the initargs, then calls shared-initialize on the
// new instance with the slots that the previous instance does not have.
public final class clos_724 extends CompiledClosure
{
  // Symbols.
  static final Symbol CLASS_SLOTS = Symbol.CLASS_SLOTS;
  static final Symbol SLOT_DEFINITION_NAME =
    Lisp.internInPackage("SLOT-DEFINITION-NAME", "MOP");
  static final Symbol CHECK_INITARGS =
    Lisp.internInPackage("CHECK-INITARGS", "MOP");
  static final Symbol UPDATE_INSTANCE_FOR_DIFFERENT_CLASS =
    Symbol.UPDATE_INSTANCE_FOR_DIFFERENT_CLASS;
  static final Symbol APPLY = Symbol.APPLY;
  static final Symbol SHARED_INITIALIZE = Symbol.SHARED_INITIALIZE;
  static final Symbol REMOVE_IF = Symbol.REMOVE_IF;

  public clos_724()
  {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private clos_724(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

    public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = new ClosureBinding[1];
    System.arraycopy(this.ctx, 0, ctx, 0, 1);
    // Binding 0 is replaced in a fresh copy, so the closure object's own ctx array is left
    // unchanged by this call.
    ctx[0] = new ClosureBinding(args[0]);
    LispObject instance = args[1];
    LispObject initargs = args[2];
    Symbol remove_if = REMOVE_IF;
    CompiledClosure closure = (CompiledClosure)SLOT_EXISTS_FUNCTION;
    ClosureBinding[] closureBindings = new ClosureBinding[1];
    System.arraycopy(ctx, 0, closureBindings, 0, 1);
    LispObject slotExists = Lisp.makeCompiledClosure(closure, closureBindings);
    LispObject slots = thread.execute(CLASS_SLOTS, instance.classOf());
    // A dummy head cons lets names be appended at the tail in order; for slots a and b the chain
    // is (NIL a b), and slotNames.cdr() gives (a b).
    LispObject slotNames = new Cons(Lisp.NIL);
    LispObject last = slotNames;
    thread._values = null;
    for (;;) {
      if (slots == Lisp.NIL)
        break;
      LispObject currentLast = last;
      last = new Cons(thread.execute(SLOT_DEFINITION_NAME, slots.car()));
      thread._values = null;
      ((Cons)currentLast).setCdr(last);
      slots = slots.cdr();
      if (Lisp.interrupted)
        Lisp.handleInterrupt();
    }
    thread._values = null;
    // Example: previous slots x and y with current slots x, y and z yield addedSlots (z).
    LispObject addedSlots = thread.execute(remove_if, slotExists, slotNames.cdr());
    // check-initargs receives the generic function in a one-element list and the full call
    // argument list (previous current initargs), so validation is judged against this call before
    // any slot is initialized.
    thread.execute(CHECK_INITARGS,
        new Cons(UPDATE_INSTANCE_FOR_DIFFERENT_CLASS.getSymbolFunctionOrDie()),
        new Cons(ctx[0].value,new Cons(instance, new Cons(initargs))), instance,
            addedSlots, initargs, Lisp.NIL, UPDATE_INSTANCE_FOR_DIFFERENT_CLASS);
    thread._values = null;
    return thread.execute(APPLY, SHARED_INITIALIZE.getSymbolFunctionOrDie(),
            instance, addedSlots, initargs);
  }

  private static final CompiledClosure SLOT_EXISTS_FUNCTION = new clos_725();
}
