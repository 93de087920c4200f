/*
 * When the car and cdr of vector slot n are both numbers, returns whether start <= end, so (2 . 5)
 * is true. Otherwise, for example with (NIL . 5), it returns NIL.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_123 extends CompiledPrimitive {
  public macs_tmpXKR57X1B_123() {
    super(Lisp.internInPackage("REGISTER-MATCHED-P", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(REGS N)"));
  }
  public LispObject execute(LispObject regs, LispObject n) {
    return ((regs.SVREF(n.intValue()).car().NUMBERP()!=Lisp.NIL) && (regs.SVREF(n.intValue()).cdr().NUMBERP()!=Lisp.NIL)) ? regs.SVREF(n.intValue()).car().IS_LE(regs.SVREF(n.intValue()).cdr()) : Lisp.NIL;
  }
}
