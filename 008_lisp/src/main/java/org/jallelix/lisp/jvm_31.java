/*
 * Builds a reader for slot index 5 of the type named by ABCL_CLASS_FILE, using
 * MAKE-STRUCTURE-READER. It then installs that reader with %SET-SYMBOL-FUNCTION as the function of
 * the symbol in ABCL_CLASS_FILE_FIELDS.
 */
package org.jallelix.lisp;

public final class jvm_31 extends CompiledPrimitive
{
  final static Symbol SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  final static Symbol ABCL_CLASS_FILE_FIELDS = Lisp.internInPackage("ABCL-CLASS-FILE-FIELDS", "JVM");
  final static Symbol MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  final static LispInteger SLOT_INDEX = Fixnum.constants[5];
  final static Symbol ABCL_CLASS_FILE = Lisp.internInPackage("ABCL-CLASS-FILE", "JVM");
  
  @Override
  public final LispObject execute() {
    LispThread _thread = LispThread.currentThread();
    Symbol _tmp = SET_SYMBOL_FUNCTION;
    Symbol _tmp2 = ABCL_CLASS_FILE_FIELDS;
    LispObject _tmp3 = _thread.execute(MAKE_STRUCTURE_READER, SLOT_INDEX, ABCL_CLASS_FILE);
    // Resets _values between the nested reader call and the install call.
    _thread._values = null;
    return _thread.execute(_tmp, _tmp2, _tmp3);
  }
  
  public jvm_31() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
