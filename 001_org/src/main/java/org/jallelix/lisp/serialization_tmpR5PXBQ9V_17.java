/*
 * EXPORT-VERSION keeps the catalogue tables whose slot 0 value is among the version's
 * PHYSICAL-TABLE-NAMES. It maps each kept table through a _19 rename closure, then passes the
 * renamed tables to MAPPEND together with the RCURRY of EXPORT-TABLE and VERSION. Three closure
 * cells pass state through copied binding arrays: cell 0 holds the physical names for _18, cell 1
 * holds the VERSION-TABLES result for _19, and cell 2 is filled inside _19 for _20. If no table is
 * kept, MAPPEND receives NIL as its list.
 */
package org.jallelix.lisp;

public final class serialization_tmpR5PXBQ9V_17 extends CompiledPrimitive
{
    static final Symbol MAPPEND_SYMBOL = Lisp.internInPackage("MAPPEND", "FCDB");
    static final Symbol RCURRY_SYMBOL;
    static final LispObject EXPORT_TABLE_NAME;
    static final Symbol PHYSICAL_TABLE_NAMES_SYMBOL;
    static final Symbol REQUIRE_TYPE_SYMBOL;
    static final Symbol CATALOGUE_SYMBOL;
    static final Symbol REMOVE_IF_NOT_SYMBOL;
    static final LispObject TABLE_CONTAINS_FUNCTION;
    static final Symbol VERSION_TABLES_SYMBOL;
    static final LispObject TABLE_RENAMED_FINDER_FUNCTION;
    static LispObject EXPORT_TABLE_FUNCTION;

    public serialization_tmpR5PXBQ9V_17() {
        super(Lisp.internInPackage("EXPORT-VERSION", "FCDB"), Lisp.readObjectFromString("(VERSION CAT)"));
        // EXPORT-TABLE is read from text rather than interned in a named package like the other
        // symbols. Its function is looked up when the constructor runs, so it must be defined by
        // then; each new instance overwrites this static field.
        EXPORT_TABLE_FUNCTION = ((Symbol) serialization_tmpR5PXBQ9V_17.EXPORT_TABLE_NAME).getSymbolFunctionOrDie().resolve();
    }

    @Override
    public final LispObject execute(final LispObject lispObject, final LispObject lispObject2) {
        final LispThread currentThread = LispThread.currentThread();
        // Cells 0 and 1 are later replaced with new ClosureBinding objects rather than updated in
        // place, so a closure built from an earlier copy keeps the binding it saw.
        final ClosureBinding[] array = { new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null) };
        final Symbol mappend_SYMBOL = serialization_tmpR5PXBQ9V_17.MAPPEND_SYMBOL;
        final LispObject execute = currentThread.execute(RCURRY_SYMBOL, EXPORT_TABLE_FUNCTION, lispObject);
        final LispObject execute2 = currentThread.execute(PHYSICAL_TABLE_NAMES_SYMBOL, lispObject);
        array[0] = new ClosureBinding(execute2);
        currentThread._values = null;
        final Symbol remove_IF_NOT_SYMBOL = serialization_tmpR5PXBQ9V_17.REMOVE_IF_NOT_SYMBOL;
        final CompiledClosure closure = (CompiledClosure) serialization_tmpR5PXBQ9V_17.TABLE_CONTAINS_FUNCTION;
        final ClosureBinding[] array2 = new ClosureBinding[3];
        // _18 gets its own copy of the bindings, with cell 0 already set to the physical table
        // names.
        System.arraycopy(array, 0, array2, 0, 3);
        final LispObject makeCompiledClosure = Lisp.makeCompiledClosure(closure, array2);
        currentThread.execute(REQUIRE_TYPE_SYMBOL, lispObject2, CATALOGUE_SYMBOL);
        // REMOVE-IF-NOT keeps the elements of catalogue slot 0 for which _18 returns a non-NIL
        // MEMBER tail. With names ("users" "logs"), a table named "users" is kept and one named
        // "tmp" is dropped.
        LispObject execute4 = currentThread.execute(remove_IF_NOT_SYMBOL, makeCompiledClosure, lispObject2.getSlotValue_0());
        // renamed tables are collected behind a dummy head cell
        final LispObject lispObject4 = new Cons(Lisp.NIL);
        LispObject lispObject5 = lispObject4;
        while (true) {
            if (execute4 == Lisp.NIL) {
                currentThread._values = null;
                final LispObject cdr = lispObject4.cdr();
                currentThread._values = null;
                // The collected list keeps the order of the filtered tables.
                return currentThread.execute(mappend_SYMBOL, execute, cdr);
            }
            // VERSION-TABLES is called again for every kept table, and each call gets a fresh
            // binding and a fresh _19 closure.
            final LispObject execute6 = currentThread.execute(VERSION_TABLES_SYMBOL, lispObject);
            array[1] = new ClosureBinding(execute6);
            currentThread._values = null;
            final CompiledClosure closure2 = (CompiledClosure) serialization_tmpR5PXBQ9V_17.TABLE_RENAMED_FINDER_FUNCTION;
            final ClosureBinding[] array3 = new ClosureBinding[3];
            System.arraycopy(array, 0, array3, 0, 3);
            final LispObject makeCompiledClosure2 = Lisp.makeCompiledClosure(closure2, array3);
            final LispObject cell = new Cons(currentThread.execute(makeCompiledClosure2, execute4.car()));
            currentThread._values = null;
            lispObject5.setCdr(cell);
            lispObject5 = cell;
            execute4 = execute4.cdr();
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
    }

    static {
        RCURRY_SYMBOL = Lisp.internInPackage("RCURRY", "FCDB");
        EXPORT_TABLE_NAME = Lisp.readObjectFromString("EXPORT-TABLE");
        PHYSICAL_TABLE_NAMES_SYMBOL = Lisp.internInPackage("PHYSICAL-TABLE-NAMES", "FCDB");
        REMOVE_IF_NOT_SYMBOL = Symbol.REMOVE_IF_NOT;
        REQUIRE_TYPE_SYMBOL = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
        CATALOGUE_SYMBOL = Lisp.internInPackage("CATALOGUE", "FCDB");
        VERSION_TABLES_SYMBOL = Lisp.internInPackage("VERSION-TABLES", "FCDB");
        TABLE_RENAMED_FINDER_FUNCTION = new serialization_tmpR5PXBQ9V_19();
        TABLE_CONTAINS_FUNCTION = new serialization_tmpR5PXBQ9V_18();
    }
}
