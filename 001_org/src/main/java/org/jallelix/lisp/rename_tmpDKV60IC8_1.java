/*
 * Registered as JAVA-PHYSICAL-DEF, it maps a logical table name to a two-element list. The first
 * element pairs the name with STRCAT's result on PHYS_ and that name. The second is a constant
 * mapping table read once when the class loads.
 */
package org.jallelix.lisp;

public final class rename_tmpDKV60IC8_1 extends CompiledPrimitive {
  public final LispObject execute(LispObject logical) {
    LispThread thread = LispThread.currentThread();
    // With logical ORDERS this becomes (ORDERS x), where x is what STRCAT returns for PHYS_ and
    // ORDERS.
    logical = new Cons(logical, new Cons(thread.execute(STRCAT_SYM, PHYS_PREFIX, logical)));
    thread._values = null;
    return new Cons(logical, new Cons(TABLE_MAPPING_DATA));
  }

  static final Symbol STRCAT_SYM = Lisp.internInPackage("STRCAT", "FCDB");
  static final AbstractString PHYS_PREFIX = new SimpleString("PHYS_");
  static final LispObject TABLE_MAPPING_DATA = Lisp.readObjectFromString(
"((\"LOGICAL_A\" \"PHYSICAL_A\") (\"LOGICAL_B\" \"PHYSICAL_B\"))");

  public rename_tmpDKV60IC8_1() {
    super(Lisp.internInPackage("JAVA-PHYSICAL-DEF", "FCDB"), Lisp.readObjectFromString("(LOGICAL-TABLE)"));
  }
}
