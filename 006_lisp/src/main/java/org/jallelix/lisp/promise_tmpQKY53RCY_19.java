/*
 * Defines the reader %%%%.%PROMISE.RESULT. It asks MAKE-STRUCTURE-READER for an accessor of slot
 * index 0 of %PROMISE, which is where the constructor stores the :RESULT value, and installs that
 * accessor as the symbol's function.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_19
    extends CompiledPrimitive
{

  static final Symbol PROMISE_TYPE = Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");

  static final LispInteger ZERO = Fixnum.constants[0];

  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol RESULT_SLOT = Lisp.internInPackage("%%%%.%PROMISE.RESULT", "LPARALLEL.PROMISE");

  @Override
  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    final Symbol set_symbol_function_ = SET_SYMBOL_FUNCTION;
    final Symbol result_slot_ = RESULT_SLOT;
    final LispObject make_structure_reader_result = thread.execute(MAKE_STRUCTURE_READER, ZERO, PROMISE_TYPE);
    // Resets the recorded multiple values from the reader-making call before %SET-SYMBOL-FUNCTION
    // runs.
    thread._values = null;
    return thread.execute(set_symbol_function_, result_slot_, make_structure_reader_result);
  }

  public promise_tmpQKY53RCY_19()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
