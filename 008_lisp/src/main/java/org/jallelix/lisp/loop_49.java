/*
 * Registers a loop_50 instance as the source transform for the setter (SETF
 * LOOP-UNIVERSE-KEYWORDS). It pairs with loop_47, which does the same for the reader.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Installs the source transform for (SETF LOOP-UNIVERSE-KEYWORDS)
public final class loop_49 extends CompiledPrimitive
{
    @Override
    public final LispObject execute()
    {
        return LispThread.currentThread()
            .execute(SET_SOURCE_TRANSFORM,
                    SETF_UNIVERSE_KEYWORDS,
                    TRANSFORM);
                    
    }
    
    static final Symbol SET_SOURCE_TRANSFORM =
        internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
    
    static final LispObject SETF_UNIVERSE_KEYWORDS =
        readObjectFromString("(SETF LOOP-UNIVERSE-KEYWORDS)");
    /**
     * Created once at class initialization and shared by every execute call.
     */
    static final LispObject TRANSFORM =
        new loop_50();
    
    public loop_49()
    {
        super(NIL, NIL);
    }
}
