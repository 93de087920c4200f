/*
 * Finds KWD in LIST with MEMBER using STRING= as the test, returning the tail that starts at the
 * first name match.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ###loop-tmember
public final class loop_42 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject kwd, LispObject list)
    {
        final LispThread thread = LispThread.currentThread();
        // A non-symbol KWD returns NIL, so that case never reaches STRING=.
        if (kwd instanceof Symbol)
            return thread.execute(MEMBER, kwd, list, 
                    TEST_KEYWORD, STRING_EQUALS.getSymbolFunctionOrDie());
        return NIL;
    }
    
    static final Symbol MEMBER = Symbol.MEMBER;
    static final Symbol TEST_KEYWORD = Keyword.TEST;
    static final Symbol STRING_EQUALS = Symbol.STRING_EQUALS;
    
    public loop_42()
    {
        super(internInPackage("LOOP-TMEMBER", "LOOP"), 
              readObjectFromString("(KWD LIST)"));
    }

}
