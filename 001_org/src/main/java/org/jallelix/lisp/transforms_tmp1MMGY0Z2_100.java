/*
 * Defines V-SELECT, which builds a SELECT form with the same field and where parts as its inputs.
 * Its table list comes from applying V-TABLE2, with cat and version appended as trailing
 * arguments, over the aliased tables via MAPPLY.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_100 extends CompiledPrimitive
{
  static final Symbol SELECT = Lisp.internInPackage("SELECT", "FCDB");
  static final Symbol MAPPLY;
  static final Symbol RCURRY;
  /**
   * This field is not final because it is set by the constructor rather than the static block.
   */
  static LispObject V_TABLE2_FUNCTION;
  static final LispObject V_TABLE2_NAME;

  static {
    MAPPLY = Lisp.internInPackage("MAPPLY", "FCDB");
    RCURRY = Lisp.internInPackage("RCURRY", "FCDB");
    V_TABLE2_NAME = Lisp.readObjectFromString("V-TABLE2");
  }
  
  // Builds (SELECT fields tables where), each aliased table mapped through V-TABLE2 with cat and version.
  @Override
  public LispObject execute(final LispObject cat, final LispObject version, final LispObject fields, final LispObject aliasedTables, final LispObject where) {
    final LispThread currentThread = LispThread.currentThread();
    // RCURRY fixes cat and version as the last arguments of V-TABLE2, so each table entry is
    // supplied in front of them.
    final LispObject tableFunction = currentThread.execute(RCURRY, V_TABLE2_FUNCTION, cat, version);
    currentThread._values = null;
    final Cons cons = new Cons(SELECT,
        new Cons(fields, new Cons(currentThread.execute(MAPPLY, tableFunction, aliasedTables), new Cons(where))));
    currentThread._values = null;
    return cons;
  }
  
  public transforms_tmp1MMGY0Z2_100() {
    super(
      Lisp.internInPackage("V-SELECT", "FCDB"), 
      Lisp.readObjectFromString("(CAT VERSION FIELDS ALIASED-TABLES WHERE)"));
    // The function is looked up when an instance is built, so V-TABLE2 must already be defined
    // then, or getSymbolFunctionOrDie signals an error.
    V_TABLE2_FUNCTION = ((Symbol)V_TABLE2_NAME).getSymbolFunctionOrDie().resolve();
  }
}
