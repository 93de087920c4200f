/*
 * REFERENCED-OBJ-P (SYSTEM::OBJECT) returns whatever typep gives when its argument is tested
 * against the FCDB::REFERENCED-OBJ type.
 */
package org.jallelix.lisp;

public final class names_tmp7NEC64S0_2 extends CompiledPrimitive {
    static final Symbol REFERENCED_OBJ;
    
    @Override
    public final LispObject execute(LispObject value) {
        return value.typep(names_tmp7NEC64S0_2.REFERENCED_OBJ);
    }
    
    public names_tmp7NEC64S0_2() {
        super(Lisp.internInPackage("REFERENCED-OBJ-P", "FCDB"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
    
    static {
        REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
    }
}
