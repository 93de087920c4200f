/*
 * The direct-call counterpart of clos_727. It receives the class as its one parameter instead of
 * an argument list and returns the %make-instances-obsolete result unchanged.
 */
package org.jallelix.lisp;

// Fast function of make-instances-obsolete (class): calls %make-instances-obsolete
public final class clos_728 extends CompiledPrimitive
{
  // Symbols.
  static final Symbol INTERNAL_MAKE_INSTANCES_OBSOLETE =
    Lisp.internInPackage("%MAKE-INSTANCES-OBSOLETE", "SYSTEM");

  public clos_728()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(CLASS)"));
  }

  public final LispObject execute(LispObject class_)
  {
    LispThread thread = LispThread.currentThread();
    LispObject result = thread.execute(INTERNAL_MAKE_INSTANCES_OBSOLETE, class_);
    return result;
  }
}
