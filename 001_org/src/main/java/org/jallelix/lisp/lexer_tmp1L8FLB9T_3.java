/*
 * Builds a flat list from a list of characters. For each character it makes a four-element group
 * and puts it in front of the result for the rest of the list, joining the two with APPEND. The
 * recursion ends when it reaches NIL, so it goes one level deep for each character.
 */
package org.jallelix.lisp;

// ============================================================================
//  REC: turns each character of the list into "[", its lower case,
//  its upper case, "]" and appends the results
// ============================================================================

public final class lexer_tmp1L8FLB9T_3 extends CompiledPrimitive
{

    static final Symbol CHAR_DOWNCASE_FN;
    static final LispCharacter CLOSE_BRACKET;
    static final LispCharacter OPEN_BRACKET;
    static final Symbol APPEND_FN;
    static final Symbol CHAR_UPCASE_FN;

    /**
     * The bracket characters and function symbols are fetched once at class load and reused on
     * every call.
     */
    static
    {
        CHAR_DOWNCASE_FN = Symbol.CHAR_DOWNCASE;
        APPEND_FN = Symbol.APPEND;
        CHAR_UPCASE_FN = Symbol.CHAR_UPCASE;
        CLOSE_BRACKET = LispCharacter.getInstance(']');
        OPEN_BRACKET = LispCharacter.getInstance('[');
    }

    public lexer_tmp1L8FLB9T_3()
    {
        // Registers the function as REC in FCDB, with the one-parameter lambda list (X).
        super( Lisp.internInPackage("REC", "FCDB"),
               Lisp.readObjectFromString("(X)"));
    }

    @Override
    public final LispObject execute(LispObject chars)
    {
        final LispThread thread = LispThread.currentThread();
        // The recursive call is the last argument, so the rest of the list is built before APPEND
        // runs. For example, (#\a #\B) gives ([ a A ] [ b B ]) as characters. A character with no
        // case, such as #\1, gives [ 1 1 ], and NIL gives NIL.
        if (chars != Lisp.NIL)
            return thread.execute(APPEND_FN,
                                  new Cons(OPEN_BRACKET,
                                           new Cons(thread.execute(CHAR_DOWNCASE_FN,
                                                                   chars.car()),
                                                    new Cons(thread.execute(CHAR_UPCASE_FN,
                                                                            chars.car()),
                                                             new Cons(CLOSE_BRACKET)))),
                                  execute(chars.cdr()));
        else
            return Lisp.NIL;
    }
}
