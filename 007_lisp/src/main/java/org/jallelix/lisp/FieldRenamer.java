/*
 * A one-argument closure body that renames a FIELD in place. It calls the function in its first
 * closure binding on the field's current name in slot 0, then stores the result with the SETF
 * function of FIELD-NAME. TABLE-RENAMED wraps it in a closure for each field.
 */
package org.jallelix.lisp;

// Renames one field through the field name map held in the closure context.
public final class FieldRenamer extends CompiledClosure
{
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol FIELD = Lisp.internInPackage("FIELD", "FCDB");
    static final Symbol FIELD_NAME = Lisp.internInPackage("FIELD-NAME", "FCDB");

    public FieldRenamer()
    {
        // Builds a processor with one required parameter and empty optional and keyword lists.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private FieldRenamer(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }

    public LispObject execute(LispObject field)
    {
        LispThread thread = LispThread.currentThread();
        // The map comes from the first closure binding, so the body needs a closure made with at
        // least one binding.
        LispObject fn = super.ctx[0].value;
        thread.execute(REQUIRE_TYPE, field, FIELD);
        LispObject o = thread.execute(fn, field.getSlotValue_0());
        thread._values = null;
        // Returns the value of the SETF call, which receives the new name and the field.
        return thread.execute(FIELD_NAME.getSymbolSetfFunctionOrDie(), o, field);
    }
}
