/*
 * Compiles a regex tree into a matcher and returns three values: the matcher, the register count
 * and the tree actually compiled. The tree is optionally optimized, turned into instructions, and
 * then into a start instruction plus an instruction list. Closures are generated for that list and
 * linked, and their init functions are gathered. The init functions and the resolved start are
 * wrapped first into an init closure, then into an anchored matcher. When *REGEX-COMPILE-VERBOSE*
 * is true, each intermediate stage is printed to standard output.
 */
package org.jallelix.lisp;

public final class regex_tmp3PTA0RMT_2 extends CompiledClosure {
    static final Symbol COMPUTE_MAX_REGNUM = Lisp.internInPackage("COMPUTE-MAX-REGNUM", "LISPBUILDER-REGEX");
    static final Symbol OPTIMIZE_REGEX_TREE = Lisp.internInPackage("OPTIMIZE-REGEX-TREE", "LISPBUILDER-REGEX");
    static final Symbol SELECT_INSTRUCTIONS = Lisp.internInPackage("SELECT-INSTRUCTIONS", "LISPBUILDER-REGEX");
    static final Symbol GEN_INSTR_LIST = Lisp.internInPackage("GEN-INSTR-LIST", "LISPBUILDER-REGEX");
    static final Symbol REGEX_COMPILE_VERBOSE = Lisp.internInPackage("*REGEX-COMPILE-VERBOSE*", "LISPBUILDER-REGEX");
    static final Symbol FORMAT = Symbol.FORMAT;
    static final Symbol PPRINT = Symbol.PPRINT;
    static final Symbol GEN_CLOSURES = Lisp.internInPackage("GEN-CLOSURES", "LISPBUILDER-REGEX");
    static final Symbol LINK_CLOSURES = Lisp.internInPackage("LINK-CLOSURES", "LISPBUILDER-REGEX");
    static final Symbol MAKE_INIT_CLOSURE = Lisp.internInPackage("MAKE-INIT-CLOSURE", "LISPBUILDER-REGEX");
    static final Symbol REMOVE_IF = Symbol.REMOVE_IF;
    static final Symbol MAP = Symbol.MAP;
    static final Symbol LIST = Symbol.LIST;
    static final Symbol CLOSURE_INFO_INITFN = Lisp.internInPackage("CLOSURE-INFO-INITFN", "LISPBUILDER-REGEX");
    /**
     * Filled by the constructor rather than at class load, and overwritten by each new instance;
     * it holds the function of NULL, used as the REMOVE-IF predicate.
     */
    static LispObject NULL_FN;
    static final Symbol RESOLVE_INSTR = Lisp.internInPackage("RESOLVE-INSTR", "LISPBUILDER-REGEX");
    static final Symbol MAKE_ANCHORED_MATCHER = Lisp.internInPackage("MAKE-ANCHORED-MATCHER", "LISPBUILDER-REGEX");
    static final LispObject INSTR_FORMATTER = new regex_tmp3PTA0RMT_6();
    static final LispObject SECOND_SECTION_FORMATTER = new regex_tmp3PTA0RMT_5();
    static final LispObject FIRST_SECTION_FORMATTER = new regex_tmp3PTA0RMT_4();
    static final LispObject MAX_REGNUM_FORMATTER = new regex_tmp3PTA0RMT_3();
    
    public regex_tmp3PTA0RMT_2() {
        // Takes one required argument, the tree, and the keyword :SIMPLIFYP, which defaults to T;
        // processArgs later yields these as args[0] and args[1].
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("T"), Lisp.internKeyword("SIMPLIFYP")) }, true, false, null));
    }
    
    private regex_tmp3PTA0RMT_2(final ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
        regex_tmp3PTA0RMT_2.NULL_FN = Symbol.NULL.getSymbolFunctionOrDie().resolve();
    }
    
    @Override
    public final LispObject execute(final LispObject[] array) {
        final LispObject[] args = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        final LispObject treeIn = args[0];
        // Registers are counted on the tree as given, before any optimization. If the highest
        // register number is 3, numRegs becomes 4, covering numbers 0 through 3.
        final LispObject maxRegnum = currentThread.execute(regex_tmp3PTA0RMT_2.COMPUTE_MAX_REGNUM, treeIn);
        currentThread._values = null;
        final LispObject numRegs = maxRegnum.incr();
        // Optimization runs only when :SIMPLIFYP is non-NIL; the third returned value is whichever
        // tree was compiled.
        final LispObject tree = (args[1] != Lisp.NIL) ? currentThread.execute(regex_tmp3PTA0RMT_2.OPTIMIZE_REGEX_TREE, treeIn) : treeIn;
        final LispObject instructions = currentThread.execute(regex_tmp3PTA0RMT_2.SELECT_INSTRUCTIONS, tree);
        currentThread._values = null;
        final LispObject genResult = currentThread.execute(regex_tmp3PTA0RMT_2.GEN_INSTR_LIST, instructions);
        final LispObject[] values = currentThread._values;
        // GEN-INSTR-LIST yields two values: the start instruction, later resolved to the entry
        // closure, and the full instruction list, from which closures are generated.
        LispObject[] genValues = values != null && values.length >= 2 ? values : currentThread.getValues(genResult, 2);
        final LispObject startInstr = genValues[0];
        final LispObject instrList = genValues[1];
        currentThread._values = null;
        // Prints in this order: register count, a header, the tree, a header, the instructions,
        // the start instruction, and finally the instruction list.
        if (regex_tmp3PTA0RMT_2.REGEX_COMPILE_VERBOSE.symbolValue(currentThread) != Lisp.NIL) {
            currentThread.execute(regex_tmp3PTA0RMT_2.FORMAT, Lisp.T, regex_tmp3PTA0RMT_2.MAX_REGNUM_FORMATTER, numRegs);
            currentThread.execute(regex_tmp3PTA0RMT_2.FORMAT, Lisp.T, regex_tmp3PTA0RMT_2.FIRST_SECTION_FORMATTER);
            currentThread.execute(regex_tmp3PTA0RMT_2.PPRINT, tree);
            currentThread.execute(regex_tmp3PTA0RMT_2.FORMAT, Lisp.T, regex_tmp3PTA0RMT_2.SECOND_SECTION_FORMATTER);
            currentThread.execute(regex_tmp3PTA0RMT_2.PPRINT, instructions);
            currentThread.execute(regex_tmp3PTA0RMT_2.FORMAT, Lisp.T, regex_tmp3PTA0RMT_2.INSTR_FORMATTER, startInstr);
            currentThread._values = null;
            currentThread.execute(regex_tmp3PTA0RMT_2.PPRINT, instrList);
        }
        currentThread._values = null;
        final LispObject closures = currentThread.execute(regex_tmp3PTA0RMT_2.GEN_CLOSURES, instrList);
        currentThread._values = null;
        // The result of LINK-CLOSURES is discarded; the call must run before the init functions
        // are collected and the start instruction is resolved.
        currentThread.execute(regex_tmp3PTA0RMT_2.LINK_CLOSURES, closures);
        currentThread._values = null;
        final Symbol makeInitClosure = regex_tmp3PTA0RMT_2.MAKE_INIT_CLOSURE;
        // MAP with result type LIST applies CLOSURE-INFO-INITFN to each closure, and REMOVE-IF
        // with NULL then drops the NIL entries, so only closures that have an init function
        // contribute.
        final LispObject initFns = currentThread.execute(regex_tmp3PTA0RMT_2.REMOVE_IF, regex_tmp3PTA0RMT_2.NULL_FN, currentThread.execute(regex_tmp3PTA0RMT_2.MAP, regex_tmp3PTA0RMT_2.LIST, regex_tmp3PTA0RMT_2.CLOSURE_INFO_INITFN.getSymbolFunctionOrDie(), closures));
        // RESOLVE-INSTR looks up the start instruction against the generated closures, giving the
        // entry point handed to the init closure.
        final LispObject resolvedStart = currentThread.execute(regex_tmp3PTA0RMT_2.RESOLVE_INSTR, closures, startInstr);
        currentThread._values = null;
        final LispObject initClosure = currentThread.execute(makeInitClosure, initFns, resolvedStart);
        currentThread._values = null;
        final LispObject matcher = currentThread.execute(regex_tmp3PTA0RMT_2.MAKE_ANCHORED_MATCHER, initClosure);
        currentThread._values = null;
        // setValues makes the matcher the primary value, with the register count and the compiled
        // tree as the second and third values.
        return currentThread.setValues(matcher, numRegs, tree);
    }
}
