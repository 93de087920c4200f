/*
 * Builds a reader for slot index 5 of LOCAL-FUNCTION with MAKE-STRUCTURE-READER, then installs it
 * as the function of LOCAL-FUNCTION-ENVIRONMENT through %SET-SYMBOL-FUNCTION, returning that
 * call's result.
 */
package org.jallelix.lisp;

public final class jvm_319 extends CompiledPrimitive {
  final static Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  
  final static Symbol LOCAL_FUNCTION_ENVIRONMENT = Lisp.internInPackage("LOCAL-FUNCTION-ENVIRONMENT", "JVM");
  
  final static Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  
  final static LispInteger SLOT_INDEX = Fixnum.constants[5];
  
  final static Symbol LOCAL_FUNCTION = Lisp.internInPackage("LOCAL-FUNCTION", "JVM");
  
  @Override
  public final LispObject execute() {
    LispThread _thread = LispThread.currentThread();
    Symbol _tmp = SET_SYMBOL_FUNCTION;
    Symbol _tmp2 = LOCAL_FUNCTION_ENVIRONMENT;
    LispObject _tmp3 = _thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, LOCAL_FUNCTION);
    // Resets the thread's _values between the nested reader call and the install call.
    _thread._values = null;
    return _thread.execute(_tmp, _tmp2, _tmp3);
  }
  
  public jvm_319() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
