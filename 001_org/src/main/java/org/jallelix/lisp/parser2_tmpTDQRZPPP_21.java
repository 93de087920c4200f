/*
 * LOG-VARS accepts S and returns NIL without using S.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_21 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject s)
    {
        return Lisp.NIL;
    }

    public parser2_tmpTDQRZPPP_21()
    {
        super(Lisp.internInPackage("LOG-VARS", "FCDB"),
              Lisp.readObjectFromString("(S)"));
    }
}
