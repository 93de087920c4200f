/*
 * Method-function form of the POSITION reader. It takes the call's argument list and the next
 * effective-method function, ignores the latter, and returns SLOT-VALUE of POSITION on the first
 * argument.
 */
package org.jallelix.lisp;

public final class SlotPositionReader extends CompiledPrimitive
{
  static final Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;
  static final Symbol POSITION_SYM = Symbol.POSITION;
  
  @Override
  public final LispObject execute(LispObject args, LispObject nextEmfun) {
      final LispThread thread = LispThread.currentThread();
      final LispObject instance = args.car();
      LispObject result = 
        thread.execute(SLOT_VALUE_SYM, instance, POSITION_SYM);
      return result;
  }
  
  public SlotPositionReader() {
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
}
