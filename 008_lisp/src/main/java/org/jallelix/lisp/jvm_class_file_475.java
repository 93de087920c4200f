/*
 * Builds CONSTANT-VALUE-ATTRIBUTE structures from keyword arguments. An ArgumentListProcessor
 * parses :NAME, :FINALIZER and :WRITER into an array in declaration order. execute passes the
 * three values to MAKE-STRUCTURE in that same order, so name fills slot 0 and finalizer slot 1,
 * the indexes the installed readers use.
 */
package org.jallelix.lisp;

/** Constructor for CONSTANT-VALUE-ATTRIBUTE structures (&key name finalizer writer). */
public final class jvm_class_file_475 extends CompiledClosure {
    static final Symbol CONSTANT_VALUE_ATTRIBUTE;
    static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");

    static {
        CONSTANT_VALUE_ATTRIBUTE = Lisp.internInPackage("CONSTANT-VALUE-ATTRIBUTE", "JVM");
    }

    @Override
    public final LispObject execute(LispObject[] args) {
        LispObject[] values = processArgs(args, null);
        return LispThread.currentThread().execute(MAKE_STRUCTURE, CONSTANT_VALUE_ATTRIBUTE, values[0], values[1], values[2]);
    }

    public jvm_class_file_475() {
        this(createProcessor());
    }

    private jvm_class_file_475(ArgumentListProcessor processor) {
        super(processor);
        // Links the processor to this function; this happens here because the object only exists
        // once super has run.
        processor.setFunction(this);
    }

    private static ArgumentListProcessor createProcessor() {
        ArgumentListProcessor.OptionalParam[] optionals = new ArgumentListProcessor.OptionalParam[0];
        ArgumentListProcessor.KeywordParam[] keywords = new ArgumentListProcessor.KeywordParam[3];
        // :NAME defaults to the string "ConstantValue"; :FINALIZER and :WRITER default to NIL.
        keywords[0] = new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("\"ConstantValue\""),
                Lisp.internKeyword("NAME"));
        keywords[1] = new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("FINALIZER"));
        keywords[2] = new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("WRITER"));
        return new ArgumentListProcessor(null, 0, optionals, keywords, true, false, null);
    }
}
