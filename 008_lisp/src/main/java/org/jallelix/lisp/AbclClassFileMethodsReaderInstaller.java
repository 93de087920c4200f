/*
 * Installs a slot reader as the global function of JVM::ABCL-CLASS-FILE-METHODS each time
 * execute() runs. SYSTEM::MAKE-STRUCTURE-READER builds a reader for slot 6 of ABCL-CLASS-FILE
 * structures, and SYSTEM::%SET-SYMBOL-FUNCTION binds it to the symbol. execute() returns the
 * result of that binding call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class AbclClassFileMethodsReaderInstaller extends CompiledPrimitive {
    public AbclClassFileMethodsReaderInstaller() {
        super(NIL, NIL);
    }
    static final Symbol setSymbolFunctionOperator = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol abclClassFileMethodsSymbol = internInPackage("ABCL-CLASS-FILE-METHODS", "JVM");
    static final Symbol makeStructureReaderSymbol = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final Symbol abclClassFileSymbol = internInPackage("ABCL-CLASS-FILE", "JVM");
    static final LispInteger six = Fixnum.constants[6];

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        Symbol symbol = setSymbolFunctionOperator;
        LispObject value = thread.execute(makeStructureReaderSymbol, six, abclClassFileSymbol);
        // Clears the thread's _values field after the reader-building call, so any value it
        // recorded there is not carried into the %SET-SYMBOL-FUNCTION call.
        thread._values = null;
        return thread.execute(symbol, abclClassFileMethodsSymbol, value);
    }
}
