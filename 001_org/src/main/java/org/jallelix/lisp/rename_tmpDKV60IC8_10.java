/*
 * Backs GEN-UNIQ-NAME: it takes no arguments and returns the name string of a freshly made gensym,
 * so each call yields a new name.
 */
package org.jallelix.lisp;

public final class rename_tmpDKV60IC8_10 extends CompiledPrimitive {
  public final LispObject execute() {
    return ((Symbol) Lisp.gensym(LispThread.currentThread())).name;
  }

  public rename_tmpDKV60IC8_10() {
    super(Lisp.internInPackage("GEN-UNIQ-NAME", "FCDB"), Lisp.NIL);
  }
}
