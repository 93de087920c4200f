package org.jallelix.lisp;

// Fast function of make-instances-obsolete (symbol): looks up the class by name
public final class clos_732 extends CompiledPrimitive
{
  // Symbols.
  static final Symbol MAKE_INSTANCES_OBSOLETE =
    Symbol.MAKE_INSTANCES_OBSOLETE;

  public clos_732()
  {
    super(Lisp.NIL,
	  Lisp.readObjectFromString("(CLASS)"));
  }

    public final LispObject execute(LispObject instances)
  {
    LispThread thread = LispThread.currentThread();
    // An unknown class name signals an error. The symbol that was passed is returned.
    thread.execute(MAKE_INSTANCES_OBSOLETE, LispClass.findClass(instances, true));
    thread._values = null;
    return instances;
  }
}
