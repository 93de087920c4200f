/*
 * Implements SCAN-RANGE-BOUNDS, which parses what follows the '{' of a repetition and returns a
 * cons of lower and upper bound. {n} gives (n . n), {n,} gives (n . NIL), and {n,m} gives the
 * smaller and the larger of the two numbers. Numbers come from SCAN-NUM and separators from
 * NEXTCHAR, both moving the same scanner position. Each error is a throw to REGEX-PARSE-ERROR
 * carrying a format string and its arguments. Scanner slot 0 is read as the pattern string, slot 1
 * as the position and slot 2 as the end.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class parser_tmpTWZSEZ84_7 extends CompiledPrimitive
{
    static final Symbol SCAN_NUM_SYMBOL = internInPackage("SCAN-NUM", "LISPBUILDER-REGEX");
    static final Symbol REQUIRE_TYPE_SYMBOL = internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol RE_SCANNER_SYMBOL = internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
    static final Symbol FIXNUM_SYMBOL = Symbol.FIXNUM;
    static final Symbol REGEX_PARSE_ERROR_SYMBOL = internInPackage("REGEX-PARSE-ERROR", "LISPBUILDER-REGEX");
    static final AbstractString  RANGE_UNEXPECTED_END_MESSAGE =
      new SimpleString("Range pattern {nn,nn}: Unexpected end of pattern ~S");
    static final Symbol STRING_SYMBOL = Symbol.STRING;
    static final LispInteger ZERO = Fixnum.ZERO;
    static final Symbol NEXTCHAR_SYMBOL = internInPackage("NEXTCHAR", "LISPBUILDER-REGEX");
    static final AbstractString RANGE_SEPARATOR_MESSAGE =
      new SimpleString("Range pattern {nn,nn}: ',' or '}' expected in pattern ~S at ~D, encountered ~S");
    static final AbstractString RANGE_CLOSE_MESSAGE =
      new SimpleString("Range pattern {nn,nn}: '}' expected in pattern ~S at ~D");

    
    public parser_tmpTWZSEZ84_7() {
        super(internInPackage("SCAN-RANGE-BOUNDS", "LISPBUILDER-REGEX"),
              readObjectFromString("(SCANNER)"));
    }

    @Override
    public LispObject execute(LispObject scanner)
    {
        LispThread thread = LispThread.currentThread();
        // minoccur is either an integer or the non-digit character that SCAN-NUM pushed back; for
        // "{,5}" it is #\, and the position has not moved.
        LispObject minoccur = thread.execute(SCAN_NUM_SYMBOL, scanner);
        thread._values = null;
        // (if (< (re-scanner-pos scanner) (re-scanner-end scanner))
        thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
        LispObject re_scanner_pos = scanner.getSlotValue_1();
        thread.execute(REQUIRE_TYPE_SYMBOL, re_scanner_pos, FIXNUM_SYMBOL);
        thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
        LispObject re_scanner_end = scanner.getSlotValue_2();
        thread.execute(REQUIRE_TYPE_SYMBOL, re_scanner_end, FIXNUM_SYMBOL);
        // This end check runs before the separator is read, so for a pattern ending in "{3" the
        // unexpected-end error is thrown with the pattern as its single format argument.
        if (re_scanner_pos.isGreaterThanOrEqualTo(re_scanner_end)) {
            thread._values = null;
            thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
            LispObject pattern = scanner.getSlotValue_0();
            thread.execute(REQUIRE_TYPE_SYMBOL, pattern, STRING_SYMBOL);
            thread.throwToTag(REGEX_PARSE_ERROR_SYMBOL, new Cons(RANGE_UNEXPECTED_END_MESSAGE, new Cons(pattern)));
        }
        
        // (setf minoccur (or minoccur 0))
        if (!minoccur.numberp()) {
            // A character result means no lower bound was written, so "{,5}" gets a lower bound of
            // 0.
            minoccur = ZERO;
        }
        // (let* ((c (nextchar scanner))
        thread._values = null;
        // This reads either the character that SCAN-NUM pushed back or the one that follows the
        // digits.
        LispObject c = thread.execute(NEXTCHAR_SYMBOL, scanner);
        // (if (not (or (char= c #\,) (char= c #\})))
        thread._values = null;
        // Only ',' or '}' may follow the lower bound; for "{3x}" the error gets the pattern, the
        // position just after x, and x itself.
        if ((LispCharacter.getValue(c) != ',') && (LispCharacter.getValue(c) != '}')) {
            thread._values = null;
            thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
            LispObject pattern = scanner.getSlotValue_0();
            thread.execute(REQUIRE_TYPE_SYMBOL, pattern, STRING_SYMBOL);
            thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
            LispObject pos = scanner.getSlotValue_1();
            thread.execute(REQUIRE_TYPE_SYMBOL, pos, FIXNUM_SYMBOL);
            thread.throwToTag(REGEX_PARSE_ERROR_SYMBOL,
              new Cons(RANGE_SEPARATOR_MESSAGE,
                new Cons(pattern,
                  new Cons(pos,
                    new Cons(c)))));
        }
        thread._values = null;
        if (LispCharacter.getValue(c) == '}') {
            // For example, "{4}" returns (4 . 4).
            return new Cons(minoccur, minoccur); // When given {nn}, will give nn-nn repetitions
        } else {
            // (let ((maxoccur (scan-num scanner)))
            LispObject maxoccur = thread.execute(SCAN_NUM_SYMBOL, scanner);
            // (if (null maxoccur)
            thread._values = null;
            // A non-number means the character after the comma was not a digit, and only '}' is
            // accepted then, giving an open upper bound.
            if (!maxoccur.numberp()) {
                // no upper bound: the character returned by scan-num must be the closing brace
                if (LispCharacter.getValue(maxoccur) != '}') {
                    thread._values = null;
                    thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
                    LispObject pattern = scanner.getSlotValue_0();
                    thread.execute(REQUIRE_TYPE_SYMBOL, pattern, STRING_SYMBOL);
                    thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
                    LispObject pos = scanner.getSlotValue_1();
                    thread.execute(REQUIRE_TYPE_SYMBOL, pos, FIXNUM_SYMBOL);
                    thread.throwToTag(REGEX_PARSE_ERROR_SYMBOL,
                      new Cons(RANGE_CLOSE_MESSAGE,
                        new Cons(pattern,
                          new Cons(pos))));
                }
                // SCAN-NUM pushed the '}' back, so it has to be read again here to move past it;
                // "{2,}" then returns (2 . NIL).
                thread.execute(NEXTCHAR_SYMBOL, scanner); // consume }
                thread._values = null;
                return new Cons(minoccur, NIL);
            }
            // (if (< (re-scanner-pos scanner) (re-scanner-end scanner))
            thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
            re_scanner_pos = scanner.getSlotValue_1();
            thread.execute(REQUIRE_TYPE_SYMBOL, re_scanner_pos, FIXNUM_SYMBOL);
            thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
            re_scanner_end = scanner.getSlotValue_2();
            thread.execute(REQUIRE_TYPE_SYMBOL, re_scanner_end, FIXNUM_SYMBOL);
            // This second end check catches a pattern such as "{2,5" that stops right after the
            // upper bound.
            if (re_scanner_pos.isGreaterThanOrEqualTo(re_scanner_end)) {
                thread._values = null;
                thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
                LispObject pattern = scanner.getSlotValue_0();
                thread.execute(REQUIRE_TYPE_SYMBOL, pattern, STRING_SYMBOL);
                thread.throwToTag(REGEX_PARSE_ERROR_SYMBOL, 
                  new Cons(RANGE_UNEXPECTED_END_MESSAGE, 
                    new Cons(pattern)));
            }
            thread._values = null;
            c = thread.execute(NEXTCHAR_SYMBOL, scanner);

            thread._values = null;
            // Because SCAN-NUM takes at most two digits, "{2,345}" reads 34 as the bound and then
            // finds '5' here, so the missing-'}' error is thrown.
            if (LispCharacter.getValue(c) != '}') {
                // closing brace expected after the upper bound
                thread._values = null;
                thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
                LispObject pattern = scanner.getSlotValue_0();
                thread.execute(REQUIRE_TYPE_SYMBOL, pattern, STRING_SYMBOL);
                thread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
                LispObject pos = scanner.getSlotValue_1();
                thread.execute(REQUIRE_TYPE_SYMBOL, pos, FIXNUM_SYMBOL);
                thread.throwToTag(REGEX_PARSE_ERROR_SYMBOL,
                  new Cons(RANGE_CLOSE_MESSAGE,
                    new Cons(pattern,
                      new Cons(pos))));
            }
            thread._values = null;
            
            // (min minoccur maxoccur) . (max minoccur maxoccur)
            LispObject lower = maxoccur.isGreaterThanOrEqualTo(minoccur) ? minoccur : maxoccur;
            return new Cons(lower, maxoccur.isLessThanOrEqualTo(minoccur) ? minoccur : maxoccur);
        }
    }
}
