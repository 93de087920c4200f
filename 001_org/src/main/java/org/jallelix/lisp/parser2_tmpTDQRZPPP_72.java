/*
 * The three closures share the same four ClosureBinding objects, so whatever they store while
 * TRANSFORM-N walks the tree is read back here afterwards. The four-element result is what
 * TRANSFORM-CREATE-TABLE destructures.
 */
package org.jallelix.lisp;

// CREATE-TABLE-NAME-AND-COLS: runs TRANSFORM-N over TREE with closures for
// DATA-TYPE-OR-DOMAIN-NAME, COLUMN-DEFINITION and TABLE-NAME nodes that fill four
// shared bindings, then returns (binding0 . (nreverse of bindings 1..3)).
public final class parser2_tmpTDQRZPPP_72 extends CompiledPrimitive {

    final static Symbol TRANSFORM_N_SYMBOL = Lisp.internInPackage("TRANSFORM-N", "FCDB");
    final static LispObject EXTRA_LAMBDA_3, EXTRA_LAMBDA_2, EXTRA_LAMBDA_1;
    final static LispObject DATA_TYPE_SPEC, COLUMN_DEFINITION_SPEC, TABLE_NAME_SPEC;
    final static LispObject DATA_TYPE_LAMBDA, COLUMN_DEFINITION_LAMBDA, TABLE_NAME_LAMBDA;
    
    static {
        DATA_TYPE_SPEC = Lisp.readObjectFromString("(DATA-TYPE-OR-DOMAIN-NAME 0)");
        COLUMN_DEFINITION_SPEC = Lisp.readObjectFromString("(COLUMN-DEFINITION 0)");
        TABLE_NAME_SPEC = Lisp.readObjectFromString("(TABLE-NAME 0)");
        TABLE_NAME_LAMBDA = new parser2_tmpTDQRZPPP_78();
        COLUMN_DEFINITION_LAMBDA = new parser2_tmpTDQRZPPP_77();
        DATA_TYPE_LAMBDA = new parser2_tmpTDQRZPPP_76();
        EXTRA_LAMBDA_1 = new parser2_tmpTDQRZPPP_75();
        EXTRA_LAMBDA_2 = new parser2_tmpTDQRZPPP_74();
        EXTRA_LAMBDA_3 = new parser2_tmpTDQRZPPP_73();
    }
    
    public parser2_tmpTDQRZPPP_72() {
        super(Lisp.internInPackage("CREATE-TABLE-NAME-AND-COLS", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }

    @Override
    public final LispObject execute(LispObject tree) {
        final LispThread thread = LispThread.currentThread();
        // All four start as NIL, so if no node of a kind is found its entry stays NIL, and
        // nreverse of NIL is NIL.
        final ClosureBinding[] bindings = new ClosureBinding[] { new ClosureBinding(Lisp.NIL), new ClosureBinding(Lisp.NIL), new ClosureBinding(Lisp.NIL), new ClosureBinding(Lisp.NIL) };
        // clone copies the array, not the bindings in it, which is what lets the closures and this
        // method see one another's writes.
        thread.execute(TRANSFORM_N_SYMBOL, tree, new Cons(
                new Cons(DATA_TYPE_SPEC, new Cons(Lisp.makeCompiledClosure((CompiledClosure)DATA_TYPE_LAMBDA, bindings.clone()))),new Cons(
                new Cons(COLUMN_DEFINITION_SPEC, new Cons(Lisp.makeCompiledClosure((CompiledClosure)COLUMN_DEFINITION_LAMBDA, bindings.clone()))),
                new Cons(new Cons(TABLE_NAME_SPEC, new Cons(Lisp.makeCompiledClosure((CompiledClosure)TABLE_NAME_LAMBDA, bindings.clone())))))));
        thread._values = null;
        final LispObject table_name = bindings[0].value;
        LispObject tails = new Cons(bindings[1].value, new Cons(bindings[2].value, new Cons(bindings[3].value)));
        // head is a sentinel cons: each reversed list is linked onto tail, and head.cdr ends up as
        // the built list in binding order 1, 2, 3.
        final Cons head = new Cons(Lisp.NIL);
        Cons tail = head;
        while (tails != Lisp.NIL) {
            // nreverse reuses the list cells, e.g. (C B A) becomes (A B C), and the bindings still
            // point at the old first cell, which is now the last.
            tail = (Cons)(tail.cdr= new Cons(tails.car().nreverse()));
            tails = tails.cdr();
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }
        thread._values = null;
        return new Cons(table_name, head.cdr());
    }

}
