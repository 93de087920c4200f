/*
 * Type predicate that returns the result of typep on its argument against REFERENCED-OBJ.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class names_tmp7VE99W3S_2 extends CompiledPrimitive {
    static final Symbol REFERENCED_OBJ = internInPackage("REFERENCED-OBJ", "FCDB");

    public names_tmp7VE99W3S_2()
    {
        super(internInPackage("REFERENCED-OBJ-P", "FCDB"), readObjectFromString("(SYSTEM::OBJECT)"));
    }

    public LispObject execute(LispObject arg)
    {
        return arg.typep(REFERENCED_OBJ);
    }
}
