/*
 * Registers a loop_58 instance with SYSTEM::SET-SOURCE-TRANSFORM under LOOP-UNIVERSE-FOR-KEYWORDS,
 * pairing the slot-2 reader that loop_56 installs with its inline expansion. It returns the
 * registration call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Registers the source transform for loop-universe-for-keywords.
public final class loop_57 extends CompiledPrimitive {
  /**
   * Created once, when the class initializes.
   */
  static final LispObject TRANSFORM = new loop_58();
  static final Symbol SET_SOURCE_TRANSFORM = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol LOOP_UNIVERSE_FOR_KEYWORDS = internInPackage("LOOP-UNIVERSE-FOR-KEYWORDS", "LOOP");
  public LispObject execute()
  {
    LispObject result;
    LispThread thread = LispThread.currentThread();
    result = 
    (thread.execute(SET_SOURCE_TRANSFORM
                                        , LOOP_UNIVERSE_FOR_KEYWORDS
       ,
    TRANSFORM
                                         ));
    return result;
  }

  public loop_57()
  {
    super(NIL, NIL);
  }

}
