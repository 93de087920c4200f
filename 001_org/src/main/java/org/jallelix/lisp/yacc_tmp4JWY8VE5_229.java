/*
 * Method-function body for printing an action. It unpacks the action and the stream from the
 * argument list given by the method machinery, then forwards both to YACC::PRINT-ACTION with the
 * value of the current print level.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_229 extends CompiledPrimitive
{
  final static Symbol PRINT_ACTION_SYMBOL = Lisp.internInPackage("PRINT-ACTION", "YACC");
  final static Symbol CURRENT_PRINT_LEVEL = Lisp._CURRENT_PRINT_LEVEL_;

  public LispObject execute(LispObject args, LispObject nextEmfun)
  {
    LispThread thread = LispThread.currentThread();

    // args is a Lisp list, so its car is the first argument and the car of its cdr is the second.
    LispObject action = args.car();

    LispObject stream = args.cdr().car();

    return thread.execute(PRINT_ACTION_SYMBOL,
                          action,
                          stream,
                          CURRENT_PRINT_LEVEL.symbolValue(thread));
  }

  public yacc_tmp4JWY8VE5_229()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
}
