/*
 * Checks a new lambda list against a generic function's existing lambda list. The argument
 * processor puts the generic function in prefix[0], the :LAMBDA-LIST value in prefix[1] and a
 * third value in prefix[2]; the check runs only when that third value is not NIL. If
 * GENERIC-FUNCTION-METHODS returns NIL, the result is NIL. Otherwise MOP LAMBDA-LISTS-CONGRUENT-P
 * compares the new list with the generic function's current lambda list. A NIL answer calls ERROR
 * with the format string.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Signals an error when a supplied :LAMBDA-LIST is not congruent with the
// lambda list of a generic function that already has methods.
public final class CheckLambdaListCompatibleClosure extends CompiledClosure {

  @Override
  public LispObject execute(LispObject[] args)
  {
    LispObject[] prefix = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject gf = prefix[0];
    LispObject lambdaList = prefix[1];
    if (prefix[2] != NIL) {
      LispObject result = thread.execute(GENERIC_FUNCTION_METHODS, gf);
      // Clears any multiple values the previous call left on the thread, so they are not taken as
      // values of later calls; the same step follows each nested call.
      thread._values = null;
      if (result != NIL) {
        Symbol gflEntry = LAMBDA_LISTS_CONGRUENT_P;
        LispObject gfl =
          thread.execute(GENERIC_FUNCTION_LAMBDA_LIST, gf);
        thread._values = null;
        // The new lambda list is the first argument and the generic function's own list is the
        // second.
        result = thread.execute(gflEntry, lambdaList, gfl);
        thread._values = null;
        if (result == NIL) {
          Symbol comma = ERROR;
          // The two arguments after the format control fill the two ~S directives in order: the
          // rejected lambda list first, then the generic function.
          return thread.execute(comma, INCOMPATIBLE_MESSAGE, lambdaList, gf);
        }
      }
      return NIL;
    }
    return NIL;
  }

  public CheckLambdaListCompatibleClosure()
  {
        // One required argument and one :LAMBDA-LIST keyword that defaults to NIL; execute reads
        // prefix in that layout.
        this(new ArgumentListProcessor(null, 1,
                                       new ArgumentListProcessor.OptionalParam[0],
                                       new ArgumentListProcessor.KeywordParam[] {
                                           new ArgumentListProcessor.KeywordParam(true, NIL,
                                                            internKeyword("LAMBDA-LIST"))
                                       },
                                       true,
                                       true,
                                       null));
  }

  private CheckLambdaListCompatibleClosure(ArgumentListProcessor processor)
  {
        super(processor);
        // The processor exists before this object does, so it is linked back to this closure only
        // after super returns.
        processor.setFunction(this);
  }

  private static final AbstractString INCOMPATIBLE_MESSAGE =
    new SimpleString
    ("The lambda list ~S is incompatible with the existing methods of ~S.");

  private static final Symbol GENERIC_FUNCTION_METHODS =
    Symbol.GENERIC_FUNCTION_METHODS;

  private static final Symbol LAMBDA_LISTS_CONGRUENT_P =
    internInPackage("LAMBDA-LISTS-CONGRUENT-P",
                    "MOP");

  private static final Symbol GENERIC_FUNCTION_LAMBDA_LIST =
    internInPackage("GENERIC-FUNCTION-LAMBDA-LIST",
                    "MOP");

  private static final Symbol ERROR = Symbol.ERROR;

}
