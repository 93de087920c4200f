package org.jallelix.lisp;

// ### int-to-bytes
// (defun int-to-bytes (x)
//   (labels ((rec (x)
//              (when (zerop x) (return-from rec nil))
//              (multiple-value-bind (x b) (floor x #x100)
//                (cons b (rec x)))))
//     (coerce (nreverse (rec x)) '(vector (unsigned-byte 8)))))
public final class crypto1_util_tmpRBZFL0SB_17 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject x)
  {
    LispThread thread = LispThread.currentThread();

    final Symbol symbol = COERCE_SYM;
    // REC yields bytes least significant first. NREVERSE makes them big-endian, so 258 gives #(1
    // 2), and 0 gives an empty vector. X must be non-negative.
    final LispObject sequence = REC_FN.execute(x);
    final LispObject byte_vector_type = BYTE_VECTOR_TYPE;
    thread._values = null;
    return thread.execute(symbol, sequence.nreverse(), byte_vector_type);
  }

  static final LispObject REC_FN = new crypto1_util_tmpRBZFL0SB_18();
  static final LispObject BYTE_VECTOR_TYPE =
  Lisp.readObjectFromString("(VECTOR (UNSIGNED-BYTE 8))");
  static final Symbol COERCE_SYM = Symbol.COERCE;
  public crypto1_util_tmpRBZFL0SB_17()
  {
    super(Lisp.internInPackage("INT-TO-BYTES",
                               "FCFS"),
          Lisp.readObjectFromString("(X)"));
  }
}
