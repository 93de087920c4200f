/*
 * Lisp primitive FCDB::LEAFP, which fetches the leaves anew from API-LEAVES on each call. It
 * returns the MEMQL tail starting at the version, or NIL when the version is not among the leaves.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class LeafP extends CompiledPrimitive {
  static final Symbol API_LEAVES_SYM = internInPackage("API-LEAVES","FCDB");
  static final Symbol MEMQL_SYM = Symbol.MEMQL;
  @Override
public final LispObject execute(LispObject ver) {
	LispThread thread = LispThread.currentThread();
	LispObject memqlsym= MEMQL_SYM;
	LispObject leaves = (thread.execute(API_LEAVES_SYM));
    thread._values = null;
    return  (thread.execute(memqlsym,ver,leaves));
  }
  public LeafP() {
      super(internInPackage("LEAFP","FCDB"),readObjectFromString("(VERSION)"));
  }
}
