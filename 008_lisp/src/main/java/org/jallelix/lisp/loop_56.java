/*
 * Builds a reader for slot 2 of LOOP-UNIVERSE with SYSTEM::MAKE-STRUCTURE-READER and binds it as
 * the global function of LOOP-UNIVERSE-FOR-KEYWORDS through SYSTEM::%SET-SYMBOL-FUNCTION. It
 * returns that call's result. Slot 2 is the same index the loop_58 and loop_60 transforms access.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs a structure reader for slot 2 of loop-universe
// as the function loop-universe-for-keywords.
public final class loop_56 extends CompiledPrimitive {
  static final Symbol LOOP_UNIVERSE_FOR_KEYWORDS = internInPackage("LOOP-UNIVERSE-FOR-KEYWORDS", "LOOP");
  static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol LOOP_UNIVERSE = internInPackage("LOOP-UNIVERSE", "LOOP");
  static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  public LispObject execute()
  {
    LispObject result;
    LispThread thread = LispThread.currentThread();
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, TWO, LOOP_UNIVERSE);
    // Drops any multiple values from the reader call before the next call.
    thread._values = null;
    result = 
    (thread.execute(SET_SYMBOL_FUNCTION
                                        , LOOP_UNIVERSE_FOR_KEYWORDS
    , reader
    )
    );
    return result;
  }

  public loop_56()
  {
    super(NIL, NIL);
  }

}
