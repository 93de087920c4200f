/*
 * Interleaves a separator between the elements of a list, so (A B C) with + gives (A + B + C);
 * atoms, NIL and one-element lists are returned as they are.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class infpre_tmpBVKW4DAU_6 extends CompiledPrimitive
{
  public infpre_tmpBVKW4DAU_6()
  {
    super(Lisp.internInPackage("INSERT-BETWEEN", "INFPRE"),
          readObjectFromString("(LST SEP)"));
  }

  static final Symbol MAPCAN = Symbol.MAPCAN;
  
  static final LispObject INSERT_SEPARATOR_AFTER = new infpre_tmpBVKW4DAU_7();

  @Override
  public final LispObject execute(LispObject first, LispObject separator)
  {
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] context = new ClosureBinding[] { new ClosureBinding(separator) };
    if (!(first instanceof Cons) || first.cdr() == NIL) {
      return first;
    }
    LispObject value;
    LispObject objectSet1 = first.car();
    LispObject object2;
    ClosureBinding[] closureContext = new ClosureBinding[1];
    System.arraycopy(context, 0, closureContext, 0, 1);
    // MAPCAN joins the (separator element) lists that the infpre_tmpBVKW4DAU_7 closure builds for
    // every element after the first; the first element is then consed on unchanged.
    object2 = thread.execute(MAPCAN,
                             Lisp.makeCompiledClosure((CompiledClosure) INSERT_SEPARATOR_AFTER, closureContext),
                             first.cdr());
    thread._values = null;
    value = new Cons(objectSet1,object2);
    return value;
  }
}
