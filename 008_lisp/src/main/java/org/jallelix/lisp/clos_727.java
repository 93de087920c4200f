/*
 * Takes the specialised argument from the head of the method's argument list and returns what
 * %make-instances-obsolete gives for it; the next method is not called.
 */
package org.jallelix.lisp;

// ### %method make-instances-obsolete (class)
public final class clos_727 extends CompiledPrimitive
{
  // Symbols.
  static final Symbol INTERNAL_MAKE_INSTANCES_OBSOLETE =
    Lisp.internInPackage("%MAKE-INSTANCES-OBSOLETE", "SYSTEM");

  public clos_727()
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
