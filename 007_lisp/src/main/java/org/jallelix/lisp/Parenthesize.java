/*
 * Implements FCDB::PARENTHESIZE. It puts the string "(" before LST and ")" after it, so ("a" "b")
 * becomes ("(" "a" "b" ")") and an empty LST gives ("(" ")").
 */
package org.jallelix.lisp;

public final class Parenthesize extends CompiledPrimitive
{
    static final Symbol BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");

    static final AbstractString OPEN_PAREN = new SimpleString("(");

    /**
     * Kept as a list so that the string is appended as a single element.
     */
    static final LispObject CLOSE_PAREN = Lisp.readObjectFromString("(\")\")");

    // Lambda list: (LST)
    public LispObject execute(LispObject lst)
    {
        final LispThread thread = LispThread.currentThread();

        return new Cons(OPEN_PAREN,
                        thread.execute(BACKQ_APPEND, lst, CLOSE_PAREN));
    }

    public Parenthesize() {
        super(Lisp.internInPackage("PARENTHESIZE", "FCDB"),
              Lisp.readObjectFromString("(LST)"));
    }
}
