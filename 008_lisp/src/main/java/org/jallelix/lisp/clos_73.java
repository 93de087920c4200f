/*
 * Registers COMPUTE-DEFAULT-INITARGS in the MOP package for one class argument. It forwards the
 * class to std-compute-default-initargs on the current thread and returns that result.
 */
package org.jallelix.lisp;

// ### compute-default-initargs
public final class clos_73 extends CompiledPrimitive
{
  // Symbols.
  static final Symbol STD_COMPUTE_DEFAULT_INITARGS =
    Lisp.internInPackage("STD-COMPUTE-DEFAULT-INITARGS", "MOP");

  public clos_73()
  {
    super(Lisp.internInPackage("COMPUTE-DEFAULT-INITARGS", "MOP"),
	  Lisp.readObjectFromString("(CLASS)"));
  }

  // ### compute-default-initargs class
    public final LispObject execute(LispObject clazz)
  {
    return LispThread.currentThread().execute(STD_COMPUTE_DEFAULT_INITARGS, clazz);
  }
}
