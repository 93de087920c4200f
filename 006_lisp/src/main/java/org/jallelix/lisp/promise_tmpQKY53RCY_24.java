/*
 * Defines the reader %%%%.%PROMISE.LOCK. It asks MAKE-STRUCTURE-READER for an accessor of slot
 * index 1 of %PROMISE, the slot that receives the lock in the constructor, and installs it as the
 * symbol's function.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_24
    extends CompiledPrimitive
{

  static final Symbol PROMISE_TYPE = Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");

  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol LOCK_SLOT = Lisp.internInPackage("%%%%.%PROMISE.LOCK", "LPARALLEL.PROMISE");

  @Override
  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    final Symbol set_symbol_function_ = SET_SYMBOL_FUNCTION;
    final Symbol lock_slot_ = LOCK_SLOT;
    final LispObject make_structure_reader_result = thread.execute(MAKE_STRUCTURE_READER, ONE, PROMISE_TYPE);
    // Resets the recorded multiple values from the reader-making call before %SET-SYMBOL-FUNCTION
    // runs.
    thread._values = null;
    return thread.execute(set_symbol_function_, lock_slot_, make_structure_reader_result);
  }

  public promise_tmpQKY53RCY_24()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
