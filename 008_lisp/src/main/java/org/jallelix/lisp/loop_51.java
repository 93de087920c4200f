/*
 * Makes a reader for slot 1 of structure type LOOP-UNIVERSE through SYSTEM::MAKE-STRUCTURE-READER
 * and installs it with SYSTEM::%SET-SYMBOL-FUNCTION as the global function of
 * LOOP-UNIVERSE-ITERATION-KEYWORDS. It returns what that install call returns. The slot index
 * matches slot 1, which the loop_53 transform reads.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs a structure reader for slot 1 of loop-universe
// as the function loop-universe-iteration-keywords.
public final class loop_51 extends CompiledPrimitive {
  static final Symbol LOOP_UNIVERSE_ITERATION_KEYWORDS = internInPackage("LOOP-UNIVERSE-ITERATION-KEYWORDS", "LOOP");
  static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol LOOP_UNIVERSE = internInPackage("LOOP-UNIVERSE", "LOOP");
  static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  public LispObject execute()
  {
    LispObject result;
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, ONE, LOOP_UNIVERSE);
    // Drops the multiple values left by the reader call.
    thread._values = null;
    result = 
    (thread.execute(SET_SYMBOL_FUNCTION
                                        , LOOP_UNIVERSE_ITERATION_KEYWORDS
    , reader
    )
    );
    return result;
  }

  public loop_51()
  {
    super(NIL, NIL);
  }

}
