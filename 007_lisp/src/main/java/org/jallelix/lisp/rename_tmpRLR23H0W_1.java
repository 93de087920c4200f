/*
 * Builds a table definition from a logical table name. It returns a two-element list. The first
 * element pairs the name with the result of calling STRCAT on PHYS_ and the name. The second
 * element is the fixed two-row list read once in the static block.
 */
package org.jallelix.lisp;

//;; Physical names are logical names with PHYS_ prefixed
public final class rename_tmpRLR23H0W_1 extends CompiledPrimitive
{
    static final LispObject LOGICAL_TABLE_DATA;
    static final Symbol STRCAT;
    static final AbstractString PREFIX;
    
    @Override
	public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject list = new Cons(lispObject, new Cons(currentThread.execute(rename_tmpRLR23H0W_1.STRCAT, rename_tmpRLR23H0W_1.PREFIX, lispObject)));
        // Clears leftover multiple values so the caller sees only this result. The same
        // LOGICAL_TABLE_DATA object is returned on every call, so modifying it destructively
        // changes later results too.
        currentThread._values = null;
        return new Cons(list, new Cons(rename_tmpRLR23H0W_1.LOGICAL_TABLE_DATA));
    }
    
    public rename_tmpRLR23H0W_1() {
        super(Lisp.internInPackage("JAVA-PHYSICAL-DEF", "FCDB"), Lisp.readObjectFromString("(LOGICAL-TABLE)"));
    }
    
    static {
        STRCAT = Lisp.internInPackage("STRCAT", "FCDB");
        PREFIX = new SimpleString("PHYS_");
        LOGICAL_TABLE_DATA = Lisp.readObjectFromString("((\"LOGICAL_A\" \"PHYSICAL_A\") (\"LOGICAL_B\" \"PHYSICAL_B\"))");
    }
}
