/*
 * Registers the loop_48 transform as the source transform for LOOP-UNIVERSE-KEYWORDS, so compiled
 * calls become a direct slot access.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class loop_47 extends CompiledPrimitive
{
    // Installs the source transform for LOOP-UNIVERSE-KEYWORDS
    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread()
            .execute(SET_SOURCE_TRANSFORM,
                    LOOP_UNIVERSE_KEYWORDS,
                    TRANSFORM);
    }
    
    static final Symbol LOOP_UNIVERSE_KEYWORDS =
        internInPackage("LOOP-UNIVERSE-KEYWORDS", "LOOP");
    
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    /**
     * Created once at class initialization and shared by every execute call.
     */
    static final LispObject TRANSFORM =
        new loop_48();

    public loop_47()
    {
        super(NIL, NIL);
    }
}
