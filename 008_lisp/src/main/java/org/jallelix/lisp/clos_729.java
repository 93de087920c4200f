/*
 * Works the same way as clos_727. It takes the first element of the method's argument list and
 * returns whatever %make-instances-obsolete yields for it, without calling the next method.
 */
package org.jallelix.lisp;

// ### %method make-instances-obsolete: calls %make-instances-obsolete on the first argument
public final class clos_729 extends CompiledPrimitive
{
  // Symbols.
  static final Symbol INTERNAL_MAKE_INSTANCES_OBSOLETE =
    Lisp.internInPackage("%MAKE-INSTANCES-OBSOLETE", "SYSTEM");

  public clos_729()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(ARGS NEXT-EMFUN)"));
  }

    public final LispObject execute(LispObject args, LispObject nextEmfun)
  {
    LispThread thread = LispThread.currentThread();
    LispObject instances = args.car();
    return thread.execute(INTERNAL_MAKE_INSTANCES_OBSOLETE, instances);
  }

}
