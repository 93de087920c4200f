/*
 * Replaces each (COLUMN-NAME 0) node of a column-name list by running TRANSFORM-1 with a
 * CreateTableColumnName instance. That instance returns the unique name recorded for the column,
 * or NIL for a name never recorded through CreateTableNameGen.
 */
package org.jallelix.lisp;

// ### phys-transform-create-table-unique-column-list
// (defun phys-transform-create-table-unique-column-list (column-name-list)
//      (transform-1 column-name-list '(column-name 0)
//                   (lambda (identifier)
//                     (cadr (assoc identifier (cadr *create-table-names*) :test #'equal)))))
public final class PhysTransformCreateTableUniqueColumnList extends CompiledPrimitive {
    public PhysTransformCreateTableUniqueColumnList() {
        super(Lisp.internInPackage("PHYS-TRANSFORM-CREATE-TABLE-UNIQUE-COLUMN-LIST", "FCDB"),
	      Lisp.readObjectFromString("(COLUMN-NAME-LIST)"));
    }
    final static Symbol TRANSFORM_1_SYMBOL =
      Lisp.internInPackage("TRANSFORM-1", "FCDB");
    final static LispObject COLUMN_NAME_ZERO_OBJ = 
      Lisp.readObjectFromString("(COLUMN-NAME 0)");
    /**
     * Built once at class initialisation, and its constructor resolves EQUAL, so EQUAL must have a
     * function by then.
     */
    final static LispObject COLUMN_NAME_FN = new CreateTableColumnName();
      @Override public final LispObject execute(LispObject arg0) {
	  LispThread thread = LispThread.currentThread();
	  return thread.execute(TRANSFORM_1_SYMBOL, arg0, COLUMN_NAME_ZERO_OBJ, COLUMN_NAME_FN);
      }
}
