/*
 * Implements PRINT-CST: flattens TREE with FLATTEN/NIL, drops every NIL element with REMOVE, and
 * passes the remaining list to PR-SEPARATED with a space character as separator.
 */
package org.jallelix.lisp;

public final class printer_tmp2QC8DHCR_1 extends CompiledPrimitive
{
  static final Symbol PR_SEPARATED
    = Lisp.internInPackage("PR-SEPARATED", "FCDB");

  static final LispCharacter SPACE = LispCharacter.getInstance(' ');

  static final Symbol REMOVE = Symbol.REMOVE;
  static final Symbol FLATTEN_NIL
    = Lisp.internInPackage("FLATTEN/NIL", "FCDB");

  @Override
  public final LispObject execute(LispObject arg0)
  {
    LispThread thread = LispThread.currentThread();
    Symbol fun = PR_SEPARATED;
    LispObject arg1 = SPACE;
    Symbol fun2 = REMOVE;
    Symbol arg = Lisp.NIL;
    // Flattening must come first so that REMOVE sees the NILs as top-level elements of one list.
    LispObject temp = thread.execute(FLATTEN_NIL, arg0);
    thread._values = null;
    LispObject arg2 = temp;
    temp = thread.execute(fun2, arg, arg2);
    return thread.execute(fun, arg1, temp);
  }

  public printer_tmp2QC8DHCR_1()
  {
    super(Lisp.internInPackage("PRINT-CST", "FCDB"),
          Lisp.readObjectFromString("(TREE)"));
  }
}
