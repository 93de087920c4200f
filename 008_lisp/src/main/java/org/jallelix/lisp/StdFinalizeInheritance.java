/*
 * Fast method function that receives the class itself, not an argument list, and passes it to MOP
 * STD-FINALIZE-INHERITANCE. InitMopGenericFunctions installs it as :FAST-FUNCTION for the
 * STANDARD-CLASS method.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Fast method function calling STD-FINALIZE-INHERITANCE on the class.
public final class StdFinalizeInheritance extends CompiledPrimitive {

  @Override
  public LispObject execute(LispObject cls)
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(STD_FINALIZE_INHERITANCE, cls);
  }

  public StdFinalizeInheritance()
  {
    super(NIL,
          readObjectFromString("(CLASS)"));
  }

  private static final Symbol STD_FINALIZE_INHERITANCE =
    Lisp.internInPackage("STD-FINALIZE-INHERITANCE", "MOP");
}
