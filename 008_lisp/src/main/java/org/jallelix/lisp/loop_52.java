/*
 * Hands SYSTEM::SET-SOURCE-TRANSFORM the symbol LOOP-UNIVERSE-ITERATION-KEYWORDS and a loop_53
 * instance, the transform that turns such calls into slot-1 reads, and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for loop-universe-iteration-keywords.
public final class loop_52 extends CompiledPrimitive {
  /**
   * One loop_53 is made at class initialization, and execute registers this same object.
   */
  static final LispObject TRANSFORM = new loop_53();
  static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol LOOP_UNIVERSE_ITERATION_KEYWORDS = internInPackage("LOOP-UNIVERSE-ITERATION-KEYWORDS", "LOOP");
  public LispObject execute()
  {
    LispObject result;
    LispThread thread = LispThread.currentThread();
    result = 
    (thread.execute(SET_SOURCE_TRANSFORM
                                        , LOOP_UNIVERSE_ITERATION_KEYWORDS
       ,
    TRANSFORM
                                         ));
    return result;
  }

  public loop_52()
  {
    super(NIL, NIL);
  }

}
