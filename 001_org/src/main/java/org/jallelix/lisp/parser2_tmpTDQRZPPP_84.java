/*
 * CONSTRAINT-COLUMN-NAMES runs TRANSFORM-1 over COLS with the (COLUMN-NAME 0) pattern and closure
 * parser2_tmpTDQRZPPP_85, which pushes each matched value into a fresh binding. The result is that
 * list reversed, or NIL when nothing matches.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_84 extends CompiledPrimitive
{
  final static Symbol TRANSFORM_1_SYM = Lisp.internInPackage("TRANSFORM-1", "FCDB");

  static final LispObject COLUMN_NAME_DEF = Lisp.readObjectFromString("(COLUMN-NAME 0)");

  final static LispObject COLUMN_NAME_CLOSURE = new parser2_tmpTDQRZPPP_85();

  public final LispObject execute (LispObject cols)
  {
    LispThread thread = LispThread.currentThread();
    // inject a fixed callback that collects the column names
    ClosureBinding[] ctx = {new ClosureBinding(null)};
    // initialize result list
    ctx[0] = new ClosureBinding(Lisp.NIL);
    ClosureBinding[] binds = new ClosureBinding[1];
    // The binding object is shared rather than copied, so pushes made by the callback are read
    // back through ctx[0] after the call.
    System.arraycopy(ctx, 0, binds, 0, 1);
    // TRANSFORM-1's return value is discarded; only the collected names matter.
    thread.execute(TRANSFORM_1_SYM, cols,COLUMN_NAME_DEF,Lisp.makeCompiledClosure((CompiledClosure)COLUMN_NAME_CLOSURE, binds));
    thread.clearValues();
    // return collected names in order
    return ctx[0].value.nreverse();
  }

  public parser2_tmpTDQRZPPP_84()
  {
      super(Lisp.internInPackage("CONSTRAINT-COLUMN-NAMES", "FCDB"), Lisp.readObjectFromString("(COLS)"));
  }

}
