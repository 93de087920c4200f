/*
 * Implements SCAN-NUM, which reads one or two decimal digits from the scanner and returns their
 * integer value. If the first character is not a digit, it is pushed back with UNGETCHAR and the
 * character itself is returned. Callers therefore tell a number from a stopping character by type,
 * as SCAN-RANGE-BOUNDS does with numberp. At most two digits are taken, so a third digit is left
 * for the next read.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class parser_tmpTWZSEZ84_5 extends CompiledPrimitive
{
    static final Symbol DIGIT_CHAR_P_SYMBOL = Symbol.DIGIT_CHAR_P;
    static final Symbol RE_SCANNER_SYMBOL = internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
    static final Symbol REQUIRE_TYPE_SYMBOL = internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol FIXNUM_SYMBOL = Symbol.FIXNUM;
    static final Symbol PARSE_INTEGER_SYMBOL = Symbol.PARSE_INTEGER;
    static final Symbol CONCATENATE_TO_STRING_SYMBOL = internInPackage("CONCATENATE-TO-STRING", "SYSTEM");
    static final Symbol UNGETCHAR_SYMBOL = internInPackage("UNGETCHAR", "LISPBUILDER-REGEX");
    static final Symbol NEXTCHAR_SYMBOL = internInPackage("NEXTCHAR",  "LISPBUILDER-REGEX");

    public parser_tmpTWZSEZ84_5() {
        super(internInPackage("SCAN-NUM", "LISPBUILDER-REGEX"),
              readObjectFromString("(SCANNER)"));
    }

    @Override
    public LispObject execute(LispObject scanner) {
        LispThread currentThread = LispThread.currentThread();
        // (let ((c (nextchar scanner)))
        LispObject c = currentThread.execute(NEXTCHAR_SYMBOL, scanner);
        // (if (digit-char-p c)
        currentThread._values = null;
        // DIGIT-CHAR-P is called with its default radix, so only 0-9 count as digits.
        if (currentThread.execute(DIGIT_CHAR_P_SYMBOL, c) != NIL) {
            // (if (> (re-scanner-end scanner) (re-scanner-pos scanner))
            currentThread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
            // Slot 1 is the position and slot 2 is the end; a second character is read only while
            // position < end, so a digit that ends the pattern is parsed alone without reading
            // past the end.
            LispObject re_scanner_pos = scanner.getSlotValue_1();
            currentThread.execute(REQUIRE_TYPE_SYMBOL, re_scanner_pos, FIXNUM_SYMBOL);
            // re-scanner-end(scanner)
            currentThread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
            LispObject re_scanner_end = scanner.getSlotValue_2();
            currentThread.execute(REQUIRE_TYPE_SYMBOL, re_scanner_end, FIXNUM_SYMBOL);
            if (re_scanner_pos.isLessThan(re_scanner_end)) {
                // (let ((ch2 (nextchar scanner)))
                LispObject ch2 = currentThread.execute(NEXTCHAR_SYMBOL, scanner);
                // (if (digit-char-p ch2)
                currentThread._values = null;
                // For example, in "{12,": c is #\1 and ch2 is #\2, each is turned into a
                // one-character string, they are joined into "12", and PARSE-INTEGER returns 12.
                if (currentThread.execute(DIGIT_CHAR_P_SYMBOL, ch2) != NIL) {
                    // (parse-integer (concatenate-to-string (list (string c) (string ch2)))))
                    LispObject cDesignator = c.STRING();
                    LispObject ch2Designator = ch2.STRING();
                    LispObject alist = new Cons(cDesignator, new Cons(ch2Designator));
                    LispObject concatenatedString = currentThread.execute(CONCATENATE_TO_STRING_SYMBOL, alist);
                    return currentThread.execute(PARSE_INTEGER_SYMBOL, concatenatedString);
                } else {
                    // ; Current character - unget, advance
                    // (ungetchar scanner)
                    currentThread.execute(UNGETCHAR_SYMBOL, scanner);
                    currentThread._values = null;

                    // (parse-integer (string c)))
                    return currentThread.execute(PARSE_INTEGER_SYMBOL, c.STRING());
                }
            } else {
                // (parse-integer (string c)))
                return currentThread.execute(PARSE_INTEGER_SYMBOL, c.STRING());
            }
        } else {
            // ; Current character - unget. Advance
            // (ungetchar scanner)
            currentThread.execute(UNGETCHAR_SYMBOL, scanner);
            currentThread._values = null;
            // The position is back before c, so the same character is read again by whoever calls
            // NEXTCHAR next.
            return c;
        }
    }
}
