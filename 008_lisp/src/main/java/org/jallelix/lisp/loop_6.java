/*
 * Creates a reader for slot 0 of structure type LOOP-MINIMAX via SYSTEM::MAKE-STRUCTURE-READER and
 * installs it as the global function of LOOP-MINIMAX-ANSWER-VARIABLE using
 * SYSTEM::%SET-SYMBOL-FUNCTION. The result of that install call is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs a structure reader for slot 0 of loop-minimax
// as the function loop-minimax-answer-variable.
public final class loop_6 extends CompiledPrimitive {
  static final Symbol LOOP_MINIMAX_ANSWER_VARIABLE = internInPackage("LOOP-MINIMAX-ANSWER-VARIABLE", "LOOP");
  static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol LOOP_MINIMAX = internInPackage("LOOP-MINIMAX", "LOOP");
  static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  public LispObject execute()
  {
    LispObject result;
    LispThread thread = LispThread.currentThread();
    // The slot index is given first, then the structure type name.
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, ZERO, LOOP_MINIMAX);
    // Clears the multiple values the reader call may leave on the thread.
    thread._values = null;
    result = 
    (thread.execute(SET_SYMBOL_FUNCTION
                                        , LOOP_MINIMAX_ANSWER_VARIABLE
    , reader
    )
    );
    return result;
  }

  public loop_6()
  {
    super(NIL, NIL);
  }

}
