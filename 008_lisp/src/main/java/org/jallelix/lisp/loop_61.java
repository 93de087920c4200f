/*
 * Gets a slot-3 reader for LOOP-UNIVERSE from SYSTEM::MAKE-STRUCTURE-READER and sets it as the
 * global function of LOOP-UNIVERSE-PATH-KEYWORDS with SYSTEM::%SET-SYMBOL-FUNCTION. It returns the
 * value of that call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs a structure reader for slot 3 of loop-universe
// as the function loop-universe-path-keywords.
public final class loop_61 extends CompiledPrimitive {
  static final Symbol LOOP_UNIVERSE_PATH_KEYWORDS = internInPackage("LOOP-UNIVERSE-PATH-KEYWORDS", "LOOP");
  static final Symbol MAKE_STRUCTURE_READER = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger THREE = Fixnum.constants[3];
  static final Symbol LOOP_UNIVERSE = internInPackage("LOOP-UNIVERSE", "LOOP");
  static final Symbol SET_SYMBOL_FUNCTION = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  public LispObject execute()
  {
    LispObject result;
    LispThread thread = LispThread.currentThread();
    // Index first and structure name second, as in the other reader installers.
    LispObject reader = thread.execute(MAKE_STRUCTURE_READER, THREE, LOOP_UNIVERSE);
    // Discards the multiple values from the reader call.
    thread._values = null;
    result = 
    (thread.execute(SET_SYMBOL_FUNCTION
                                        , LOOP_UNIVERSE_PATH_KEYWORDS
    , reader
    )
    );
    return result;
  }

  public loop_61()
  {
    super(NIL, NIL);
  }

}
