/*
 * Looks up KWD in ALIST with ASSOC using STRING= as the test, so keys match by name whatever their
 * package.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ###loop-tassoc
public final class loop_41 extends CompiledPrimitive
{
    // ### loop-tassoc kwd alist => matching-cons-or-nil
    @Override
    public final LispObject execute(LispObject kwd, LispObject alist)
    {
        final LispThread thread = LispThread.currentThread();
        // Example: :FOR finds an entry keyed by LOOP::FOR, since both names are "FOR". A
        // non-symbol KWD gives NIL.
        if (kwd instanceof Symbol)
            return thread.execute(ASSOC, kwd, alist, 
                    TEST_KEYWORD, STRING_EQUALS.getSymbolFunctionOrDie());
        return NIL;
    }
    
    static final Symbol ASSOC = Symbol.ASSOC;
    static final Symbol TEST_KEYWORD = Keyword.TEST;
    static final Symbol STRING_EQUALS = Symbol.STRING_EQUALS;
    
    public loop_41()
    {
        super(internInPackage("LOOP-TASSOC", "LOOP"), 
                readObjectFromString("(KWD ALIST)"));
    }
}
