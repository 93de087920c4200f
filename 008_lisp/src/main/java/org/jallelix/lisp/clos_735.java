/*
 * Default body of update-instance-for-redefined-class. It checks the initargs for this call, then
 * applies shared-initialize to the instance so that only the added slots are initialized from the
 * initargs. The discarded slots and the property list are only passed on to the check.
 */
package org.jallelix.lisp;

public final class clos_735 extends CompiledClosure
{
  // Symbols.
  static final Symbol CHECK_INITARGS =
    Lisp.internInPackage("CHECK-INITARGS", "MOP");
  static final Symbol UPDATE_INSTANCE_FOR_REDEFINED_CLASS =
    Symbol.UPDATE_INSTANCE_FOR_REDEFINED_CLASS;
  static final Symbol LIST_STAR = Symbol.LIST_STAR;
  static final Symbol APPLY = Symbol.APPLY;
  static final Symbol SHARED_INITIALIZE = Symbol.SHARED_INITIALIZE;

  public clos_735()
  {
    this(new ArgumentListProcessor(null, 4, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private clos_735(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  // arglist: instance added_slots discarded_slots property_list &rest initargs
    public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject instance = args[0];
    LispObject addedSlots = args[1];
    LispObject initargs = args[4];
    thread.execute(CHECK_INITARGS,
        new Cons(UPDATE_INSTANCE_FOR_REDEFINED_CLASS.getSymbolFunctionOrDie()),
        thread.execute(LIST_STAR, instance, addedSlots, args[2],
                 args[3], initargs), instance, addedSlots, initargs,
                   Lisp.NIL, UPDATE_INSTANCE_FOR_REDEFINED_CLASS);
    thread._values = null;
    return thread.execute(APPLY, SHARED_INITIALIZE.getSymbolFunctionOrDie(),
        instance, addedSlots, initargs);
  }
}
