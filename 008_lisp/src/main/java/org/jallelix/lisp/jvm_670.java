/*
 * When executed, asks SYSTEM::MAKE-STRUCTURE-READER for a reader of slot 3 of JVM::M-V-B-NODE and
 * installs it as the function of JVM::M-V-B-ENVIRONMENT-REGISTER through
 * SYSTEM::%SET-SYMBOL-FUNCTION.
 */
package org.jallelix.lisp;

public final class jvm_670 extends CompiledPrimitive
{
  static final Symbol SYM134544 =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol SYM134545 =
    Lisp.internInPackage("M-V-B-ENVIRONMENT-REGISTER", "JVM");
  static final Symbol SYM134546 =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  /**
   * Slot index 3 matches the index the M-V-B-ENVIRONMENT-REGISTER source transform expands to, so
   * the installed function and the inlined form read the same slot.
   */
  static final LispInteger INT134547 = Fixnum.constants[3];
  static final Symbol SYM134548 =
    Lisp.internInPackage("M-V-B-NODE", "JVM");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    final LispObject reader = thread.execute(SYM134546, INT134547,
                                     SYM134548);
    thread._values = null;
    return thread.execute(SYM134544, SYM134545, reader);
  }
  public jvm_670()
  {
    super(Lisp.NIL,
          Lisp.NIL);
  }
}
