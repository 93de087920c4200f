/*
 * Defines the reader %%%%.PROMISE-BASE.RESULT. It makes an accessor for slot index 0 of
 * PROMISE-BASE through MAKE-STRUCTURE-READER and installs it as that symbol's function. This is
 * the same slot index the %PROMISE result reader uses, but it is checked against the PROMISE-BASE
 * type.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_3
    extends CompiledPrimitive
{

  static final Symbol PROMISE_BASE = Lisp.internInPackage("PROMISE-BASE", "LPARALLEL.PROMISE");

  static final LispInteger ZERO = Fixnum.constants[0];

  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol PROMISE_BASE_RESULT_SLOT = Lisp.internInPackage("%%%%.PROMISE-BASE.RESULT", "LPARALLEL.PROMISE");

  @Override
  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    final Symbol set_symbol_function_ = SET_SYMBOL_FUNCTION;
    final Symbol promise_base_result_slot_ = PROMISE_BASE_RESULT_SLOT;
    final LispObject make_structure_reader_result = thread.execute(MAKE_STRUCTURE_READER, ZERO, PROMISE_BASE);
    // Resets the recorded multiple values from the reader-making call before %SET-SYMBOL-FUNCTION
    // runs.
    thread._values = null;
    return thread.execute(set_symbol_function_, promise_base_result_slot_, make_structure_reader_result);
  }

  public promise_tmpQKY53RCY_3()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
