/*
 * Writes the CREATE INDEX statement for a table's version_ column to a stream, giving the same
 * text FORMAT would produce from INDEX_TEMPLATE. It takes the stream and two optional values,
 * checks both values, then writes five pieces in order.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_74 extends CompiledClosure {
    static final Symbol ERROR =
        Symbol.ERROR;
    static final Symbol FORMAT_ERROR =
        internInPackage("FORMAT-ERROR", "FORMAT");
    static final Symbol COMPLAINT =
        internKeyword("COMPLAINT");
    static final LispObject MISSING_ARGUMENT =
        new SimpleString("required argument missing");
    static final Symbol CONTROL_STRING =
        internKeyword("CONTROL-STRING");
    static final LispObject INDEX_TEMPLATE =
        new SimpleString("CREATE INDEX ~A_version_ ON ~A(version_)");
    static final Symbol OFFSET =
        internKeyword("OFFSET");
    /**
     * 14 and 29 are the positions of the A in each ~A of INDEX_TEMPLATE. 'CREATE INDEX ' is 13
     * characters, so the first ~ sits at 13. After that ~A and the 13 characters of '_version_ ON
     * ', the second ~ sits at 28.
     */
    static final LispInteger INDEX_NAME_OFFSET =
        Fixnum.constants[14];
    static final LispInteger TABLE_NAME_OFFSET =
        Fixnum.constants[29];
    static final Symbol WRITE_STRING =
        Symbol.WRITE_STRING;
    static final LispObject PREFIX =
        new SimpleString("CREATE INDEX ");
    static final Symbol PRINC =
        Symbol.PRINC;
    static final LispObject MIDDLE =
        new SimpleString("_version_ ON ");
    static final LispObject SUFFIX =
        new SimpleString("(version_)");

    public transformer_tmpJE1MKS8D_74() {
        super(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[] {
            new ArgumentListProcessor.OptionalParam(true, NIL),
            new ArgumentListProcessor.OptionalParam(true, NIL) },
            new ArgumentListProcessor.KeywordParam[0], false,
                                      false, T));
        getArgumentListProcessor().setFunction(this);
    }

    // Compiled form of INDEX_TEMPLATE: args[0] is the stream, args[1]/args[3]
    // the two values with args[2]/args[4] telling whether they were supplied.
    @Override
    public LispObject execute(LispObject[] args) {
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        // Both values are checked before anything is written, so a missing one signals
        // FORMAT-ERROR with no partial output. The offset points the report at the directive that
        // had no value.
        LispObject index_name =
            args[2] != NIL ? args[1] : thread.execute(ERROR, FORMAT_ERROR,
                    COMPLAINT, MISSING_ARGUMENT, CONTROL_STRING, INDEX_TEMPLATE,
                    OFFSET, INDEX_NAME_OFFSET);
        LispObject table_name =
            args[4] != NIL ? args[3] : thread.execute(ERROR, FORMAT_ERROR,
                    COMPLAINT, MISSING_ARGUMENT, CONTROL_STRING, INDEX_TEMPLATE,
                    OFFSET, TABLE_NAME_OFFSET);
        // Every piece goes to args[0]. PRINC writes values without escapes, so a string name
        // orders yields CREATE INDEX orders_version_ ON orders(version_).
        thread.execute(WRITE_STRING, PREFIX, args[0]);
        thread.execute(PRINC, index_name, args[0]);
        thread.execute(WRITE_STRING, MIDDLE, args[0]);
        thread.execute(PRINC, table_name, args[0]);
        thread.execute(WRITE_STRING, SUFFIX, args[0]);
        // args[5] holds the arguments left after the two values; FORMAT expects its control
        // function to return these.
        return args[5];
    }
}
