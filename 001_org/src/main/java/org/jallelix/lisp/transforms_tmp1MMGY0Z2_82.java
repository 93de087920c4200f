/*
 * Calls V-CREATE-TABLE with the symbol PERSONS, a two-column list and the key (ID), then passes
 * its result and a literal expected form to IS and returns IS's result. The expected form holds no
 * table name. That agrees with the CREATE-TABLE builder in transforms_tmp1MMGY0Z2_83, which puts
 * only its FIELDS and KEY arguments into the result.
 */
package org.jallelix.lisp;

// ARGS: ()
public final class transforms_tmp1MMGY0Z2_82 extends CompiledPrimitive
{
    static final LispObject EXPECTED_CREATE_TABLE;
    static final LispObject KEY_COLUMNS;
    static final LispObject COLUMNS;
    static final Symbol PERSONS_SYMBOL;
    static final Symbol V_CREATE_TABLE_SYMBOL;
    static final Symbol IS_SYMBOL;
    
    @Override
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
        final Symbol is_symbol = IS_SYMBOL;
        final LispObject v_create_table = thread.execute(V_CREATE_TABLE_SYMBOL, transforms_tmp1MMGY0Z2_82.PERSONS_SYMBOL, transforms_tmp1MMGY0Z2_82.COLUMNS, transforms_tmp1MMGY0Z2_82.KEY_COLUMNS);
        final LispObject expected_create_table = transforms_tmp1MMGY0Z2_82.EXPECTED_CREATE_TABLE;
        thread._values = null;
        return thread.execute(is_symbol, v_create_table, expected_create_table);
    }
    
    static {
        IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
        V_CREATE_TABLE_SYMBOL = Lisp.internInPackage("V-CREATE-TABLE", "FCDB");
        PERSONS_SYMBOL = Lisp.internInPackage("PERSONS", "FCDB");
        COLUMNS = Lisp.readObjectFromString("((ID INTEGER) (NAME VARCHAR))");
        KEY_COLUMNS = Lisp.readObjectFromString("(ID)");
        // With the labels expanded, the expected value is (CREATE-TABLE ((ID INTEGER) (NAME
        // VARCHAR) (VERSION_ INTEGER)) (ID VERSION_)): one extra VERSION_ column at the end of the
        // columns and VERSION_ at the end of the key.
        EXPECTED_CREATE_TABLE = Lisp.readObjectFromString("(CREATE-TABLE ((#1=ID #2=INTEGER) (NAME VARCHAR) (#3=VERSION_ #2# )) (#1#  #3# ))");
    }
    
    public transforms_tmp1MMGY0Z2_82() {
        super(Lisp.internInPackage("V-CREATE-TABLE-TEST", "FCDB"), Lisp.NIL);
    }
}
