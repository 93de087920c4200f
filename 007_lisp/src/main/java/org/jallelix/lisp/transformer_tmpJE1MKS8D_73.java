/*
 * Defines CREATE-VERSION-INDEX. FORMAT with a NIL destination returns a string. The name is passed
 * twice because the control function uses one value for the index name and one for the table name.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_73 extends CompiledPrimitive {
    static final Symbol FORMAT =
        Symbol.FORMAT;
    static final LispObject FORMATTER =
        new transformer_tmpJE1MKS8D_74();

    public transformer_tmpJE1MKS8D_73() {
        super(internInPackage("CREATE-VERSION-INDEX", "FCDB"),
            readObjectFromString("(NAME)"));
    }

    @Override
    public LispObject execute(final LispObject name) {
        LispThread thread = LispThread.currentThread();
        return thread.execute(FORMAT, NIL, FORMATTER, name, name);
    }
}
