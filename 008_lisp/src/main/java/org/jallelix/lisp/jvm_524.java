/*
 * Installs the function JVM::BINDING-NODE-FORM. It asks SYSTEM::MAKE-STRUCTURE-READER for a reader
 * of slot 0 of BINDING-NODE and binds that reader to the symbol with %SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class jvm_524 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final Symbol BINDING_NODE =
    Lisp.internInPackage("BINDING-NODE", "JVM");
  static final Symbol BINDING_NODE_FORM =
    Lisp.internInPackage("BINDING-NODE-FORM", "JVM");
  static final LispInteger FIXNUM_0 = (LispInteger) Fixnum.constants[0];

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject reader = thread.
      execute(MAKE_STRUCTURE_READER,
              FIXNUM_0,
              BINDING_NODE);
    // Clears any multiple values left by the reader construction, so only the second call's result
    // is returned.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, BINDING_NODE_FORM, reader);
  }

  public jvm_524()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
