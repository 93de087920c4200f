/*
 * Registered as CLONE with parameters VERSIONS and V. It computes MAX-VERSION of the list and
 * passes it to CLONE1 as the counter, so the new entries are numbered max+1 and max+2.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ddl_tmpIWOS2MM_4 extends CompiledPrimitive {
  // Symbols for constants
  static final Symbol CLONE1_SYMBOL = internInPackage("CLONE1", "FCDB");
  static final Symbol MAX_VERSION_SYMBOL = internInPackage("MAX-VERSION", "FCDB");

  public final LispObject execute(LispObject arg1, LispObject arg2) {
     final LispThread thread = LispThread.currentThread();
  LispObject maxVersion = thread.execute(MAX_VERSION_SYMBOL, arg1);
  thread._values = null;
  // CLONE1's multiple values are returned as they are; for example, with a maximum of 7 the new
  // numbers are 8 and 9.
  return thread.execute(CLONE1_SYMBOL, 
                                        arg1,
                                        arg2,
                                        maxVersion);
  }

  public ddl_tmpIWOS2MM_4() {
     super(internInPackage("CLONE", "FCDB"), readObjectFromString("(VERSIONS V)"));
  }
}
