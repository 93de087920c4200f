/*
 * Defines JVM::CONTROL-TRANSFERRING-NODE-CHILDREN as a function that reads slot 1 of a
 * CONTROL-TRANSFERRING-NODE structure. execute() builds the reader with
 * SYSTEM::MAKE-STRUCTURE-READER and installs it through SYSTEM::%SET-SYMBOL-FUNCTION.
 * ControlTransferringNodeChildrenReaderTransform inlines the same slot index, so called code and
 * inlined code read the same field.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ControlTransferringNodeChildrenReaderInstaller extends CompiledPrimitive {
    public ControlTransferringNodeChildrenReaderInstaller() {
        super(NIL, NIL);
    }
    static final Symbol setSymbolFunctionOperator = internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
    static final Symbol controlTransferringNodeChildrenSymbol = internInPackage("CONTROL-TRANSFERRING-NODE-CHILDREN", "JVM");
    static final Symbol makeStructureReaderSymbol = internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
    static final LispInteger one = Fixnum.constants[1];
    static final Symbol controlTransferringNodeSymbol = internInPackage("CONTROL-TRANSFERRING-NODE", "JVM");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        Symbol symbol = setSymbolFunctionOperator;
        LispObject value = thread.execute(makeStructureReaderSymbol, one, controlTransferringNodeSymbol);
        // Resets the _values field left by the reader-building call before the installing call
        // runs.
        thread._values = null;
        return thread.execute(symbol, controlTransferringNodeChildrenSymbol, value);
    }
}
