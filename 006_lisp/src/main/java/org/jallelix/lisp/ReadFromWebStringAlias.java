/*
 * Defines READ-FROM-WEB-STRING by calling ALIASFN with that symbol and a MAKE-WEB-READER wrapper
 * around READ-FROM-STRING. The alias therefore reads with *READ-EVAL* bound to NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ReadFromWebStringAlias extends CompiledPrimitive {
    
    
    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol aliasfn = ALIASFN;
        final Symbol arg1 = READ_FROM_WEB_STRING;
        // MAKE-WEB-READER and ALIASFN are called through their symbols, so both must be defined in
        // FCFS before this runs.
        final LispObject arg2 = thread.execute(MAKE_WEB_READER, READ_FROM_STRING);
        thread._values = null;
        return thread.execute(aliasfn, arg1, arg2);
    }
    
    
    static final Symbol READ_FROM_WEB_STRING = Lisp.internInPackage("READ-FROM-WEB-STRING", "FCFS");
    static final Symbol ALIASFN = Lisp.internInPackage("ALIASFN", "FCFS");
    static final Symbol MAKE_WEB_READER = Lisp.internInPackage("MAKE-WEB-READER", "FCFS");
    static final Symbol READ_FROM_STRING = Symbol.READ_FROM_STRING;
    
    public ReadFromWebStringAlias() {
        super(NIL, NIL);
    }
}
