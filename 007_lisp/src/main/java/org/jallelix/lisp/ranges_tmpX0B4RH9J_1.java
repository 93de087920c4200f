/*
 * Implements SQUASH: builds a lookup from VERSIONS with MAKE-VERSION-LOOKUP and passes both to the
 * REC function object from ranges_tmpX0B4RH9J_2, calling it directly rather than through its
 * symbol.
 */
package org.jallelix.lisp;

public final class ranges_tmpX0B4RH9J_1 extends CompiledPrimitive
{
  static final LispObject REC = new ranges_tmpX0B4RH9J_2();

  static final Symbol MAKE_VERSION_LOOKUP
    = Lisp.internInPackage("MAKE-VERSION-LOOKUP", "FCDB");

  @Override
  public final LispObject execute(LispObject arg0)
  {
    LispThread thread = LispThread.currentThread();
    LispObject fun = REC;
    LispObject arg1 = arg0;
    LispObject temp = thread.execute(MAKE_VERSION_LOOKUP, arg0);
    thread._values = null;
    LispObject arg2 = temp;
    return fun.execute(arg1, arg2);
  }

  public ranges_tmpX0B4RH9J_1()
  {
    super(Lisp.internInPackage("SQUASH", "FCDB"),
          Lisp.readObjectFromString("(VERSIONS)"));
  }
}
