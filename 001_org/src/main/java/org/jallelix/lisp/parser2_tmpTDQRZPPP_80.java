/*
 * CREATE-TABLE-CANDIDATE-KEYS runs TRANSFORM-1 over the tree with the
 * (UNIQUE-CONSTRAINT-DEFINITION 0) pattern and closure parser2_tmpTDQRZPPP_81. That closure fills
 * bindings 0 and 1 with per-constraint column-name lists, and the two lists are returned as a
 * two-element list in collection order.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_80 extends CompiledPrimitive
{
  final static Symbol TRANSFORM_1_SYM = Lisp.internInPackage("TRANSFORM-1", "FCDB");

  static final LispObject UNIQUE_CONSTRAINT_DEF = Lisp.readObjectFromString("(UNIQUE-CONSTRAINT-DEFINITION 0)");
  final static LispObject CONSTRAINT_SPECS_FN = new parser2_tmpTDQRZPPP_81();

  public final LispObject execute (LispObject tree1)
  {
    LispThread thread = LispThread.currentThread();
    // Binding 2 keeps no value here because parser2_tmpTDQRZPPP_81 installs its own binding 2 for
    // each call.
    ClosureBinding[] ctx = {new ClosureBinding(null), new ClosureBinding(null), new ClosureBinding(null)};
    // initialize result lists
    ctx[0] = new ClosureBinding(Lisp.NIL);
    ctx[1] = new ClosureBinding(Lisp.NIL);
    // transform over unique constraints accumulating unique/primary specs
    ClosureBinding[] binds = new ClosureBinding[3];
    System.arraycopy(ctx, 0, binds, 0, 3);
    // TRANSFORM-1's return value is discarded; only the pushes into bindings 0 and 1 matter.
    thread.execute(TRANSFORM_1_SYM, tree1, UNIQUE_CONSTRAINT_DEF, Lisp.makeCompiledClosure((CompiledClosure)CONSTRAINT_SPECS_FN, binds));
    // return both accumulated lists in collection order
    thread.clearValues();
    LispObject loop = new Cons(ctx[0].value, new Cons((ctx[1].value)));
    // A dummy head cons lets the loop append without special-casing the first element, and
    // result.cdr() drops it.
    LispObject result = new Cons(Lisp.NIL);
    LispObject place = result;
    while (loop != Lisp.NIL)
      {
        ((Cons)place).setCdr(place = new Cons(loop.car().nreverse()));
        loop = loop.cdr();
        // Checks for a pending interrupt once per list.
        if (Lisp.interrupted)
          Lisp.handleInterrupt();   
      }
    thread.clearValues();
    return result.cdr();
  }

  public parser2_tmpTDQRZPPP_80()
  {
      super(Lisp.internInPackage("CREATE-TABLE-CANDIDATE-KEYS", "FCDB"), Lisp.readObjectFromString("(TREE)"));
  }

}
