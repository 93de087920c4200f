/*
 * PARSE-DSV scans U-P one character at a time and builds ROWS, a list of fields kept newest-first.
 * Each field is its own list of characters in reverse. Each field is then converted to a string by
 * composing NREVERSE with MAP into STRING through IDENTITY. The list of strings is collected
 * through a head/tail chain and reversed at the end. For example, "a,b" with SEP #\, scans to
 * ((#\b) (#\a)) and returns ("a" "b").
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## parse-dsv
// Splits U-P at SEP into a list of strings; ESC makes the next character literal.
public final class wispym_tmpEIAQ0VBD_26 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject uP, LispObject sep, LispObject esc)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject i = ZERO;
        // Starts with one empty field, so an empty U-P returns a single empty string, and "a,"
        // returns ("a" "").
        LispObject rows = new Cons(NIL);
        if (interrupted) {
            handleInterrupt();
        }
        // The length of U-P is recomputed on every pass.
        while (i.isLessThan(((Fixnum) thread.execute(LENGTH, uP)).value)) {
            if (interrupted) {
                handleInterrupt();
            }
            // The separator test comes before the escape test. If SEP and ESC are the same
            // character, that character always splits the field.
            if (LispCharacter.getValue(sep)
                    == LispCharacter.getValue(thread.execute(CHAR, uP, i))) {
                // A new empty field is pushed onto the front and becomes the current field.
                rows = new Cons(NIL, rows);
                i = i.incr();
                continue;
            }

            // An escape character is skipped and the next one taken literally.
            final LispObject field = thread.execute(CHAR, uP,
                    LispCharacter.getValue(esc)
                    == LispCharacter.getValue(thread.execute(CHAR, uP, i)) ? (i = i.incr()) : i);

            // Characters are pushed onto the current field, so the field is in reverse until it is
            // converted.
            rows.setCar(new Cons(field, rows.car()));

            i = i.incr();
        }
        thread.clearValues();

        LispObject list = rows;
        // A dummy head cell lets each new string be linked through tail without a special case for
        // the first one. Its cdr is the real list.
        LispObject head = new Cons(NIL);
        LispObject tail = head;

        while (list != NIL) {
            ((Cons)tail).setCdr(
                    (tail = new Cons(
                        thread.execute(
                            thread.execute(COMPOSE,
                                thread.execute(CURRY,
                                    MAP.getSymbolFunctionOrDie(), STRING, IDENTITY_FN),
                                NREVERSE.getSymbolFunctionOrDie()),
                            list.car()))));
            thread.clearValues();
            list = list.cdr();
            if (interrupted) {
                handleInterrupt();
            }
        }

        thread.clearValues();

        // Reversing the strings puts the fields back in input order, since ROWS was newest-first.
        return head.cdr().nreverse();
    }


    // ### compose
    static final Symbol COMPOSE = internInPackage("COMPOSE", "FCFS");


    // ### curry
    static final Symbol CURRY = internInPackage("CURRY", "FCFS");


    // ### map
    static final Symbol MAP = Symbol.MAP;


    // ### string
    static final Symbol STRING = Symbol.STRING;


    // #'identity
    static LispObject IDENTITY_FN;;


    // ### nreverse
    static final Symbol NREVERSE = Symbol.NREVERSE;


    static final LispInteger ZERO = Fixnum.constants[0];


    // ### char
    static final Symbol CHAR = Symbol.CHAR;


    // ### length
    static final Symbol LENGTH = Symbol.LENGTH;


    public wispym_tmpEIAQ0VBD_26()
    {
        super(internInPackage("PARSE-DSV", "FCFS"), readObjectFromString("(U-P SEP ESC)"));
        // The static IDENTITY_FN is filled in at construction time, so execute relies on an
        // instance having been built first.
        IDENTITY_FN = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
    }
}
