/*
 * Ensures a generic function for a name by delegating to ENSURE-GENERIC-FUNCTION-USING-CLASS. It
 * first looks up any existing generic function for the name through FIND-GENERIC-FUNCTION. It then
 * applies the ensure function to that lookup result and the name, with the list at index 1 spread
 * as trailing arguments. The declared keywords all default to NIL.
 */
package org.jallelix.lisp;

public final class clos_1055 extends CompiledClosure
{
  @Override
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    LispObject function = APPLY;
    // Despite the variable name, this holds the ENSURE-GENERIC-FUNCTION-USING-CLASS function, not
    // a class, and it is the function APPLY calls.
    LispObject gfClass = ENSURE_GENERIC_FUNCTION_USING_CLASS.getSymbolFunctionOrDie();
    // NIL is passed as the second argument. Whatever comes back becomes the first argument to the
    // ensure function.
    LispObject c = thread.execute(FIND_GENERIC_FUNCTION, args[0], Lisp.NIL);
    thread._values = null;
    // Example: with name FOO and index 1 holding (:LAMBDA-LIST (X)), the call is
    // (ENSURE-GENERIC-FUNCTION-USING-CLASS existing FOO :LAMBDA-LIST (X)).
    return thread.execute(function,
                          gfClass,
                          c,
                          args[0],
                          args[1]);
  }

  public clos_1055()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("LAMBDA-LIST")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("GENERIC-FUNCTION-CLASS")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("METHOD-CLASS")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("METHOD-COMBINATION")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("ARGUMENT-PRECEDENCE-ORDER")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DECLARATIONS")),
                                     new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DOCUMENTATION"))
                                   },
                                   true, true, Lisp.T));
  }

  private clos_1055(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  static final Symbol APPLY = Symbol.APPLY;

  static final Symbol ENSURE_GENERIC_FUNCTION_USING_CLASS = Lisp.internInPackage("ENSURE-GENERIC-FUNCTION-USING-CLASS", "MOP");

  static final Symbol FIND_GENERIC_FUNCTION = Lisp.internInPackage("FIND-GENERIC-FUNCTION", "MOP");
}
