/*
 * Looks up a symbol token in a hash table keyed by symbol-name strings, the keys
 * LOOP-STORE-TABLE-DATA writes. Non-symbols give NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ###loop-lookup-keyword
public final class loop_43 extends CompiledPrimitive
{
    // ### loop-lookup-keyword loop_token table => answer-or-nil
    @Override
    public final LispObject execute(LispObject loop_token, LispObject table)
    {
        final LispThread thread = LispThread.currentThread();
        if (loop_token instanceof Symbol)
        {
            final Symbol gethash = GETHASH;
            final Symbol symbol_name = SYMBOL_NAME;
            // Looking up by SYMBOL-NAME makes tokens from different packages with equal names find
            // the same entry.
            thread.execute(REQUIRE_TYPE, loop_token, SYMBOL);
            final LispObject answer = thread.execute(gethash,
                    thread.execute(symbol_name, loop_token), 
                    table);
            // GETHASH also returns whether the key was present. Clearing the thread's value record
            // leaves only ANSWER, which is NIL for a missing name.
            thread._values = null;
            return answer;
        }
        return NIL;
    }

    static final Symbol GETHASH = Symbol.GETHASH;
    static final Symbol REQUIRE_TYPE = 
        internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol SYMBOL = Symbol.SYMBOL;
    static final Symbol SYMBOL_NAME = Symbol.SYMBOL_NAME;
    
    public loop_43()
    {
        super(internInPackage("LOOP-LOOKUP-KEYWORD", "LOOP"),
                readObjectFromString("(LOOP-TOKEN TABLE)"));
    }
}
