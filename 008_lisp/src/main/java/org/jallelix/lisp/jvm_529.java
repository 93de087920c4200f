/*
 * Installs the function JVM::BINDING-NODE-CHILDREN. It asks SYSTEM::MAKE-STRUCTURE-READER for a
 * reader of slot 1 of BINDING-NODE and binds it to the symbol with %SET-SYMBOL-FUNCTION. Slot 1
 * matches the position of :CHILDREN in the jvm_522 constructor.
 */
package org.jallelix.lisp;

public final class jvm_529 extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol MAKE_STRUCTURE_READER =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final Symbol BINDING_NODE =
    Lisp.internInPackage("BINDING-NODE", "JVM");
  static final Symbol BINDING_NODE_CHILDREN =
    Lisp.internInPackage("BINDING-NODE-CHILDREN", "JVM");
  static final LispInteger FIXNUM_1 = (LispInteger) Fixnum.constants[1];

  @Override
  public LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject reader = thread.
      execute(MAKE_STRUCTURE_READER,
              FIXNUM_1,
              BINDING_NODE);
    // Clears leftover multiple values from the reader construction, so the result of
    // %SET-SYMBOL-FUNCTION is returned alone.
    thread._values = null;
    return thread.execute(SET_SYMBOL_FUNCTION, BINDING_NODE_CHILDREN, reader);
  }

  public jvm_529()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
