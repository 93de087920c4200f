/*
 * Defines CREATE-TABLE-NAME-AND-COLS. It walks a CREATE TABLE tree once with TRANSFORM-N and
 * gathers the table name, column names, stripped data-type clauses and quoted flags into four
 * bindings. Every callback closure is made over the same ctx array, so the pushes from
 * transformer_tmpJE1MKS8D_76 and _80 land here. The result is (name cols stripped quoted), the
 * shape transformer_tmpJE1MKS8D_71 destructures.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_75 extends CompiledPrimitive {
    static final Symbol TRANSFORM_N =
        internInPackage("TRANSFORM-N", "FCDB");
    static final LispObject DATA_TYPE_OR_DOMAIN_NAME_PATTERN =
        readObjectFromString("(DATA-TYPE-OR-DOMAIN-NAME 0)");
    static final LispObject COLUMN_DEFINITION_PATTERN =
        readObjectFromString("(COLUMN-DEFINITION 0)");
    static final LispObject TABLE_NAME_PATTERN =
        readObjectFromString("(TABLE-NAME 0)");
    /**
     * These objects carry no bindings of their own. makeCompiledClosure pairs one with a ctx array
     * before it is called, and transformer_tmpJE1MKS8D_77, _78 and _79 reach them through these
     * static fields.
     */
    static final LispObject TABLE_NAME_FUNCTION =
        new transformer_tmpJE1MKS8D_81();
    static final LispObject COLLECT_COLUMN_NAMES =
        new transformer_tmpJE1MKS8D_80();
    static final LispObject TRANSFORM_ALT =
        new transformer_tmpJE1MKS8D_79();
    static final LispObject COLLECT_STRIPPED_FALSE =
        new transformer_tmpJE1MKS8D_78();
    static final LispObject COLLECT_STRIPPED_TRUE =
        new transformer_tmpJE1MKS8D_77();
    static final LispObject COLLECT_STRIPPED =
        new transformer_tmpJE1MKS8D_76();

    public transformer_tmpJE1MKS8D_75() {
        super(internInPackage("CREATE-TABLE-NAME-AND-COLS", "FCDB"),
            readObjectFromString("(TREE)"));
    }

    @Override
    public LispObject execute(final LispObject tree) {
        LispThread thread = LispThread.currentThread();
        ClosureBinding name =
            new ClosureBinding(NIL);
        ClosureBinding cols =
            new ClosureBinding(NIL);
        ClosureBinding stripped =
            new ClosureBinding(NIL);
        ClosureBinding quoted =
            new ClosureBinding(NIL);
        // Slot order matters: transformer_tmpJE1MKS8D_80 writes index 1, and
        // transformer_tmpJE1MKS8D_76 writes indexes 2 and 3.
        ClosureBinding[] ctx =
            new ClosureBinding[] { name, cols, stripped, quoted };
        // Each entry is a two-element list that pairs a pattern with its callback.
        thread.execute(TRANSFORM_N, tree,
                new Cons(new Cons(DATA_TYPE_OR_DOMAIN_NAME_PATTERN, new
                        Cons(Lisp.makeCompiledClosure(TRANSFORM_ALT, ctx))), new
                    Cons(new Cons(COLUMN_DEFINITION_PATTERN, new Cons(Lisp
                            .makeCompiledClosure(COLLECT_COLUMN_NAMES, ctx))), new
                        Cons(new Cons(TABLE_NAME_PATTERN, new Cons(Lisp
                                .makeCompiledClosure(TABLE_NAME_FUNCTION, ctx)))))));
        thread._values = null;
        LispObject name2 = name.value;
        LispObject rest = new Cons(cols.value, new Cons(stripped.value, new
                Cons(quoted.value)));
        // The lists were collected by pushing, so reverse each into source order.
        LispObject result = new Cons(NIL);
        // result is a dummy head, so the first element needs no special case. In tail.setCdr(tail
        // = ...), Java evaluates the old tail as the receiver before tail moves to the new cell,
        // so each reversed list is appended at the end.
        LispObject tail = result;
        while (rest != NIL) {
            tail.setCdr(tail = new Cons(rest.car().nreverse()));
            rest = rest.cdr();
            if (interrupted) {
                handleInterrupt();
            }
        }
        thread._values = null;
        // With no matches every binding stays NIL and the result is (NIL NIL NIL NIL), which still
        // passes the length check in transformer_tmpJE1MKS8D_71.
        return new Cons(name2, result.cdr());
    }
}
