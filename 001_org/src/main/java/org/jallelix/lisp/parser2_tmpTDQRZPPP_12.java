/*
 * TRANSFORM-1 is the single-label form of TRANSFORM-1-GEN.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_12 extends CompiledPrimitive
{
    static final Symbol TRANSFORM_1_GEN = Lisp.internInPackage("TRANSFORM-1-GEN",
                                                               "FCDB");

    @Override
    public final LispObject execute(LispObject tree, LispObject ann,
                                    LispObject fn)
    {
        // Wraps ANN in a one-element list because TRANSFORM-1-GEN takes a list of labels; TREE and
        // FN pass through unchanged.
        return LispThread.currentThread().execute(parser2_tmpTDQRZPPP_12.TRANSFORM_1_GEN,
                                                   tree, new Cons(ann), fn);
    }

    public parser2_tmpTDQRZPPP_12()
    {
        super(Lisp.internInPackage("TRANSFORM-1", "FCDB"),
              Lisp.readObjectFromString("(TREE ANN FN)"));
    }
}
