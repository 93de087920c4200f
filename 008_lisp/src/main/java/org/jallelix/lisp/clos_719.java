/*
 * Performs change-class while keeping the caller's object. A fresh instance of the target class
 * receives each bound instance slot whose name the old class also defines. The two objects then
 * trade slot storage and layouts, so the original becomes an instance of the new class. The fresh
 * object, now holding the old state, is passed as the previous instance to
 * update-instance-for-different-class.
 */
package org.jallelix.lisp;

// change-class body: copies the bound instance slots that the old and the new
// class share into a fresh instance of the new class, swaps slots and layouts
// with the old instance, then calls update-instance-for-different-class.
public final class clos_719 extends CompiledClosure
{
  // Symbols.
  static final Symbol UPDATE_INSTANCE_FOR_DIFFERENT_CLASS =
    Symbol.UPDATE_INSTANCE_FOR_DIFFERENT_CLASS;
  static final Symbol APPLY = Symbol.APPLY;
  static final Symbol SET_STD_INSTANCE_LAYOUT =
    Lisp.internInPackage("%SET-STD-INSTANCE-LAYOUT", "SYSTEM");
  static final Symbol STD_INSTANCE_LAYOUT =
    Lisp.internInPackage("STD-INSTANCE-LAYOUT", "SYSTEM");
  static final Symbol SWAP_SLOTS =
    Lisp.internInPackage("SWAP-SLOTS", "SYSTEM");
  static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
  static final Symbol SET_SLOT_VALUE =
    Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
  static final Symbol SLOT_BOUNDP = Symbol.SLOT_BOUNDP;
  static final Symbol VECTOR_FIND =
    Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol LIST_FIND =
    Lisp.internInPackage("LIST-FIND*", "SYSTEM");
  static final Symbol SLOT_DEFINITION_NAME =
    Lisp.internInPackage("SLOT-DEFINITION-NAME", "MOP");
  static final Symbol INSTANCE_SLOT_P =
    Lisp.internInPackage("INSTANCE-SLOT-P", "MOP");
  static final Symbol ALLOCATE_INSTANCE = Symbol.ALLOCATE_INSTANCE;
  static final Symbol CLASS_SLOTS = Symbol.CLASS_SLOTS;

  public clos_719()
  {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private clos_719(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  // arglist: instance new &rest initargs
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject oldInstance = args[0];
    LispObject newClass = args[1];
    // Old definitions come from the class as it was before the change, and they are only searched
    // by name.
    LispObject oldSlots = thread.execute(CLASS_SLOTS, oldInstance.classOf());
     LispObject newClassSlots = thread.execute(CLASS_SLOTS, newClass);
    LispObject newInstance = thread.execute(ALLOCATE_INSTANCE, newClass);
    thread._values = null;
    LispObject newSlots = newClassSlots;
    for (;;) {
      if (newSlots.endp())
        break;
      LispObject slot = newSlots.car();
      newSlots = newSlots.cdr();
      // Slots for which instance-slot-p is false are skipped and never copied.
      LispObject is_instance_slot = thread.execute(INSTANCE_SLOT_P, slot);
      thread._values = null;
      if (is_instance_slot != Lisp.NIL) {
        LispObject slotName = thread.execute(SLOT_DEFINITION_NAME, slot);
        // class-slots may yield a list or a vector, so the matching search helper is picked;
        // either one scans from 0 to the length, comparing slotName with each old definition's
        // name.
        LispObject match = oldSlots.listp() ? thread.execute(LIST_FIND,
                  slotName, oldSlots, Lisp.NIL, Lisp.NIL,Lisp.NIL, ZERO,
                  thread.execute(LENGTH, oldSlots), SLOT_DEFINITION_NAME)
            : thread.execute(VECTOR_FIND, slotName, oldSlots, Lisp.NIL,
                Lisp.NIL, Lisp.NIL, ZERO, thread.execute(LENGTH, oldSlots),
                SLOT_DEFINITION_NAME);
        thread._values = null;
        // Example: old slots (a b) with only a bound and new slots (a c) copy a, drop b, and leave
        // c as allocate-instance left it.
        if (match != Lisp.NIL && (thread.execute(SLOT_BOUNDP, oldInstance, slotName) != Lisp.NIL))
          thread.execute(SET_SLOT_VALUE, newInstance, slotName,
              thread.execute(SLOT_VALUE, oldInstance, slotName));
      }
      thread._values = null;
      if (Lisp.interrupted)
        Lisp.handleInterrupt();
    }
    // After the swap newInstance holds the old values, so later reads of it see the previous
    // state.
    thread.execute(SWAP_SLOTS, oldInstance, newInstance);
    LispObject oldIL =  thread.execute(STD_INSTANCE_LAYOUT, oldInstance);
    LispObject newIL = thread.execute(STD_INSTANCE_LAYOUT, newInstance);
    // Both layouts are read before either is written; otherwise the second set would receive an
    // already replaced layout.
    thread.execute(SET_STD_INSTANCE_LAYOUT, newInstance, oldIL);
    thread.execute(SET_STD_INSTANCE_LAYOUT, oldInstance, newIL);
    thread._values = null;
    // newInstance goes first as the previous object and oldInstance second as the current one,
    // matching (old new ...); apply spreads args[2] as the initargs.
    thread.execute(APPLY, UPDATE_INSTANCE_FOR_DIFFERENT_CLASS.getSymbolFunctionOrDie(),
        newInstance, oldInstance, args[2]);
    thread._values = null;
    return oldInstance;
  }
}
