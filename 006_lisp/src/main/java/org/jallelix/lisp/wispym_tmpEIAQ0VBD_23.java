/*
 * PR-SEPARATED prints the first element of the list into a character string stream. For each later
 * element it then builds an ITEM_PRINTER closure that prints the separator and then the element.
 * It closes the stream and returns the collected string. For example, separator ", " and list (1 2
 * 3) give "1, 2, 3". An empty list returns the single shared EMPTY string.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ## pr-separated
// Returns the elements of VALS printed into a string, separated by SEP.
public final class wispym_tmpEIAQ0VBD_23 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject separator, LispObject list)
    {
        final LispThread thread = LispThread.currentThread();
        // Slot 0 holds the separator and slot 1 the stream. The stream slot starts empty and is
        // filled once the stream exists, which ITEM_PRINTER reads as ctx[0] and ctx[1].
        final ClosureBinding[] binding = {
            new ClosureBinding(separator),
            new ClosureBinding(null),
        };

        if (list == NIL) {
            return EMPTY;
        } else {
            // The slot is replaced, not updated in place, and this happens before any item closure
            // copies the array.
            binding[1] = new ClosureBinding(thread.execute(MAKE_STRING_OUTPUT_STREAM,
                        ELEMENT_TYPE, CHARACTER));
            thread.clearValues();

            // (unwind-protect ... (close stream))
            final SpecialBindingsMark mark = thread.markSpecialBindings();
            try {
                // The first element is printed without a separator before it. This is what puts
                // separators only between elements.
                thread.execute(PRINC, list.car(), binding[1].value);

                // (mapc #'(lambda (x) (princ sep stream) (princ x stream)) (cdr vals))
                for (LispObject f = list.cdr(); f != NIL; f = f.cdr()) {
                    CompiledClosure fn = (CompiledClosure) ITEM_PRINTER;
                    ClosureBinding[] itemBinding = new ClosureBinding[2];
                    // Each item closure gets its own copy of the bindings, which already holds the
                    // stream.
                    System.arraycopy(binding, 0, itemBinding, 0, 2);
                    LispObject itemPrinter = makeCompiledClosure(fn, itemBinding);
                    thread.execute(itemPrinter, f.car());
                    thread.clearValues();
                    // Checked once per element, so printing a long list can be interrupted.
                    if (interrupted) {
                        handleInterrupt();
                    }
                }
                thread.clearValues();
            } catch (Throwable e) {
                // The catch acts like an unwind-protect. It saves the pending values, unwinds
                // special bindings to the mark, closes the stream, restores the values and
                // rethrows the same throwable.
                final LispObject[] values = thread._values;
                thread.resetSpecialBindings(mark);
                thread.execute(CLOSE, binding[1].value);
                thread._values = values;
                throw e;
            }

            thread.execute(CLOSE, binding[1].value);
            // On normal exit the stream is closed first, and then its accumulated text is
            // returned.
            return thread.execute(GET_OUTPUT_STREAM_STRING, binding[1].value);
        }
    }


    // ### PRINC
    static final Symbol PRINC = Symbol.PRINC;


    // ### CLOSE
    static final Symbol CLOSE = Symbol.CLOSE;


    // ### GET-OUTPUT-STREAM-STRING
    static final Symbol GET_OUTPUT_STREAM_STRING = Symbol.GET_OUTPUT_STREAM_STRING;


    // ### :element-type
    static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;


    // ### CHARACTER
    static final Symbol CHARACTER = Symbol.CHARACTER;


    // Empty string.
    static final AbstractString EMPTY = new SimpleString("");


    // Item printer closure: `#'(lambda (item) (princ sep stream) (princ item stream))'.
    static final LispObject ITEM_PRINTER = new wispym_tmpEIAQ0VBD_24();


    // MAKE-STRING-OUTPUT-STREAM
    static final Symbol MAKE_STRING_OUTPUT_STREAM = Symbol.MAKE_STRING_OUTPUT_STREAM;


    public wispym_tmpEIAQ0VBD_23()
    {
        super(internInPackage("PR-SEPARATED", "FCFS"), readObjectFromString("(SEP VALS)"));
    }
}
