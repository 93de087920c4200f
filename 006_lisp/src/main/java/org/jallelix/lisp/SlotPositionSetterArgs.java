/*
 * Method-function form of the POSITION setter. The argument list holds the new value, then the
 * instance; these are reordered into %SET-SLOT-VALUE's instance, slot, value order. The next
 * effective-method function is ignored, and the call's result is returned.
 */
package org.jallelix.lisp;

public final class SlotPositionSetterArgs extends CompiledPrimitive
{
  static final Symbol SET_SLOT_VALUE_SYM =
    Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
  static final Symbol POSITION_SYM = Symbol.POSITION;
  
  @Override
  public final LispObject execute(LispObject args, LispObject nextEmfun) {
      final LispThread thread = LispThread.currentThread();
      final LispObject value = args.car();
      final LispObject instance = args.cdr().car();
      LispObject result = 
        thread.execute(SET_SLOT_VALUE_SYM, instance, POSITION_SYM, value);
      return result;
  }
  
  public SlotPositionSetterArgs() {
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
}
