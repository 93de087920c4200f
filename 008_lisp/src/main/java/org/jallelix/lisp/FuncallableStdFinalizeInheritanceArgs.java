/*
 * Argument-list method function that InitMopGenericFunctions installs as :FUNCTION for the
 * FUNCALLABLE-STANDARD-CLASS method. It takes the class from the car of the method's argument
 * list, passes it to MOP STD-FINALIZE-INHERITANCE and ignores nextEmfun.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Method function calling STD-FINALIZE-INHERITANCE on the first method argument.
public final class FuncallableStdFinalizeInheritanceArgs
    extends CompiledPrimitive
{
  @Override
  public LispObject execute(LispObject args, LispObject nextEmfun)
  {
    LispThread thread = LispThread.currentThread();
    LispObject cls = args.car();
    return thread.execute(STD_FINALIZE_INHERITANCE, cls);
  }

  public FuncallableStdFinalizeInheritanceArgs()
  {
    super(NIL,
          readObjectFromString("(ARGS NEXT-EMFUN)"));
  }

  private static final Symbol STD_FINALIZE_INHERITANCE =
          Lisp.internInPackage("STD-FINALIZE-INHERITANCE", "MOP");
}
