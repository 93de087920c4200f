/*
 * Argument-list method function that InitMopGenericFunctions installs as :FUNCTION for the
 * STANDARD-CLASS method. It calls MOP STD-FINALIZE-INHERITANCE on the first element of the
 * method's argument list and ignores nextEmfun.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Method function calling STD-FINALIZE-INHERITANCE on the first method argument.
public final class StdFinalizeInheritanceArgs extends CompiledPrimitive {

  @Override
  public LispObject execute(LispObject args, LispObject nextEmfun)
  {
    LispThread thread = LispThread.currentThread();
    // Only the first argument is used; any further elements of args are ignored.
    LispObject cls = args.car();
    return thread.execute(STD_FINALIZE_INHERITANCE, cls);
  }

  public StdFinalizeInheritanceArgs()
  {
    super(NIL,
          readObjectFromString("(ARGS NEXT-EMFUN)"));
  }

  private static final Symbol STD_FINALIZE_INHERITANCE =
    Lisp.internInPackage("STD-FINALIZE-INHERITANCE", "MOP");
}
