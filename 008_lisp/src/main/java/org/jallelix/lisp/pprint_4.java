/*
 * Implements the one-argument predicate XP-STRUCTURE-P by asking the object whether it is of type
 * XP-STRUCTURE.
 */
package org.jallelix.lisp;

// ### xp-structure-p
public final class pprint_4 extends CompiledPrimitive {
    /**
     * The type name tested against.
     */
    static final Symbol XP_STRUCTURE = Lisp.internInPackage("XP-STRUCTURE", "XP");

    public pprint_4() {
        super(Lisp.internInPackage("XP-STRUCTURE-P", "XP"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }

    @Override
    public final LispObject execute(LispObject object) {
        return object.typep(XP_STRUCTURE);
    }
}
