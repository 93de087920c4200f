package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ControlTransferringNodeCompilandReaderInstaller extends CompiledPrimitive {
    public ControlTransferringNodeCompilandReaderInstaller() {
        super(NIL, NIL);
    }
    static final Symbol setSymbolFunctionOperator = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final LispInteger two = Fixnum.constants[2];
    static final Symbol controlTransferringNodeSymbol = internInPackage("CONTROL-TRANSFERRING-NODE", "JVM");
    static final Symbol controlTransferringNodeCompilandSymbol = internInPackage("CONTROL-TRANSFERRING-NODE-COMPILAND", "JVM");
    static final Symbol makeStructureReaderSymbol = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        Symbol symbol = setSymbolFunctionOperator;
        LispObject value = thread.execute(makeStructureReaderSymbol, two, controlTransferringNodeSymbol);
        // Clears the _values field left by the reader-building call before the installing call
        // runs.
        thread._values = null;
        return thread.execute(symbol, controlTransferringNodeCompilandSymbol, value);
    }
}
