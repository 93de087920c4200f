/*
 * Clones a version inside a catalogue and returns what was added. It is registered as CLONEF-ORIG
 * with parameters CAT and V. It requires CAT to be a CATALOGUE, reads its slot 1 and runs CLONE on
 * it with V. It then stores the new list back through the SETF function of CATALOGUE-VERSIONS and
 * returns VERSION-MINUS of the new list against the old.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ddl_tmpIWOS2MM_6 extends CompiledPrimitive {
  // Symbols for constants
  static final Symbol REQUIRE_TYPE_SYMBOL = internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol CATALOGUE_SYMBOL = internInPackage("CATALOGUE", "FCDB");
  static final Symbol CLONE_SYMBOL = internInPackage("CLONE", "FCDB");
  static final Symbol CATALOGUE_VERSIONS_SYMBOL = internInPackage("CATALOGUE-VERSIONS", "FCDB");
  static final Symbol VERSION_MINUS_SYMBOL = internInPackage("VERSION-MINUS", "FCDB");

  public final LispObject execute(LispObject arg1, LispObject arg2) {
     LispThread thread = LispThread.currentThread();
     // The type is checked before anything is read or stored.
     thread.execute(REQUIRE_TYPE_SYMBOL, arg1, CATALOGUE_SYMBOL);
     LispObject vs = arg1.getSlotValue_1();
     LispObject vt = thread.execute(CLONE_SYMBOL, 
                                   vs,
                                   arg2);
     thread._values = null;
     // A SETF function takes the new value first and then the object.
     thread.execute(CATALOGUE_VERSIONS_SYMBOL.getSymbolSetfFunctionOrDie(), vt, arg1);
     thread._values = null;
     // vs still holds the list from before the clone, so for example old (1 (3)) and new (1 (3 6
     // 7)) give 6 and 7.
     return thread.execute(VERSION_MINUS_SYMBOL, vt, vs);
  }

  public ddl_tmpIWOS2MM_6() {
     super(internInPackage("CLONEF-ORIG", "FCDB"), readObjectFromString("(CAT V)"));
  }
}
