/*
 * ESCAPE allocates the result string at its final size in one step. The size is STR's length plus
 * the number of STR's characters matched through FIND against CHARS. It then copies STR using a
 * read index i and a write index j, and writes ESC just before each character found in CHARS. For
 * example, "a.b" with CHARS "." and ESC #\\ sizes the result as 3 + 1 = 4 and yields "a\.b".
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## escape
// Prefixes every character of STR that occurs in CHARS with the escape
// character ESC.
public final class wispym_tmpEIAQ0VBD_25 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject str, LispObject chars, LispObject esc)
    {
        final LispThread thread = LispThread.currentThread();
        final int len = ((Fixnum) thread.execute(LENGTH, str)).value;

        // The size counted here must agree with the per-character test in the loop. If it does
        // not, j runs out of room or stops short of the end.
        LispObject result = thread.execute(MAKE_STRING,
                thread.execute(COUNT_IF,
                    thread.execute(RCURRY,
                        FIND.getSymbolFunctionOrDie(),
                        chars), str).add(len));

        LispObject i = ZERO;
        // j stays equal to i plus the number of escapes written so far.
        LispObject j = ZERO;
        if (interrupted) {
            handleInterrupt();
        }
        // Main loop.
        while (i.isLessThan(len)) {
            if (interrupted) {
                handleInterrupt();
            }
            final LispObject c = thread.execute(CHAR, str, i);

            // Checks whether C is in CHARS, choosing LIST-FIND* when CHARS is a list and
            // VECTOR-FIND* otherwise. The search covers all of CHARS.
            if ((chars.listp()
                    ? thread.execute(LIST_FIND, c, chars, NIL, NIL, NIL, ZERO,
                        thread.execute(LENGTH, chars), NIL)
                    : thread.execute(VECTOR_FIND, c, chars, NIL, NIL, NIL, ZERO,
                        thread.execute(LENGTH, chars), NIL)) != NIL) {
                thread.execute(SET_CHAR, result, j, esc);
                // ESC takes one extra slot, so the write index moves ahead of the read index.
                j = j.incr();
            }

            thread.execute(SET_CHAR, result, j, c);

            j = j.incr();
            i = i.incr();
        }

        thread.clearValues();

        return result;
    }


    // ### COUNT-IF
    static final Symbol COUNT_IF = Symbol.COUNT_IF;


    // ### CHAR
    static final Symbol CHAR = Symbol.CHAR;


    // ### LIST-FIND*
    static final Symbol LIST_FIND = internInPackage("LIST-FIND*", "SYSTEM");


    // ### VECTOR-FIND*
    static final Symbol VECTOR_FIND = internInPackage("VECTOR-FIND*", "SYSTEM");


    // ### SET-CHAR
    static final Symbol SET_CHAR = Symbol.SET_CHAR;


    // ### MAKE-STRING
    static final Symbol MAKE_STRING = Symbol.MAKE_STRING;


    // ### FIND
    static final Symbol FIND = Symbol.FIND;


    // ### rcurry
    static final Symbol RCURRY = internInPackage("RCURRY", "FCFS");


    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;


    // ### 0
    static final LispInteger ZERO = Fixnum.constants[0];


    /**
     * Named ESCAPE, with parameters STR, CHARS and ESC.
     */
    public wispym_tmpEIAQ0VBD_25()
    {
        super(internInPackage("ESCAPE", "FCFS"), readObjectFromString("(STR CHARS ESC)"));
    }
}
