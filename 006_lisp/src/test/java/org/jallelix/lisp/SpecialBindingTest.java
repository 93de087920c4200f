/*
 * Checks that three functions leave a special variable at its earlier value when a call inside
 * them signals a Lisp error. The three are a WebReaderFunction closure with READ_EVAL,
 * core_tmpFRUKJD24_51 with CLIENT_HANDLERS, and abcl_tmpFN4CDJNQ_8 with *HANDLER-CLUSTERS*.
 */
package org.jallelix.lisp;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class SpecialBindingTest {

    /**
     * Signals SIMPLE-ERROR whether it is called with no argument or with one, so the caller
     * unwinds with a LispError.
     */
    static final Function FAILING = new Function() {
        @Override
        public LispObject execute() {
            return Lisp.error("SIMPLE-ERROR", "failed");
        }

        @Override
        public LispObject execute(LispObject arg) {
            return execute();
        }
    };

    @Test
    public void bindingIsUndoneWhenTheCallSignalsAnError() {
        // APPLY is given a function that calls fn with the list's elements as its arguments.
        Symbol.APPLY.setSymbolFunction(new Function() {
            @Override
            public LispObject execute(LispObject fn, LispObject args) {
                return fn.execute(args.copyToArray());
            }
        });
        Symbol.READ_EVAL.setSymbolValue(Lisp.T);
        // The closure holds FAILING as its one captured value.
        LispObject reader = Lisp.makeCompiledClosure(new WebReaderFunction(),
                                                     new ClosureBinding[] {new ClosureBinding(FAILING)});
        assertThrows(LispError.class, () -> reader.execute(Lisp.NIL));
        // The value set before the call is back after the error.
        assertSame(Lisp.T, Symbol.READ_EVAL.symbolValue());

        Symbol handlers = core_tmpFRUKJD24_51.CLIENT_HANDLERS;
        handlers.setSymbolValue(Lisp.NIL);
        // This closure captures two values, FAILING and T.
        LispObject task = Lisp.makeCompiledClosure(new core_tmpFRUKJD24_51(),
            new ClosureBinding[] {new ClosureBinding(FAILING), new ClosureBinding(Lisp.T)});
        assertThrows(LispError.class, () -> task.execute());
        assertSame(Lisp.NIL, handlers.symbolValue());

        Symbol clusters = Lisp.internInPackage("*HANDLER-CLUSTERS*", "SYSTEM");
        clusters.setSymbolValue(Lisp.NIL);
        ((Symbol) Lisp.readObjectFromString("GET-ADDRESS")).setSymbolFunction(FAILING);
        Lisp.internInPackage("%GET-ALL-BY-NAME", "USOCKET").setSymbolFunction(FAILING);
        LispObject hosts = new abcl_tmpFN4CDJNQ_8();
        assertThrows(LispError.class, () -> hosts.execute(new SimpleString("localhost")));
        assertSame(Lisp.NIL, clusters.symbolValue());
    }
}
