/*
 * Rewrites one column definition given as five arguments. The fourth argument, the constraints,
 * goes to TRANSFORM-1 together with the template (COLUMN-CONSTRAINT-DEFINITION 0) and a closure
 * over parser2_tmpTDQRZPPP_89. The method returns the five values as a list in their original
 * order, with the rewritten constraints in fourth place. The closure shares this instance's first
 * captured binding, so entries it pushes there are visible to the code that owns that binding.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_88 extends CompiledClosure {
    static final LispObject COLUMN_CONSTRAINT_FUNCTION;
    static final LispObject COLUMN_CONSTRAINT_TEMPLATE;
    static final Symbol TRANSFORM_1;
    static final Symbol LIST;
    static {
        LIST = Symbol.LIST;
        TRANSFORM_1 = Lisp.internInPackage("TRANSFORM-1", "FCDB");
        COLUMN_CONSTRAINT_TEMPLATE = Lisp.readObjectFromString("(COLUMN-CONSTRAINT-DEFINITION 0)");
        COLUMN_CONSTRAINT_FUNCTION = new parser2_tmpTDQRZPPP_89();
    }
    public LispObject execute(final LispObject column, final LispObject second, final LispObject third, final LispObject constraints, final LispObject fifth) {
        final LispThread currentThread = LispThread.currentThread();
        final ClosureBinding[] ctx = this.ctx;
        ClosureBinding[] bindings;
        final ClosureBinding[] allocated = bindings = new ClosureBinding[2];
        System.arraycopy(ctx, 0, allocated, 0, 2);
        // Slot 0 still refers to the same binding object as the enclosing context, so writes
        // through it reach the caller's variable. Slot 1 gets a fresh binding holding the column.
        // The context must have at least two entries, or the copy throws.
        allocated[1] = new ClosureBinding(column);
        final ClosureBinding[] closureBindings = bindings;
        final Symbol list = parser2_tmpTDQRZPPP_88.LIST;
        final LispObject value = closureBindings[1].value;
        final Symbol transform1 = parser2_tmpTDQRZPPP_88.TRANSFORM_1;
        final LispObject template = parser2_tmpTDQRZPPP_88.COLUMN_CONSTRAINT_TEMPLATE;
        final CompiledClosure compiledClosure = (CompiledClosure)parser2_tmpTDQRZPPP_88.COLUMN_CONSTRAINT_FUNCTION;
        ClosureBinding[] innerBindings;
        final ClosureBinding[] innerAllocated = innerBindings = new ClosureBinding[2];
        // Only binding references are copied, not values. The parser2_tmpTDQRZPPP_89 closure
        // therefore reads the column from slot 1 and pushes onto the shared list in slot 0.
        System.arraycopy(closureBindings, 0, innerAllocated, 0, 2);
        final LispObject transformedConstraints = currentThread.execute(transform1, constraints, template, Lisp.makeCompiledClosure(compiledClosure, innerBindings));
        // Resets the multiple-value state left by TRANSFORM-1 before the list is built.
        currentThread._values = null;
        return currentThread.execute(list, value, second, third, transformedConstraints, fifth);
    }
    
    public parser2_tmpTDQRZPPP_88() {
        this(new ArgumentListProcessor(null, 5, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, (LispObject)null));
    }

    private parser2_tmpTDQRZPPP_88(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
