/*
 * Renames the table of a create-table tree. The old name at cadadr of the tree is paired with a
 * fresh GEN-UNIQ-NAME result, and the pair (old new) replaces the first element of
 * *CREATE-TABLE-NAMES*. The new name is returned in a one-element list.
 */
package org.jallelix.lisp;

// ### phys-transform-create-table-name
// (defun phys-transform-create-table-name (tree)
//	  (let ((old-name (cadadr tree)))
//	    (let ((new-name (gen-uniq-name)))
//	      (setf (car *create-table-names*) (list old-name new-name))
//	      (list new-name))))
public final class PhysTransformCreateTableName extends CompiledPrimitive {
    public PhysTransformCreateTableName() {
        super(Lisp.internInPackage("PHYS-TRANSFORM-CREATE-TABLE-NAME", "FCDB"),
	      Lisp.readObjectFromString("(TREE)"));
    }
    final static Symbol CADADR_FN = Symbol.CADADR;
    final static Symbol GEN_UNIQ_NAME_SYMBOL =
      Lisp.internInPackage("GEN-UNIQ-NAME", "FCDB");
    final static Symbol CREATE_TABLE_NAMES_SYMBOL =
      Lisp.internInPackage("*CREATE-TABLE-NAMES*", "FCDB");
    @Override public final LispObject execute(LispObject arg0) {
        LispThread thread = LispThread.currentThread();
        LispObject varOLD_NAME = thread.execute(CADADR_FN, arg0);
        LispObject varNEW_NAME = thread.execute(GEN_UNIQ_NAME_SYMBOL);
        thread._values = null;
        Cons nameEntry;
        nameEntry =
          new Cons(varOLD_NAME,
                   new Cons(varNEW_NAME));
        // This is a destructive setCar on the current value, so *CREATE-TABLE-NAMES* must already
        // hold a cons. The column pairs kept in its second element are left untouched.
        CREATE_TABLE_NAMES_SYMBOL.symbolValue(thread).setCar(nameEntry);
	return new Cons(varNEW_NAME);
    }
}
