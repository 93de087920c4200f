/*
 * Passes the list (SETF LOOP-UNIVERSE-ITERATION-KEYWORDS) and a loop_55 instance to
 * SYSTEM::SET-SOURCE-TRANSFORM, registering the store transform for the setf form of the slot-1
 * accessor. It returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for (setf loop-universe-iteration-keywords).
public final class loop_54 extends CompiledPrimitive {
  /**
   * Built once at class initialization, so every execute registers the same loop_55.
   */
  static final LispObject TRANSFORM = new loop_55();
  static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_LOOP_UNIVERSE_ITERATION_KEYWORDS = readObjectFromString("(SETF LOOP-UNIVERSE-ITERATION-KEYWORDS)");
  public LispObject execute()
  {
    LispObject result;
    LispThread thread = LispThread.currentThread();
    result = 
    (thread.execute(SET_SOURCE_TRANSFORM
                                        , SETF_LOOP_UNIVERSE_ITERATION_KEYWORDS
       ,
    TRANSFORM
                                         ));
    return result;
  }

  public loop_54()
  {
    super(NIL, NIL);
  }

}
