/*
 * Builds its result by calling FORMAT with a NIL destination, a lexer_tmp1L8FLB9T_5 instance as
 * the control, and LFUN9413 applied to x and then to y.
 */
package org.jallelix.lisp;

public final class lexer_tmp1L8FLB9T_4 extends CompiledPrimitive {
  final static Symbol FORMAT = Symbol.FORMAT;
  final static LispObject PAIR_FN = new lexer_tmp1L8FLB9T_5();

  public final LispObject execute(LispObject arg_x, LispObject arg_y) {
    LispThread thread = LispThread.currentThread();
    // (format nil <compiled control> x' y')
    LispObject tmp2 = FORMAT;
    LispObject tmp3 = Lisp.NIL;
    LispObject tmp4 = PAIR_FN;
    LispObject tmp5 = lexer_tmp1L8FLB9T_1.LFUN9413.execute(arg_x);
    LispObject tmp6 = lexer_tmp1L8FLB9T_1.LFUN9413.execute(arg_y);
    // Resets multiple-value state left by the LFUN9413 calls before FORMAT runs.
    thread._values = null;
    return thread.execute(tmp2,tmp3,tmp4,tmp5,tmp6);
  }

  // Constructor
  public lexer_tmp1L8FLB9T_4() {
    // Registers the function as PAIR-UP with lambda list (X Y).
    super(Lisp.internInPackage("PAIR-UP","FCDB"),Lisp.readObjectFromString("(X Y)"));
  }
}
