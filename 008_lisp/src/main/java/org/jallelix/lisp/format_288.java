/*
 * Caches FORMAT's function when constructed. On execute, it installs that same function object as
 * SIMPLE-FORMAT's definition through %SET-SYMBOL-FUNCTION, so both names then call one function.
 */
package org.jallelix.lisp;

public final class format_288 extends CompiledPrimitive
{
  static LispObject formatFunction;

  public format_288()
  {
    super(Lisp.NIL, Lisp.NIL);
    formatFunction = Symbol.FORMAT.getSymbolFunctionOrDie().resolve();
  }

  final static Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM"),
                      SIMPLE_FORMAT = Lisp.internInPackage("SIMPLE-FORMAT", "SYSTEM");


  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();                   
    return thread.execute(SET_SYMBOL_FUNCTION, SIMPLE_FORMAT, formatFunction);  
  }
}
