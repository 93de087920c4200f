/*
 * Defines PKCS5-PAD. The pad length is the block size in *BS* minus the input length mod *BS*.
 * BA-CAT then appends that many bytes, each holding the pad length.
 */
package org.jallelix.lisp;

// ### pkcs5-pad
public final class crypto1_util_tmpRBZFL0SB_13 extends CompiledPrimitive
{
  /* (defun pkcs5-pad (pt)
   *   (ba-cat pt
   *           (let ((bl (mod (length pt) *bs*)))
   *             (let ((syz (- *bs* bl)))
   *               (make-byte-array syz :initial-element syz)))))
   */
  @Override
  public final LispObject execute(LispObject pt)
  {
    LispThread thread = LispThread.currentThread();

    final Symbol symbol = BA_CAT_SYM;
    final LispObject object = pt;

    // *BS* is read as a dynamic value through the current thread, so a rebinding of it changes the
    // pad. It is read again inside the MOD below.
    final LispObject value = BLOCK_SIZE_VAR.symbolValue(thread);

    // The pad length is always between 1 and *BS*. With *BS* 16 and 20 bytes, 20 mod 16 is 4, so
    // 12 bytes of value 12 are added, making 32. With 32 bytes the remainder is 0, so a full block
    // of sixteen 16s is added.
    LispObject size = value.subtract(thread.execute(LENGTH_SYM,
                                                    pt).MOD(BLOCK_SIZE_VAR.symbolValue(thread)));
    LispObject syz = thread.execute(MAKE_BYTE_ARRAY_SYM,
                                    size,
                                    INITIAL_ELEMENT_KEY,
                                    size);
    // Drops multiple values left by the earlier calls before the final call to BA-CAT.
    thread._values = null;
    return thread.execute(symbol, object, syz);
  }

  static final Symbol LENGTH_SYM = Symbol.LENGTH;
  static final Symbol BA_CAT_SYM = Lisp.internInPackage("BA-CAT",
                                                        "FCFS");
  static final Symbol MAKE_BYTE_ARRAY_SYM = Lisp.internInPackage("MAKE-BYTE-ARRAY",
                                                                  "FCFS");
  static final Symbol INITIAL_ELEMENT_KEY = Keyword.INITIAL_ELEMENT;
  public crypto1_util_tmpRBZFL0SB_13()
  {
    super(Lisp.internInPackage("PKCS5-PAD",
                               "FCFS"),
          Lisp.readObjectFromString("(PT)"));
  }
  static final Symbol BLOCK_SIZE_VAR = Lisp.internInPackage("*BS*", "FCFS");

}
