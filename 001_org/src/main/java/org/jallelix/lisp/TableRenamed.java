/*
 * Builds a renamed copy of a table. COPY-TABLE makes the copy, then the copy's name, fields, key
 * and keys are set from the original's slots 0 to 3, and finally each copied field's name is
 * rewritten. Both maps are called as one-argument functions: TABLE-NAME-MAP on the old table name
 * and FIELD-NAME-MAP on each field name. The original's slots are only read here; the copy is
 * returned.
 */
package org.jallelix.lisp;

public final class TableRenamed extends CompiledPrimitive
{
    static final Symbol COPY_TABLE = internInPackage("COPY-TABLE", "FCDB");
    static final Symbol TABLE_NAME = internInPackage("TABLE-NAME", "FCDB");
    static final Symbol TABLE = internInPackage("TABLE", "FCDB");
    static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol COPY_FIELD = internInPackage("COPY-FIELD", "FCDB");
    static final Symbol TABLE_FIELDS = internInPackage("TABLE-FIELDS", "FCDB");
    static final Symbol TABLE_KEY = internInPackage("TABLE-KEY", "FCDB");
    static final Symbol CURRY = internInPackage("CURRY", "FCDB");
    static LispObject MAPCAR_FN;
    static final Symbol TABLE_KEYS = internInPackage("TABLE-KEYS", "FCDB");
    /**
     * Prototype closure; each use below is instantiated with its own context array.
     */
    static final LispObject RENAME_FIELD = new TableRenamedFieldClosure();

    public TableRenamed()
    {
        super(internInPackage("TABLE-RENAMED", "FCDB"), 
              Lisp.readObjectFromString("(TAB TABLE-NAME-MAP FIELD-NAME-MAP)"));
        MAPCAR_FN = Symbol.MAPCAR.getSymbolFunctionOrDie().resolve();
    }
        
    public LispObject execute(LispObject table, LispObject tableNameMap, LispObject fieldNameMap)
    {
        LispThread thread = LispThread.currentThread();        
        // field-name-map is shared with the per-field renaming closure
        final ClosureBinding[] cb = { new ClosureBinding(fieldNameMap) };

        // Slots 0 to 3 of this copy are replaced below from the original's values.
        LispObject renamed = thread.execute(COPY_TABLE, table);
        thread._values = null;
        thread.execute(REQUIRE_TYPE, table, TABLE);
        // The new name is the map's result for the original's slot 0.
        LispObject newName = thread.execute(tableNameMap, table.getSlotValue_0());
        thread._values = null;
        thread.execute(TABLE_NAME.getSymbolSetfFunctionOrDie(), newName, renamed);

        thread.execute(REQUIRE_TYPE, table, TABLE);
        LispObject oldFields = table.getSlotValue_1();
        LispObject result = new Cons(NIL);
        LispObject tail = result;
        while (oldFields != NIL) {
            ((Cons) tail).setCdr(tail = new Cons(thread.execute(COPY_FIELD, oldFields.car())));
            thread._values = null;
            oldFields = oldFields.cdr();
            if (interrupted) {
                handleInterrupt();
            }
        }
        thread._values = null;
        thread.execute(TABLE_FIELDS.getSymbolSetfFunctionOrDie(), result.cdr(), renamed);

        thread.execute(REQUIRE_TYPE, table, TABLE);
        LispObject oldKey = table.getSlotValue_2();
        LispObject result2 = new Cons(NIL);
        LispObject tail2 = result2;
        while (oldKey != NIL) {
            ((Cons) tail2).setCdr(tail2 = new Cons(thread.execute(cb[0].value, oldKey.car())));
            thread._values = null;
            oldKey = oldKey.cdr();
            if (interrupted) {
                handleInterrupt();
            }
        }
        thread._values = null;
        thread.execute(TABLE_KEY.getSymbolSetfFunctionOrDie(), result2.cdr(), renamed);
        thread._values = null;

        thread.execute(REQUIRE_TYPE, table, TABLE);
        LispObject oldKeys = table.getSlotValue_3();
        LispObject result3 = new Cons(NIL);
        LispObject tail3 = result3;
        while (oldKeys != NIL) {
            // renames every field name in every key of the list
            LispObject renameKey = thread.execute(CURRY, MAPCAR_FN, cb[0].value);
            thread._values = null;
            // Currying again makes renameKeys map renameKey over a list of keys. For a slot 3
            // element ((A) (B C)), each name X becomes the map's value for X, and the nesting is
            // kept.
            LispObject renameKeys = thread.execute(CURRY, MAPCAR_FN, renameKey);
            thread._values = null;
            ((Cons) tail3).setCdr(tail3 = new Cons(thread.execute(renameKeys, oldKeys.car())));
            thread._values = null;
            oldKeys = oldKeys.cdr();
            if (interrupted) {
                handleInterrupt();
            }
        }
        thread._values = null;
        thread.execute(TABLE_KEYS.getSymbolSetfFunctionOrDie(), result3.cdr(), renamed);

        thread.execute(REQUIRE_TYPE, renamed, TABLE);
        LispObject renameFields = renamed.getSlotValue_1();
        while (renameFields != NIL) {
            // Each field gets a fresh one-element context that points at the same binding in cb,
            // so every closure sees the same FIELD-NAME-MAP.
            ClosureBinding[] ctx = new ClosureBinding[1];
            System.arraycopy(cb, 0, ctx, 0, 1);
            thread.execute(makeCompiledClosure((CompiledClosure) RENAME_FIELD, ctx), renameFields.car());
            thread._values = null;
            renameFields = renameFields.cdr();
            if (interrupted) {
                handleInterrupt();
            }
        }
        thread._values = null;
        thread._values = null;
        return renamed;
    }
}
