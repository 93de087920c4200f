/*
 * Implements TABLE-RENAMED, which builds a renamed copy of a table. It copies TAB with COPY-TABLE
 * and sets the copy's name to the table name map applied to the old name. It replaces the fields
 * with COPY-FIELD copies and the key columns with their mapped names, and maps each entry of the
 * keys slot through curried MAPCAR functions. All source values are read from TAB and stored into
 * the copy through SETF functions. Finally, each copied field is renamed in place by a
 * FIELD_RENAMER closure.
 */
package org.jallelix.lisp;

public final class TableRenamed extends CompiledPrimitive
{
    static final Symbol CURRY = Lisp.internInPackage("CURRY", "FCDB");
    static final Symbol COPY_TABLE = Lisp.internInPackage("COPY-TABLE", "FCDB");
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol TABLE_NAME = Lisp.internInPackage("TABLE-NAME", "FCDB");
    static final Symbol COPY_FIELD = Lisp.internInPackage("COPY-FIELD", "FCDB");
    static final Symbol TABLE_FIELDS = Lisp.internInPackage("TABLE-FIELDS", "FCDB");
    static final Symbol TABLE_KEY = Lisp.internInPackage("TABLE-KEY", "FCDB");
    static final Symbol TABLE_KEYS = Lisp.internInPackage("TABLE-KEYS", "FCDB");

    /**
     * Set by the constructor to MAPCAR's resolved function, which is used to build the curried key
     * mappers.
     */
    static LispObject MAPCAR_FN;

    /**
     * One shared closure body; each field renaming wraps it in a fresh closure.
     */
    static final LispObject FIELD_RENAMER = new FieldRenamer();
    
    // Returns a copy of TAB whose table name, field names and key columns
    // are mapped through TABLE-NAME-MAP and FIELD-NAME-MAP.
    public final LispObject execute(LispObject tab, LispObject tableNameMap, LispObject fieldNameMap)
    {
        LispThread thread = LispThread.currentThread();

        // The field name map is held as a closure binding so that the key loops can call it and
        // the renaming closures can read it.
        ClosureBinding[] ctx = {
            new ClosureBinding(fieldNameMap)
        };
        
        // The SETF calls below replace the copy's name, fields, key and keys slots.
        LispObject newTab = thread.execute(COPY_TABLE, tab);
        thread._values = null;
        thread.execute(REQUIRE_TYPE, tab, TABLE);
        // The table name map is called as a function on TAB's old name in slot 0.
        LispObject newName = thread.execute(tableNameMap, tab.getSlotValue_0());
        thread._values = null;
        thread.execute(TABLE_NAME.getSymbolSetfFunctionOrDie(), newName, newTab);
        thread.execute(REQUIRE_TYPE, tab, TABLE);
        LispObject oldFields = tab.getSlotValue_1();
        LispObject fields = new Cons(Lisp.NIL);
        LispObject lastField = fields;

        // The final renaming loop changes the fields stored here, which are the COPY-FIELD
        // results, not TAB's own field objects.
        while (oldFields != Lisp.NIL) {
            Cons last;
            // The cast holds because lastField is always either the dummy head or the cell added
            // last.
            lastField = last = (Cons)lastField;
            LispObject newField = thread.execute(COPY_FIELD, oldFields.car());
            thread._values = null;
            lastField = new Cons(newField);
            last.setCdr(lastField);
            oldFields = oldFields.cdr();
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }

        thread._values = null;
        fields = fields.cdr();
        thread.execute(TABLE_FIELDS.getSymbolSetfFunctionOrDie(), fields, newTab);
        thread.execute(REQUIRE_TYPE, tab, TABLE);
        LispObject oldKey = tab.getSlotValue_2();
        LispObject newKey = new Cons(Lisp.NIL);
        LispObject lastKey = newKey;
    
        while (oldKey != Lisp.NIL) {
            Cons last;
            lastKey = last = (Cons)lastKey;
            // Each column in slot 2 is passed to the field name map individually, and the results
            // are kept in the same order.
            LispObject newKeyCol = thread.execute(ctx[0].value, oldKey.car());
            thread._values = null;
            lastKey = new Cons(newKeyCol);
            last.setCdr(lastKey);
            oldKey = oldKey.cdr();
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }

        thread._values = null;
        newKey = newKey.cdr();
        thread.execute(TABLE_KEY.getSymbolSetfFunctionOrDie(), newKey, newTab);
        thread._values = null;
        thread.execute(REQUIRE_TYPE, tab, TABLE);
        LispObject oldKeys = tab.getSlotValue_3();
        LispObject newKeys = new Cons(Lisp.NIL);
        LispObject lastKeys = newKeys;
    
        while (oldKeys != Lisp.NIL) {
            Cons last;
            lastKeys = last = (Cons)lastKeys;
            // Both curried functions are rebuilt on every iteration from the same inputs. The
            // second wraps MAPCAR around the first, and the result is applied to each entry of
            // slot 3, the slot that TABLE-KEY-COLS flattens twice.
            LispObject mapCol1 = thread.execute(CURRY, MAPCAR_FN, ctx[0].value);
            thread._values = null;
            LispObject mapCol2 = thread.execute(CURRY, MAPCAR_FN, mapCol1);
            thread._values = null;
            LispObject newVal = thread.execute(mapCol2, oldKeys.car());
            thread._values = null;
            lastKeys = new Cons(newVal);
            last.setCdr(lastKeys);
            oldKeys = oldKeys.cdr();
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }

        thread._values = null;
        newKeys = newKeys.cdr();
        thread.execute(TABLE_KEYS.getSymbolSetfFunctionOrDie(), newKeys, newTab);
        // Fields are read from newTab, so only the copies set above are renamed.
        thread.execute(REQUIRE_TYPE, newTab, TABLE);
        LispObject flds = newTab.getSlotValue_1();

        while (flds != Lisp.NIL)
        {
            // Each closure gets its own copy of the binding array, but the array shares the one
            // ClosureBinding that holds the field name map.
            ClosureBinding[] bindings = new ClosureBinding[1];
            System.arraycopy(ctx, 0, bindings, 0, 1);
            // The closure renames the field through FIELD-NAME's SETF function; its return value
            // is ignored.
            thread.execute(Lisp.makeCompiledClosure(FIELD_RENAMER, bindings), flds.car());
            thread._values = null;
            flds = flds.cdr();
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }

        thread._values = null;
        thread._values = null;
        // Returns the copied table itself, not the value of any SETF call.
        return newTab;
    }


    public TableRenamed()
    {
        super(Lisp.internInPackage("TABLE-RENAMED", "FCDB"), Lisp.readObjectFromString("(TAB TABLE-NAME-MAP FIELD-NAME-MAP)"));
        MAPCAR_FN = Symbol.MAPCAR.getSymbolFunctionOrDie().resolve();
    }
}
