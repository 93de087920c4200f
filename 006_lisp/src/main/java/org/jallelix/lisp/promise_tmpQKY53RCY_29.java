/*
 * Defines the reader %%%%.%PROMISE.CVAR. It asks MAKE-STRUCTURE-READER for an accessor of slot
 * index 2 of %PROMISE, the slot filled from :CVAR by the constructor, and installs it as the
 * symbol's function.
 */
package org.jallelix.lisp;

public final class promise_tmpQKY53RCY_29
    extends CompiledPrimitive
{

  static final Symbol PROMISE_TYPE = Lisp.internInPackage("%PROMISE", "LPARALLEL.PROMISE");

  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

  static final Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  static final Symbol CVAR_SLOT = Lisp.internInPackage("%%%%.%PROMISE.CVAR", "LPARALLEL.PROMISE");

  @Override
  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    final Symbol set_symbol_function_ = SET_SYMBOL_FUNCTION;
    final Symbol cvar_slot_ = CVAR_SLOT;
    final LispObject make_structure_reader_result = thread.execute(MAKE_STRUCTURE_READER, TWO, PROMISE_TYPE);
    // Resets the recorded multiple values from the reader-making call before %SET-SYMBOL-FUNCTION
    // runs.
    thread._values = null;
    return thread.execute(set_symbol_function_, cvar_slot_, make_structure_reader_result);
  }

  public promise_tmpQKY53RCY_29()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

}
