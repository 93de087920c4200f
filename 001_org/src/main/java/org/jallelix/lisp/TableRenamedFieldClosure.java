/*
 * Applies FIELD-NAME-MAP, read from the first context binding, to a field's slot 0 and stores the
 * result through the FIELD-NAME setf function. The closure takes one required argument and no
 * optional or keyword ones. execute needs ctx filled, which TableRenamed does through
 * makeCompiledClosure.
 */
package org.jallelix.lisp;

public final class TableRenamedFieldClosure extends CompiledClosure
{
    static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol FIELD = internInPackage("FIELD", "FCDB");
    static final Symbol FIELD_NAME = internInPackage("FIELD-NAME", "FCDB");
        
    public TableRenamedFieldClosure()
    {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
                    }, new ArgumentListProcessor.KeywordParam[] {
                    }, false, false, null));
    }

    private TableRenamedFieldClosure(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
        
    public LispObject execute(final LispObject field)
    {
        final LispThread currentThread = LispThread.currentThread();
        final LispObject fieldNameMap = this.ctx[0].value;
        currentThread.execute(REQUIRE_TYPE, field, FIELD);
        final LispObject newName = currentThread.execute(fieldNameMap, field.getSlotValue_0());
        currentThread._values = null;
        // Returns whatever the FIELD-NAME setf function returns; TableRenamed discards this value.
        return currentThread.execute(FIELD_NAME.getSymbolSetfFunctionOrDie(), newName, field);
    }
    
}
