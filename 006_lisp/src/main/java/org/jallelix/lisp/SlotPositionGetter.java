/*
 * Anonymous one-argument primitive with lambda list (S) that returns the POSITION slot of its
 * argument through SLOT-VALUE. Any handling of a missing slot is left to SLOT-VALUE.
 */
package org.jallelix.lisp;

public final class SlotPositionGetter extends CompiledPrimitive
{
  static final Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;
  static final Symbol POSITION_SYM = Symbol.POSITION;
  
  @Override
  public final LispObject execute(LispObject instance) {
      final LispThread thread = LispThread.currentThread();
      LispObject result = 
        thread.execute(SLOT_VALUE_SYM, instance, POSITION_SYM);
      return result;
  }
  
  public SlotPositionGetter() {
    super(Lisp.NIL, Lisp.readObjectFromString("(S)"));
  }
}
