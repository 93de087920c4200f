/*
 * Searches a string without anchoring by calling MATCH-STR-ALL-PARMS once per candidate position,
 * passing that position and the count of characters left up to LENGTH. The string, start and
 * length are type-checked first. Each attempt clears the thread's multiple values and reads them
 * again, and the loop polls the Lisp interrupt flag between failed attempts.
 */
package org.jallelix.lisp;

/**
 * SCAN-STR-ALL-PARMS tries a match at each position from start to length, the end position
 * SCAN-STR passes, and returns the first success as four values, or NIL if none matches.
 */
public final class regex_tmp3PTA0RMT_20 extends CompiledPrimitive {
    static final Symbol MATCH_STR_ALL_PARMS = Lisp.internInPackage("MATCH-STR-ALL-PARMS", "LISPBUILDER-REGEX");
    
    public regex_tmp3PTA0RMT_20() {
        super(Lisp.internInPackage("SCAN-STR-ALL-PARMS", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(MATCHER STR REGS START LENGTH START-IS-ANCHOR END-IS-ANCHOR ACCEPTFN HOOKS)"));
    }
    
    @Override
    public final LispObject execute(final LispObject[] array) {
        // Exactly nine arguments are required, in the order of the lambda list given to the
        // superclass.
        if (array.length != 9) {
            argCountError();
        }
        final LispThread currentThread = LispThread.currentThread();
        final LispObject startArg = array[3];
        final LispObject lengthArg = array[4];
        // Only the string, start and length are checked here; the matcher, registers, flags,
        // accept function and hooks are passed through as given.
        if (!(array[1] instanceof AbstractString)) {
            return Lisp.type_error(array[1], Symbol.STRING);
        }
        if (!(startArg instanceof Fixnum)) {
            return Lisp.type_error(startArg, Symbol.FIXNUM);
        }
        if (!(lengthArg instanceof Fixnum)) {
            return Lisp.type_error(lengthArg, Symbol.FIXNUM);
        }
        final int startValue = startArg.intValue();
        final int lengthValue = lengthArg.intValue();
        Symbol tFlag = Symbol.T;
        Symbol nilFlag = Symbol.NIL;
        LispObject position = LispInteger.getInstance(startValue);
        // remaining is the character count handed to each attempt: with start 2 and length 5 it
        // begins at 3.
        LispObject remaining = LispInteger.getInstance(lengthValue - startValue);
        LispInteger.getInstance(lengthValue);
        Symbol resultFlag = Symbol.NIL;
        while (true) {
            currentThread._values = null;
            final int argCount = 9;
            final Symbol matchStrAllParms = regex_tmp3PTA0RMT_20.MATCH_STR_ALL_PARMS;
            final LispObject[] matchArgs = new LispObject[argCount];
            matchArgs[0] = array[0];
            matchArgs[1] = array[1];
            matchArgs[2] = array[2];
            matchArgs[3] = position;
            matchArgs[4] = remaining;
            // The start anchor only holds at the original start position.
            matchArgs[5] = ((array[5] != Lisp.NIL) ? position.IS_E(LispInteger.getInstance(startValue)) : Lisp.NIL);
            matchArgs[6] = array[6];
            matchArgs[7] = array[7];
            matchArgs[8] = array[8];
            final LispObject matchResult = currentThread.execute(matchStrAllParms, matchArgs);
            final LispObject[] values = currentThread._values;
            // Four values are read back from the match; if it left fewer, getValues supplies them
            // from the primary result.
            LispObject[] matchValues = values != null && values.length >= 4 ? values : currentThread.getValues(matchResult, 4);
            final LispObject success = matchValues[0];
            final LispObject value1 = matchValues[1];
            final LispObject value2 = matchValues[2];
            final LispObject value3 = matchValues[3];
            currentThread._values = null;
            final LispObject resultSuccess = success;
            final LispObject resultValue1 = value1;
            final LispObject resultValue2 = value2;
            final LispObject resultValue3 = value3;
            currentThread.setValues(success, value1, value2, value3);
            currentThread._values = null;
            // The first non-NIL success ends the scan and returns all four values of that attempt.
            if (resultSuccess != Lisp.NIL) {
                currentThread._values = null;
                return currentThread.setValues(resultSuccess, resultValue1, resultValue2, resultValue3);
            }
            // With start 2 and length 5, positions 2 through 5 are tried.
            if (position.isGreaterThanOrEqualTo(lengthArg)) {
                break;
            }
            // position rises and remaining falls together, so their sum stays equal to length; at
            // position 5 in the example, remaining is 0.
            position = position.incr();
            remaining = remaining.subtract(1);
            // The interrupt flag is polled once per failed attempt, so a long scan can be
            // interrupted.
            if (!Lisp.interrupted) {
                continue;
            }
            Lisp.handleInterrupt();
        }
        currentThread._values = null;
        // Reached when no position matched; a single NIL is returned after the values slot is
        // cleared.
        return Lisp.NIL;
    }
}
