/*
 * Defines JVM::CONSTANT-DOUBLE/LONG-VALUE as a function that reads slot 2 of a
 * constant-double/long structure. execute asks SYSTEM::MAKE-STRUCTURE-READER for a reader built
 * from index 2 and the structure type. It then stores that reader with
 * SYSTEM::%SET-SYMBOL-FUNCTION and returns the result of that call.
 */
package org.jallelix.lisp;

// Installs a structure reader for slot 2 of constant-double/long as constant-double/long-value.
public final class ConstantDoubleLongValueReaderInstaller extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION_SYMBOL =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol CONSTANT_DOUBLE_LONG_VALUE =
    Lisp.internInPackage("CONSTANT-DOUBLE/LONG-VALUE", "JVM");
  static final Symbol MAKE_STRUCTURE_READER_SYMBOL =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger TWO =
    Fixnum.constants[2];
  static final Symbol CONSTANT_DOUBLE_LONG =
    Lisp.internInPackage("CONSTANT-DOUBLE/LONG", "JVM");

  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final Symbol function = SET_SYMBOL_FUNCTION_SYMBOL;
    final Symbol arg1 = CONSTANT_DOUBLE_LONG_VALUE;
    // The reader has to be built first because it is the value being installed. The slot index 2
    // matches the slot that the constant-double/long-value transform reads.
    final LispObject arg2 = thread.execute(MAKE_STRUCTURE_READER_SYMBOL,TWO,CONSTANT_DOUBLE_LONG);
    thread._values = null;
    return thread.execute(function,arg1,arg2);
  }

  public ConstantDoubleLongValueReaderInstaller()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
