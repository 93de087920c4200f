/*
 * When executed, builds a reader for slot 2 of JVM::M-V-B-NODE through
 * SYSTEM::MAKE-STRUCTURE-READER and installs it as the function of JVM::M-V-B-COMPILAND. Slot 2 is
 * the same index the M-V-B-COMPILAND source transform expands to.
 */
package org.jallelix.lisp;

public final class jvm_665 extends CompiledPrimitive
{
  static final Symbol SYM134544 =
    Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol SYM134545 =
    Lisp.internInPackage("M-V-B-COMPILAND", "JVM");
  static final Symbol SYM134546 =
    Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger INT134547 = Fixnum.constants[2];
  static final Symbol SYM134548 =
    Lisp.internInPackage("M-V-B-NODE", "JVM");

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();

    final LispObject reader = thread.execute(SYM134546, INT134547,
                                     SYM134548);
    // Drops any multiple values left by building the reader before the next call.
    thread._values = null;
    return thread.execute(SYM134544, SYM134545, reader);
  }
  public jvm_665()
  {
    super(Lisp.NIL,
          Lisp.NIL);
  }
}
