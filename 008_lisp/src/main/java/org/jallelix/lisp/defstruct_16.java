/*
 * Builds a 15-element array from the keyword arguments :NAME through :INHERITED-ACCESSORS. The
 * value for each keyword is stored at that keyword's position in the constructor's list. The
 * ArgumentListProcessor made in the public constructor has no required or optional parameters and
 * fifteen keyword entries. processArgs turns a call's arguments into the prepared array, which the
 * method copies slot by slot. The DD- accessor expanders read this vector at fixed indexes, such
 * as 0 for :NAME, 9 for :PREDICATE and 14 for :INHERITED-ACCESSORS.
 */
package org.jallelix.lisp;

// Collects the keyword arguments into a 15-element structure description vector.
public final class defstruct_16 extends CompiledClosure
{
    /**
     * This must match the number of keyword entries, because slots 0 through 14 are each filled
     * from prepared.
     */
    static final LispInteger ARRAY_SIZE = (LispInteger)Fixnum.constants[15];
    static final Symbol MAKE_ARRAY = Symbol.MAKE_ARRAY;

    @Override
    public final LispObject execute(LispObject[] args)
    {
        // prepared[i] is copied into slot i. Reordering or inserting keywords in the constructor
        // therefore moves the slots that the DD- expanders read by fixed index.
        LispObject[] prepared = processArgs(args, null);
        // MAKE-ARRAY is called through the current thread with size 15.
        LispObject array = LispThread.currentThread().execute(MAKE_ARRAY, ARRAY_SIZE);
        array.aset(0, prepared[0]);
        array.aset(1, prepared[1]);
        array.aset(2, prepared[2]);
        array.aset(3, prepared[3]);
        array.aset(4, prepared[4]);
        array.aset(5, prepared[5]);
        array.aset(6, prepared[6]);
        array.aset(7, prepared[7]);
        array.aset(8, prepared[8]);
        array.aset(9, prepared[9]);
        array.aset(10, prepared[10]);
        array.aset(11, prepared[11]);
        array.aset(12, prepared[12]);
        array.aset(13, prepared[13]);
        array.aset(14, prepared[14]);
        return array;
    }

    public defstruct_16()
    {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] {new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("NAME")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("CONC-NAME")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DEFAULT-CONSTRUCTOR")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("CONSTRUCTORS")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("COPIER")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("INCLUDE")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("TYPE")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("NAMED")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("INITIAL-OFFSET")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("PREDICATE")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("PRINT-FUNCTION")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("PRINT-OBJECT")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DIRECT-SLOTS")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("SLOTS")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("INHERITED-ACCESSORS"))}, true, false, null));
    }

    /**
     * The processor is handed to the superclass first and then linked back to this function by
     * setFunction, which needs this object to exist already.
     */
    private defstruct_16(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
