/*
 * FC-FILE-LENGTH returns the NEW-SIZE slot of its FC-S argument. CloseAppendTail uses the same
 * value to size its chunk table and passes it to MAKE-ROOT-CHUNK.
 */
package org.jallelix.lisp;

public final class FcFileLength extends CompiledPrimitive
{
  static final Symbol NEW_SIZE_SYM = Lisp.internInPackage("NEW-SIZE", "FCFS");
  static final Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;

  @Override
  public final LispObject execute(LispObject fcs) {
      final LispThread thread = LispThread.currentThread();
      return thread.execute(SLOT_VALUE_SYM, fcs, NEW_SIZE_SYM);
  }
  
  public FcFileLength() {
    super(Lisp.internInPackage("FC-FILE-LENGTH", "FCFS"), Lisp.readObjectFromString("(FC-S)"));
  }
}
