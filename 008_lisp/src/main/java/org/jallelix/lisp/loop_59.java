/*
 * Calls SYSTEM::SET-SOURCE-TRANSFORM with the name (SETF LOOP-UNIVERSE-FOR-KEYWORDS) and a loop_60
 * instance, tying the slot-2 store expansion to that setf name. It returns the call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for (setf loop-universe-for-keywords).
public final class loop_59 extends CompiledPrimitive {
  /**
   * A single loop_60, created at class initialization.
   */
  static final LispObject TRANSFORM = new loop_60();
  static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject SETF_LOOP_UNIVERSE_FOR_KEYWORDS = readObjectFromString("(SETF LOOP-UNIVERSE-FOR-KEYWORDS)");
  public LispObject execute()
  {
    LispObject result;
    LispThread thread = LispThread.currentThread();
    result = 
    (thread.execute(SET_SOURCE_TRANSFORM
                                        , SETF_LOOP_UNIVERSE_FOR_KEYWORDS
       ,
    TRANSFORM
                                         ));
    return result;
  }

  public loop_59()
  {
    super(NIL, NIL);
  }

}
