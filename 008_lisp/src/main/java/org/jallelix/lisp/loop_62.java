/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with LOOP-UNIVERSE-PATH-KEYWORDS and a loop_63 instance,
 * attaching that transform to the slot-3 accessor that loop_61 installs. It returns the call's
 * result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for loop-universe-path-keywords.
public final class loop_62 extends CompiledPrimitive {
  /**
   * A single loop_63, made at class initialization.
   */
  static final LispObject TRANSFORM = new loop_63();
  static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol LOOP_UNIVERSE_PATH_KEYWORDS = internInPackage("LOOP-UNIVERSE-PATH-KEYWORDS", "LOOP");
  public LispObject execute()
  {
    LispObject result;
    LispThread thread = LispThread.currentThread();
    result = 
    (thread.execute(SET_SOURCE_TRANSFORM
                                        , LOOP_UNIVERSE_PATH_KEYWORDS
       ,
    TRANSFORM
                                         ));
    return result;
  }

  public loop_62()
  {
    super(NIL, NIL);
  }

}
