/*
 * Defines STARTWORD-NODE-P, a one-argument predicate that returns the EQUALP comparison of NODE
 * with the list (STARTWORD).
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_19
  extends CompiledPrimitive
{
  @Override
  public final LispObject execute(final LispObject node)
  {
    final LispThread thread = LispThread.currentThread();
    return thread.execute(macs_tmpXKR57X1B_19.EQUALP, node,
                          macs_tmpXKR57X1B_19.STARTWORD);
  }

  public macs_tmpXKR57X1B_19() {
    super(Lisp.internInPackage("STARTWORD-NODE-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(NODE)"));
  }

  /**
   * EQUALP compares structure, so any list equal to this one matches, not only this very object.
   */
  static final LispObject STARTWORD =
    Lisp.readObjectFromString("(STARTWORD)");

  static final Symbol EQUALP = Symbol.EQUALP;
}
