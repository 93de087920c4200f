/*
 * Makes YACC::REDUCE-ACTION-LENGTH a global function. It builds a structure reader from index 1
 * and the type REDUCE-ACTION through SYSTEM::MAKE-STRUCTURE-READER, then installs it with
 * %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class yacc_tmp4JWY8VE5_240 extends CompiledPrimitive
{
  final static Symbol REDUCE_ACTION_LENGTH_SYMBOL =
    Lisp.internInPackage("REDUCE-ACTION-LENGTH", "YACC");
  final static LispInteger ONE = Fixnum.constants[1];
  final static Symbol MAKE_STRUCTURE_READER_SYMBOL =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  final static Symbol REDUCE_ACTION_SYMBOL = 
    Lisp.internInPackage("REDUCE-ACTION", "YACC");
  final static Symbol SET_SYMBOL_FUNCTION_SYMBOL = 
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");

  // installs the reader of slot 1 as REDUCE-ACTION-LENGTH
  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    Symbol value1 = SET_SYMBOL_FUNCTION_SYMBOL;
    Symbol value2 = REDUCE_ACTION_LENGTH_SYMBOL;
    // Index 1 is one past the index 0 that the REDUCE-ACTION-SYMBOL reader is built from.
    LispObject value3 = thread.execute(MAKE_STRUCTURE_READER_SYMBOL, 
                                       ONE, 
                                       REDUCE_ACTION_SYMBOL);
    // Clears multiple values left by the reader construction, so only the install call's result
    // reaches the caller.
    thread._values = null;
    return thread.execute(value1, value2, value3);
  }

  public yacc_tmp4JWY8VE5_240()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
