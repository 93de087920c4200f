/*
 * Anonymous setter with lambda list (NEWVAL S) that stores the new value into the POSITION slot
 * through MOP %SET-SLOT-VALUE. That call takes the instance first, then the slot name, then the
 * value, and its result is returned.
 */
package org.jallelix.lisp;

public final class SlotPositionSetter extends CompiledPrimitive
{
  static final Symbol SET_SLOT_VALUE_SYM =
    Lisp.internInPackage("%SET-SLOT-VALUE", "MOP");
  static final Symbol POSITION_SYM = Symbol.POSITION;
  
  @Override
  public final LispObject execute(LispObject value, LispObject instance) {
      final LispThread thread = LispThread.currentThread();
      LispObject result = 
        thread.execute(SET_SLOT_VALUE_SYM, instance, POSITION_SYM, value);
      return result;
  }
  
  public SlotPositionSetter() {
    super(Lisp.NIL, Lisp.readObjectFromString("(NEWVAL S)"));
  }
}
