/*
 * Installs a slot reader as the function of LOCAL-FUNCTION-FIELD. It asks MAKE-STRUCTURE-READER
 * for a reader of slot index 3 of LOCAL-FUNCTION, then hands that reader to %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class jvm_309 extends CompiledPrimitive
{
  final static Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  final static Symbol LOCAL_FUNCTION_FIELD = Lisp.internInPackage("LOCAL-FUNCTION-FIELD", "JVM");
  final static Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  final static LispInteger SLOT_INDEX = Fixnum.constants[3];
  final static Symbol LOCAL_FUNCTION = Lisp.internInPackage("LOCAL-FUNCTION", "JVM");
  
  @Override
  public final LispObject execute() {
    LispThread _thread = LispThread.currentThread();
    Symbol _tmp = SET_SYMBOL_FUNCTION;
    Symbol _tmp2 = LOCAL_FUNCTION_FIELD;
    LispObject _tmp3 = _thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, LOCAL_FUNCTION);
    // Resets the thread's _values after the reader is built, so the %SET-SYMBOL-FUNCTION call
    // starts with that field cleared.
    _thread._values = null;
    return _thread.execute(_tmp, _tmp2, _tmp3);
  }
  
  public jvm_309() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
