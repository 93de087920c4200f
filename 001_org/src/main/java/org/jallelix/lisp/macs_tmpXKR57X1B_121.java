/*
 * Ignores its lambda-list argument and forwards the name to SYSTEM::%DEFSETF, with the count 1 and
 * an expander instance created once at class load.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_121 extends CompiledPrimitive {
  static final Symbol DEFSETF = Lisp.internInPackage("%DEFSETF", "SYSTEM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final LispObject EXPANDER = new macs_tmpXKR57X1B_122();
  
  public LispObject execute(LispObject name, LispObject lambdaList) {
    LispThread thread = LispThread.currentThread();
    return thread.execute(DEFSETF, name, ONE, EXPANDER);
  }
  public macs_tmpXKR57X1B_121() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#7? #8?)"));
  }
}
