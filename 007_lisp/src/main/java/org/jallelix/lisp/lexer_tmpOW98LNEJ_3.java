/*
 * Builds a case-insensitive character pattern from a list of characters by recursion. Each element
 * becomes the four characters '[', its lowercase form, its uppercase form and ']'. Each element's
 * group is appended in front of the result for the rest of the list.
 */
package org.jallelix.lisp;

public final class lexer_tmpOW98LNEJ_3 extends CompiledPrimitive {
    public lexer_tmpOW98LNEJ_3() {
        super(Lisp.internInPackage("REC", "FCDB"),
              Lisp.readObjectFromString("(X)"));
    }

    static final Symbol APPEND_SYMBOL = Symbol.APPEND;

    static final LispCharacter OPEN_BRACKET = LispCharacter.getInstance('[');

    static final Symbol CHAR_DOWNCASE_SYMBOL = Symbol.CHAR_DOWNCASE;

    static final Symbol CHAR_UPCASE_SYMBOL = Symbol.CHAR_UPCASE;

    static final LispCharacter CLOSE_BRACKET = LispCharacter.getInstance(']');

    // Turns each character of the list into the characters of a "[xX]" class
    @Override
    public final LispObject execute(LispObject x) {
        LispThread thread = LispThread.currentThread();
        // An empty list (NIL) ends the recursion and yields NIL, so an empty input gives an empty
        // result.
        if (x != Lisp.NIL) {
            // For the list (a B), the result is the flat list [ a A ] [ b B ]. A character with no
            // case, such as 1, becomes [ 1 1 ]. The recursion calls this same object directly, so
            // it goes one Java call deep per element.
            return thread.execute(APPEND_SYMBOL,
                                  new Cons(OPEN_BRACKET,
                                           new Cons(thread.execute(CHAR_DOWNCASE_SYMBOL,
                                                                   x.car()),
                                                    new Cons(thread.execute(CHAR_UPCASE_SYMBOL,
                                                                            x.car()),
                                                             new Cons(CLOSE_BRACKET)))),
                                  ((LispObject) this).execute(x.cdr()));
        }
        return Lisp.NIL;
    }

}
