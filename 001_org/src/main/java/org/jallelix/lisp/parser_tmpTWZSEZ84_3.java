/*
 * Implements UNGETCHAR for a scanner, lowering its position by one so that the character just read
 * is read again by the next call. The position is read from slot 1 and written back through the
 * setf function of RE-SCANNER-POS.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class parser_tmpTWZSEZ84_3 extends CompiledPrimitive
{
    static final Symbol REQUIRE_TYPE_SYMBOL = internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol RE_SCANNER_SYMBOL = internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
    static final Symbol FIXNUM_SYMBOL = Symbol.FIXNUM;
    static final Symbol RE_SCANNER_POS_SYMBOL = internInPackage("RE-SCANNER-POS", "LISPBUILDER-REGEX");

    public parser_tmpTWZSEZ84_3() {
        super(internInPackage("UNGETCHAR", "LISPBUILDER-REGEX"),
              readObjectFromString("(SCANNER)"));
    }

    @Override
    public LispObject execute(LispObject scanner) {
        LispThread currentThread = LispThread.currentThread();
        // (decf (re-scanner-pos scanner))))
        currentThread.execute(REQUIRE_TYPE_SYMBOL, scanner, RE_SCANNER_SYMBOL);
        // Slot 1 holds the position, and it is type-checked as a fixnum before the arithmetic,
        // just as the scanner itself is checked as a RE-SCANNER before the slot read.
        LispObject rsPos = scanner.getSlotValue_1();
        currentThread.execute(REQUIRE_TYPE_SYMBOL, rsPos, FIXNUM_SYMBOL);
        LispObject tmp = rsPos.subtract(1);
        // store the decremented value through the setf function of re-scanner-pos
        LispObject rsPosSetfFunction = RE_SCANNER_POS_SYMBOL.getSymbolSetfFunctionOrDie();
        // The setf function takes the new value first and the scanner second; with a position of 5
        // it stores 4, and whatever the setf returns is the result.
        return currentThread.execute(rsPosSetfFunction, tmp, scanner);
    }
}
