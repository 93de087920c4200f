/*
 * Builds the undo record for NM-CLONE-VERSION. It makes one NM-RESTORER closure per child, each
 * capturing that child's current *NAMES* entry, and collects them in order. It appends CURRY
 * applied to NM-INC-REFS, version and -2, which cancels the +2 added during cloning, and passes
 * MAPC, FUNCALL and that list to CURRY.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_21 extends CompiledPrimitive{
    static final Symbol NM_RESTORER = internInPackage("NM-RESTORER", "FCDB");
    static final Symbol CURRY = internInPackage("CURRY", "FCDB");
    static final LispObject NM_INC_REFS_SYMBOL = readObjectFromString("NM-INC-REFS");
    static LispObject MAPC_FUNCTION;
    static LispObject FUNCALL_FUNCTION;
    static LispObject NM_INC_REFS_FUNCTION;
    static final LispInteger MINUS_TWO = Fixnum.getInstance(-2);
    static final Symbol APPEND1 = internInPackage("APPEND1", "FCDB");
    
    public names_tmp7VE99W3S_21()
    {
        super(internInPackage("NM-CLONE-VERSION-UNDO", "FCDB"), readObjectFromString("(VERSION CHILD1 CHILD2)"));
        // MAPC, FUNCALL and NM-INC-REFS are resolved once per construction into statics read by
        // execute; the cast assumes the read name is a symbol with a function.
        MAPC_FUNCTION = Symbol.MAPC.getSymbolFunctionOrDie().resolve();
        FUNCALL_FUNCTION = Symbol.FUNCALL.getSymbolFunctionOrDie().resolve();
        NM_INC_REFS_FUNCTION = 
            ((Symbol)NM_INC_REFS_SYMBOL).getSymbolFunctionOrDie().resolve();
    }
    
    public LispObject execute(LispObject version, LispObject child1, LispObject child2)
    {
        final LispThread thread = LispThread.currentThread();
        LispObject varBindings = new Cons(child1, new Cons(child2));
        // A sentinel cons heads the list so each new cell attaches to tail with no special case
        // for the first; head.cdr() is the real list.
        LispObject head = new Cons(NIL);
        Cons tail = (Cons)head;
        while (varBindings != NIL) {
            tail = (Cons)(tail.cdr = 
                          new Cons(thread.execute(NM_RESTORER, varBindings.car())));
            varBindings = varBindings.cdr();
            // Checks for a pending interrupt after each element.
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        
        // For children A and B the list is (restorer-A restorer-B dec), where dec is the curried
        // NM-INC-REFS with version and -2.
        return thread.execute(CURRY, 
                              MAPC_FUNCTION, 
                              FUNCALL_FUNCTION, 
                              thread.execute(APPEND1, 
                                             head.cdr(),
                                             thread.execute(CURRY, 
                                                            NM_INC_REFS_FUNCTION, 
                                                            version, 
                                                            MINUS_TWO)));
    }
}
