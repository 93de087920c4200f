/*
 * Builds the list (CREATE-TABLE columns key). Columns is FIELDS with the column (VERSION_ INTEGER)
 * added through APPEND1, and key is KEY with the symbol VERSION_ added the same way. NAME is
 * accepted but is not placed in the result.
 */
package org.jallelix.lisp;

// ARGS: (NAME FIELDS KEY)
public final class transforms_tmp1MMGY0Z2_83 extends CompiledPrimitive
{
    static final Symbol VERSION_SYMBOL;
    static final LispObject VERSION_COLUMN;
    static final Symbol APPEND1_SYMBOL;
    static final Symbol CREATE_TABLE_SYMBOL;
    
    /**
     * Example: FIELDS ((ID INTEGER)) and KEY (ID) give (CREATE-TABLE ((ID INTEGER) (VERSION_
     * INTEGER)) (ID VERSION_)), provided APPEND1 adds its second argument at the end, as the test
     * in transforms_tmp1MMGY0Z2_82 expects. The FIELDS call runs before the KEY call.
     */
    @Override
    public final LispObject execute(final LispObject arg1, final LispObject arg2, final LispObject arg3) {
        final LispThread thread = LispThread.currentThread();
        final LispObject value = new Cons(transforms_tmp1MMGY0Z2_83.CREATE_TABLE_SYMBOL, new Cons(thread.execute(transforms_tmp1MMGY0Z2_83.APPEND1_SYMBOL, arg2, transforms_tmp1MMGY0Z2_83.VERSION_COLUMN), new Cons(thread.execute(transforms_tmp1MMGY0Z2_83.APPEND1_SYMBOL, arg3, transforms_tmp1MMGY0Z2_83.VERSION_SYMBOL))));
        thread._values = null;
        return value;
    }
    
    static {
        CREATE_TABLE_SYMBOL = Lisp.internInPackage("CREATE-TABLE", "FCDB");
        APPEND1_SYMBOL = Lisp.internInPackage("APPEND1", "FCDB");
        VERSION_COLUMN = Lisp.readObjectFromString("(VERSION_ INTEGER)");
        VERSION_SYMBOL = Lisp.internInPackage("VERSION_", "FCDB");
    }
    
    public transforms_tmp1MMGY0Z2_83() {
        super(Lisp.internInPackage("V-CREATE-TABLE", "FCDB"), Lisp.readObjectFromString("(NAME FIELDS KEY)"));
    }
}
