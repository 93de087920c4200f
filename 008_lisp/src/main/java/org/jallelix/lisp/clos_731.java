/*
 * Handles a class given by name. It resolves the first element of the argument list with findClass
 * and calls make-instance-obsolete on that class; it then returns the name rather than that call's
 * result.
 */
package org.jallelix.lisp;

// ### %method make-instances-obsolete (symbol)
public final class clos_731 extends CompiledPrimitive
{
  // Symbols.
  static final Symbol MAKE_INSTANCES_OBSOLETE =
    Symbol.MAKE_INSTANCES_OBSOLETE;

  public clos_731()
  {
    super(Lisp.NIL,
	  Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
  }

    public final LispObject execute(LispObject args, LispObject nextEmfun)
  {
    LispThread thread = LispThread.currentThread();
    LispObject instances = args.car();
    thread.execute(MAKE_INSTANCES_OBSOLETE, LispClass.findClass(instances, true));
    thread._values = null;
    return instances;
  }

}
