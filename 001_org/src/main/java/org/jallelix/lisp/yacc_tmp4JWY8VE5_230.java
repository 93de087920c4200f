/*
 * Two-argument printer that passes an instance and a stream straight to YACC::PRINT-ACTION, adding
 * the current print level.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_230 extends CompiledPrimitive
{
  final static Symbol PRINT_ACTION_SYMBOL = 
    Lisp.internInPackage("PRINT-ACTION", "YACC");
  final static Symbol CURRENT_PRINT_LEVEL = Lisp._CURRENT_PRINT_LEVEL_;

  public LispObject execute(LispObject instance, LispObject stream)
  {
    LispThread thread = LispThread.currentThread();
    // The print level is read in the calling thread at call time, so any dynamic binding active
    // there is the value passed on.
    return thread.execute(PRINT_ACTION_SYMBOL, 
                          instance,
                          stream,
                          CURRENT_PRINT_LEVEL.symbolValue(thread));
  }

  public yacc_tmp4JWY8VE5_230()
  {
    super(Lisp.NIL,
          Lisp.readObjectFromString("(SYSTEM::INSTANCE STREAM)"));
  }
}
