/*
 * Turns a TABLE-COL-NAMES cell into SQL insert text. The first element of the result is the tabs_
 * insert for the name pair in the first slot. The remaining elements are one cols_ insert per
 * entry of the second slot, in list order. The argument lives in one closure binding that both
 * helper closures read.
 */
package org.jallelix.lisp;

//; Takes the create table name and unique column list and creates the schema
public final class rename_tmpRLR23H0W_12 extends CompiledPrimitive
{
    static final Symbol CAAR;
    static final LispObject ROW_CLOSURE;
    static final Symbol CADAR;
    static final Symbol FORMAT;
    static final LispObject FORMAT_ROW_CLOSURE;
    
    @Override
	public final LispObject execute(final LispObject lispObject) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] array = { new ClosureBinding(lispObject) };
        final Symbol format = rename_tmpRLR23H0W_12.FORMAT;
        final Symbol nil = Lisp.NIL;
        final CompiledClosure compiledClosure = (CompiledClosure)rename_tmpRLR23H0W_12.FORMAT_ROW_CLOSURE;
        final ClosureBinding[] array2;
        // Each closure gets its own one-element array, but that element is the same
        // ClosureBinding, so both closures see the same argument.
        System.arraycopy(array, 0, array2 = new ClosureBinding[1], 0, 1);
        // FORMAT with a NIL destination returns a string. For a first slot of ("orders"
        // "phys_orders") it gives insert into tabs_(logical, physical)
        // values('orders','phys_orders').
        final LispObject execute = currentThread.execute(format, nil, Lisp.makeCompiledClosure(compiledClosure, array2), currentThread.execute(rename_tmpRLR23H0W_12.CAAR, array[0].value), currentThread.execute(rename_tmpRLR23H0W_12.CADAR, array[0].value));
        LispObject lispObject2 = array[0].value.cadr();
        // A dummy head cons with a moving tail appends results in order in a single pass.
        // list.cdr() drops the dummy at the end, leaving NIL when there are no columns.
        final LispObject list = new Cons(Lisp.NIL);
        LispObject lispObject4 = list;
        while (lispObject2 != Lisp.NIL) {
            final CompiledClosure rowClosure = (CompiledClosure)rename_tmpRLR23H0W_12.ROW_CLOSURE;
            final ClosureBinding[] array3;
            System.arraycopy(array, 0, array3 = new ClosureBinding[1], 0, 1);
            final LispObject lispObject3 = new Cons(currentThread.execute(Lisp.makeCompiledClosure(rowClosure, array3), lispObject2.car()));
            currentThread._values = null;
            lispObject4.setCdr(lispObject3);
            lispObject4 = lispObject3;
            lispObject2 = lispObject2.cdr();
            // A pending interrupt is checked once per column, so a long column list can still be
            // stopped.
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        currentThread._values = null;
        return new Cons(execute, list.cdr());
    }
    
    public rename_tmpRLR23H0W_12() {
        super(Lisp.internInPackage("CREATE-TABLE-SCHEMA", "FCDB"), Lisp.readObjectFromString("(TABLE-COL-NAMES)"));
    }
    
    static {
        FORMAT = Symbol.FORMAT;
        CAAR = Symbol.CAAR;
        CADAR = Symbol.CADAR;
        ROW_CLOSURE = new rename_tmpRLR23H0W_14();
        FORMAT_ROW_CLOSURE = new rename_tmpRLR23H0W_13();
    }
}
