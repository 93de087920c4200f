/*
 * Implements SCAN-STR: it takes a matcher, a string and keyword options, fills in each option that
 * was not supplied, and forwards nine arguments to SCAN-STR-ALL-PARMS. The defaults are computed
 * at run time, and LENGTH here is an end position within the string, defaulting to the string's
 * length.
 */
package org.jallelix.lisp;

public final class regex_tmp3PTA0RMT_21 extends CompiledClosure {
    static final Symbol SCAN_STR_ALL_PARMS = Lisp.internInPackage("SCAN-STR-ALL-PARMS", "LISPBUILDER-REGEX");
    static final Symbol MAKE_REGS_SYM = Lisp.internInPackage("MAKE-REGS", "LISPBUILDER-REGEX");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol MATCHER = Lisp.internInPackage("MATCHER", "LISPBUILDER-REGEX");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    
    public regex_tmp3PTA0RMT_21() {
        // Processed arguments: 0 matcher, 1 string, 2 :REGS, 3 its supplied flag, 4 :START
        // (default 0), 5 :LENGTH, 6 its flag, 7 :START-IS-ANCHOR, 8 its flag, 9 :END-IS-ANCHOR, 10
        // its flag, 11 :ACCEPTFN, 12 :HOOKS.
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("REGS")), new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("START")), new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("LENGTH")), new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("START-IS-ANCHOR")), new ArgumentListProcessor.KeywordParam(true, Lisp.NIL, Lisp.internKeyword("END-IS-ANCHOR")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("ACCEPTFN")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("HOOKS")) }, true, false, null));
    }
    
    private regex_tmp3PTA0RMT_21(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    @Override
    public final LispObject execute(final LispObject[] array) {
        final LispObject[] args = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        LispObject regs;
        // The supplied flags, not the values, decide whether a default applies, so an explicit NIL
        // for :REGS, :LENGTH or an anchor flag is passed on as NIL.
        if (args[3] != Lisp.NIL) {
            regs = args[2];
        }
        else {
            final Symbol makeRegs = regex_tmp3PTA0RMT_21.MAKE_REGS_SYM;
            // REQUIRE-TYPE is called on the first argument with MATCHER before a slot of it is
            // read to size the new registers.
            currentThread.execute(regex_tmp3PTA0RMT_21.REQUIRE_TYPE, args[0], regex_tmp3PTA0RMT_21.MATCHER);
            regs = currentThread.execute(makeRegs, args[0].getSlotValue_2());
        }
        final LispObject regsValue = regs;
        final LispObject length = (args[6] != Lisp.NIL) ? args[5] : currentThread.execute(regex_tmp3PTA0RMT_21.LENGTH, args[1]);
        // The default start anchor is true only when start equals 0.
        final LispObject startIsAnchor = (args[8] != Lisp.NIL) ? args[7] : LispObject.getInstance(args[4].isEqualTo(0));
        // The default end anchor compares the length with the string's length: for "abcd", an
        // omitted :LENGTH gives 4 and T, while :LENGTH 3 gives NIL.
        final LispObject endIsAnchor = (args[10] != Lisp.NIL) ? args[9] : length.IS_E(currentThread.execute(regex_tmp3PTA0RMT_21.LENGTH, args[1]));
        currentThread._values = null;
        final Symbol scanStrAllParms = regex_tmp3PTA0RMT_21.SCAN_STR_ALL_PARMS;
        final LispObject[] scanArgs = new LispObject[9];
        scanArgs[0] = args[0];
        scanArgs[1] = args[1];
        scanArgs[2] = regsValue;
        scanArgs[3] = args[4];
        scanArgs[4] = length;
        scanArgs[5] = startIsAnchor;
        scanArgs[6] = endIsAnchor;
        scanArgs[7] = args[11];
        scanArgs[8] = args[12];
        return currentThread.execute(scanStrAllParms, scanArgs);
    }
}
