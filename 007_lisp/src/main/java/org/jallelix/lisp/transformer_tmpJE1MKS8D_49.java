/*
 * Produces a one-element list that holds an INSERT INTO ERRORTAB_ form built around the select
 * form made from an insert tree. The tree passes through INSERT-AST, GEN-SELECT, STRIP-ANNOTATIONS
 * and PRINT-AST in that order, each step taking the previous result. PARSE-SQL then parses the
 * printed text again. TRANSFORM processes the parsed tree against the current values of *P-CAT*
 * and *P-VER*.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_49 extends CompiledPrimitive
{
  static final Symbol TRANSFORM;
  static final Symbol APPEND;
  static final Symbol PARSE_SQL;
  static final Symbol P_CAT;
  static final Symbol P_VER;
  static final LispObject INSERT_ERRORTAB_PREFIX;
  static final Symbol PRINT_AST;
  static final Symbol STRIP_ANNOTATIONS;
  static final Symbol GEN_SELECT;
  static final Symbol INSERT_AST;
  
  @Override
  public final LispObject execute(final LispObject arg1) {
    final LispThread currentThread = LispThread.currentThread();
    final Symbol append = transformer_tmpJE1MKS8D_49.APPEND;
    final LispObject template = transformer_tmpJE1MKS8D_49.INSERT_ERRORTAB_PREFIX;
    final Symbol transform = transformer_tmpJE1MKS8D_49.TRANSFORM;
    final Symbol parse_SQL = transformer_tmpJE1MKS8D_49.PARSE_SQL;
    final Symbol print_AST = transformer_tmpJE1MKS8D_49.PRINT_AST;
    final Symbol strip_ANNOTATIONS = transformer_tmpJE1MKS8D_49.STRIP_ANNOTATIONS;
    final Symbol gen_SELECT = transformer_tmpJE1MKS8D_49.GEN_SELECT;
    final LispObject execute = currentThread.execute(transformer_tmpJE1MKS8D_49.INSERT_AST, arg1);
    // Clearing _values after each call drops any extra return values, so only primary values flow
    // between steps.
    currentThread._values = null;
    final LispObject execute2 = currentThread.execute(gen_SELECT, execute);
    currentThread._values = null;
    final LispObject execute3 = currentThread.execute(strip_ANNOTATIONS, execute2);
    currentThread._values = null;
    final LispObject execute4 = currentThread.execute(print_AST, execute3);
    currentThread._values = null;
    final LispObject execute5 = currentThread.execute(parse_SQL, execute4);
    // Both special variables are read at call time, so dynamic bindings around this call choose
    // the catalogue and version.
    final LispObject p_CAT = transformer_tmpJE1MKS8D_49.P_CAT.symbolValue(currentThread);
    final LispObject p_VER = transformer_tmpJE1MKS8D_49.P_VER.symbolValue(currentThread);
    currentThread._values = null;
    final LispObject execute6 = currentThread.execute(transform, execute5, p_CAT, p_VER);
    currentThread._values = null;
    // APPEND copies the three-symbol template and places the elements of the transform result's
    // first element after it, so a first element (X Y) gives (INSERT INTO ERRORTAB_ X Y) and the
    // template constant itself stays unchanged.
    return new Cons(currentThread.execute(append, template, execute6.car()));
  }
  
  public transformer_tmpJE1MKS8D_49() {
    super(Lisp.internInPackage("TRANSFORM-INSERT-GEN-GUARD", "FCDB"), Lisp.readObjectFromString("(TREE)"));
  }
  
  static {
    INSERT_ERRORTAB_PREFIX = Lisp.readObjectFromString("(INSERT INTO ERRORTAB_)");
    TRANSFORM = Lisp.internInPackage("TRANSFORM", "FCDB");
    PARSE_SQL = Lisp.internInPackage("PARSE-SQL", "FCDB");
    PRINT_AST = Lisp.internInPackage("PRINT-AST", "FCDB");
    STRIP_ANNOTATIONS = Lisp.internInPackage("STRIP-ANNOTATIONS", "FCDB");
    GEN_SELECT = Lisp.internInPackage("GEN-SELECT", "FCDB");
    INSERT_AST = Lisp.internInPackage("INSERT-AST", "FCDB");
    P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");
    P_VER = Lisp.internInPackage("*P-VER*", "FCDB");
    APPEND = Symbol.APPEND;
  }
}
