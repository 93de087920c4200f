/*
 * Takes a class as its single argument and returns the %make-instances-obsolete result for it.
 * This is the same forwarding as clos_728, done by an unnamed primitive.
 */
package org.jallelix.lisp;

// Fast function of make-instances-obsolete: calls %make-instances-obsolete
public final class clos_730 extends CompiledPrimitive
{
  // Symbols.
  static final Symbol INTERNAL_MAKE_INSTANCES_OBSOLETE =
    Lisp.internInPackage("%MAKE-INSTANCES-OBSOLETE", "SYSTEM");

  public clos_730()
  {
    super(Lisp.NIL,
	  Lisp.readObjectFromString("(CLASS)"));
  }

  public final LispObject execute(LispObject clazz)
  {
    LispThread thread = LispThread.currentThread();
    LispObject result = thread.execute(INTERNAL_MAKE_INSTANCES_OBSOLETE, clazz);
    return result;
  }
}
