/*
 * Runs one regex test and prints its outcome to standard output. It compiles the pattern with
 * COMPILE-STR, builds a register vector sized for that matcher, and runs MATCH-STR-ALL-PARMS from
 * position 0 to the string's length. It then prints the four returned values: match flag, start,
 * end and registers. With verbose set, it also prints a trace header and a line that compares the
 * outcome with expectMatch. On a match it walks every register, printing its bounds and, for
 * matched registers, its characters between quotes. All text goes through FORMAT with T, using
 * control closures built once in the static block.
 */
package org.jallelix.lisp;

public final class retest_tmpJ59338J2_1 extends CompiledClosure
{

    /**
     * These fields hold closure instances that are passed to FORMAT as its control argument.
     * FORMAT calls each one with the stream and the remaining arguments instead of parsing a
     * control string.
     */
    static final LispObject TRACE_INPUT;
    static final LispObject TRACE_LINE;
    static final LispObject PRINT_NO_MATCH;
    static final LispObject PRINT_MATCH_RESULT;
    static final LispObject PRINT_START_NO_MATCH;
    static final LispObject PRINT_MATCH_NO_START;
    static final LispObject DEBUG_MATCHED;
    static final LispObject DEBUG_NO_MATCH;
    static final LispObject WRITE_SUBSTR_OPEN_HELPER;
    static final LispObject PRINT_REG;
    static final LispObject WRITE_QUOTE;
    static final Symbol REGISTER_MATCHED_P;
    static final Symbol PRINC;
    static final Symbol CHAR;
    static final Symbol ARRAY_DIMENSION;
    static final Symbol LENGTH;
    static final LispInteger ZERO;
    static final Symbol MATCHER_NUMREGS;
    static final Symbol MAKE_REGS;
    static final Symbol MATCH_STR_ALL_PARMS;
    static final Symbol COMPILE_STR;
    static final Symbol FORMAT;

    public final LispObject execute(LispObject objects[])
    {
        // args holds the pattern, the string, the expected-match flag and the optional verbose
        // flag, which defaults to NIL.
        LispObject args[] = processArgs(objects, null);
        LispThread thread = LispThread.currentThread();
        LispObject pattern = args[0];
        LispObject string = args[1];
        LispObject expectMatch = args[2];
        LispObject verbose = args[3];
        if(verbose != Lisp.NIL)
        {
            thread.execute(FORMAT, Lisp.T, TRACE_INPUT, pattern, string);
            thread.execute(FORMAT, Lisp.T, TRACE_LINE);
        }
        LispObject matcher = thread.execute(COMPILE_STR, pattern);
        thread._values = null;
        // A NIL matcher ends the test after one FORMAT call, before any register vector is made.
        if(matcher == Lisp.NIL)
        {
            thread.execute(FORMAT, Lisp.T, PRINT_NO_MATCH);
            thread._values = null;
            return Lisp.NIL;
        }
        thread._values = null;
        // The register vector is sized by MATCHER-NUMREGS for this matcher. Slots 4 and 6 are
        // filled next because they depend on the string length.
        LispObject matchArgs[] = {
            matcher, string, thread.execute(MAKE_REGS, thread.execute(MATCHER_NUMREGS, matcher)), ZERO, null, Lisp.T, null, Lisp.NIL, Lisp.NIL
        };
        // The end position is LENGTH minus a start of 0, so a 5-character string gives 5. LENGTH
        // must return a Fixnum, or the cast throws ClassCastException.
        matchArgs[4] = LispInteger.getInstance(((Fixnum)thread.execute(LENGTH, string)).value - 0);
        matchArgs[6] = ((Fixnum)thread.execute(LENGTH, string)).value - 0 == ((Fixnum)thread.execute(LENGTH, string)).value ? Lisp.T : Lisp.NIL;
        thread._values = null;
        LispObject result = thread.execute(MATCH_STR_ALL_PARMS, matchArgs);
        LispObject values[] = thread._values;
        // Falls back to getValues when the match call left fewer than four values in _values,
        // because values[0..3] are read below.
        if(values == null || values.length < 4)
            values = thread.getValues(result, 4);
        LispObject matched = values[0];
        LispObject matchStart = values[1];
        LispObject matchEnd = values[2];
        LispObject regs = values[3];
        thread._values = null;
        thread.execute(FORMAT, Lisp.T, PRINT_MATCH_RESULT, matched, matchStart, matchEnd, regs);
        // A disagreement between expectMatch and the outcome is reported first. Only when they
        // agree does the matched or unmatched debug message print.
        if(verbose != Lisp.NIL)
            if(expectMatch != Lisp.NIL && matched == Lisp.NIL)
                thread.execute(FORMAT, Lisp.T, PRINT_START_NO_MATCH);
            else
            if(expectMatch == Lisp.NIL && matched != Lisp.NIL)
                thread.execute(FORMAT, Lisp.T, PRINT_MATCH_NO_START);
            else
            if(matched != Lisp.NIL)
                thread.execute(FORMAT, Lisp.T, DEBUG_MATCHED);
            else
                thread.execute(FORMAT, Lisp.T, DEBUG_NO_MATCH);
        // Registers are printed only after a successful match; a failed match returns here.
        if(matched == Lisp.NIL)
            return Lisp.NIL;
        // print every register and, when it matched, its substring
        LispObject index = ZERO;
        // ARRAY-DIMENSION on axis 0 gives the register count, and a count of 0 skips the loop.
        // Example: with 2 registers the loop prints indices 0 and 1, then stops when counter
        // reaches 2.
        LispObject regCount = thread.execute(ARRAY_DIMENSION, regs, ZERO);
        LispObject counter = ZERO;
        if(regCount.isGreaterThan(0))
        {
            while(true)
            {
                // Each slot is read with SVREF, so regs must be a simple vector. Each slot is a
                // cons whose car is printed as the start and whose cdr is printed as the end.
                LispObject regStart = regs.SVREF(index.intValue()).car();
                LispObject regEnd = regs.SVREF(index.intValue()).cdr();
                thread.execute(FORMAT, Lisp.T, PRINT_REG, index, regStart, regEnd);
                // The REG line is printed for every register, but REGISTER-MATCHED-P decides
                // whether its substring follows.
                LispObject regMatched = thread.execute(REGISTER_MATCHED_P, regs, index);
                thread._values = null;
                if(regMatched != Lisp.NIL)
                {
                    thread.execute(FORMAT, Lisp.T, WRITE_SUBSTR_OPEN_HELPER);
                    LispObject pos = regStart;
                    // Prints characters from regStart up to but not including regEnd, one at a
                    // time with PRINC. Example: start 2 and end 4 print characters 2 and 3. When
                    // start >= end, only the closing quote appears.
                    while(true)
                    {
                        if(pos.isGreaterThanOrEqualTo(regEnd))
                        {
                            // Polling Lisp.interrupted in both loops lets a pending interrupt be
                            // handled while long registers print.
                            if(Lisp.interrupted)
                                Lisp.handleInterrupt();
                            thread.execute(FORMAT, Lisp.T, WRITE_QUOTE);
                            break;
                        }
                        thread.execute(PRINC, thread.execute(CHAR, string, pos));
                        pos = pos.incr();
                        if(Lisp.interrupted)
                            Lisp.handleInterrupt();
                    }
                }
                counter = counter.incr();
                // index follows counter, so the next pass reads the next slot.
                index = counter;
                if(!counter.isLessThan(regCount))
                    break;
                if(Lisp.interrupted)
                    Lisp.handleInterrupt();
            }
        }
        // Returns NIL whether or not the match succeeded; the results exist only as printed
        // output.
        return Lisp.NIL;
    }

    public retest_tmpJ59338J2_1()
    {
        // Three required parameters plus one optional with default NIL and no supplied-p flag give
        // args a length of four.
        super(new ArgumentListProcessor(null, 3, new ArgumentListProcessor.OptionalParam[] { new ArgumentListProcessor.OptionalParam(false, Lisp.NIL) }, new ArgumentListProcessor.KeywordParam[0], false, false, null));
        getArgumentListProcessor().setFunction(this);
    }

    static 
    {
        // The regex entry points are interned in the LISPBUILDER-REGEX package. The FORMAT control
        // closures are created once here and shared by every call.
        FORMAT = Symbol.FORMAT;
        COMPILE_STR = Lisp.internInPackage("COMPILE-STR", "LISPBUILDER-REGEX");
        MATCH_STR_ALL_PARMS = Lisp.internInPackage("MATCH-STR-ALL-PARMS", "LISPBUILDER-REGEX");
        MAKE_REGS = Lisp.internInPackage("MAKE-REGS", "LISPBUILDER-REGEX");
        MATCHER_NUMREGS = Lisp.internInPackage("MATCHER-NUMREGS", "LISPBUILDER-REGEX");
        ZERO = Fixnum.constants[0];
        LENGTH = Symbol.LENGTH;
        ARRAY_DIMENSION = Symbol.ARRAY_DIMENSION;
        REGISTER_MATCHED_P = Lisp.internInPackage("REGISTER-MATCHED-P", "LISPBUILDER-REGEX");
        PRINC = Symbol.PRINC;
        CHAR = Symbol.CHAR;
        WRITE_QUOTE = new retest_tmpJ59338J2_12();
        WRITE_SUBSTR_OPEN_HELPER = new retest_tmpJ59338J2_11();
        PRINT_REG = new retest_tmpJ59338J2_10();
        DEBUG_NO_MATCH = new retest_tmpJ59338J2_9();
        DEBUG_MATCHED = new retest_tmpJ59338J2_8();
        PRINT_MATCH_NO_START = new retest_tmpJ59338J2_7();
        PRINT_START_NO_MATCH = new retest_tmpJ59338J2_6();
        PRINT_MATCH_RESULT = new retest_tmpJ59338J2_5();
        PRINT_NO_MATCH = new retest_tmpJ59338J2_4();
        TRACE_LINE = new retest_tmpJ59338J2_3();
        TRACE_INPUT = new retest_tmpJ59338J2_2();
    }
}
