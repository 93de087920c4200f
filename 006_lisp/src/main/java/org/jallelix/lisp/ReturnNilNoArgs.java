/*
 * Anonymous primitive with an empty lambda list that always returns NIL.
 */
package org.jallelix.lisp;

public final class ReturnNilNoArgs extends CompiledPrimitive {
    @Override
    public final LispObject execute() {
        return Lisp.NIL;
    }
    
    public ReturnNilNoArgs() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
