/*
 * Turns an update tree into a list of statement forms based on the current catalogue and version.
 * TREE-PARTS, applied to *P-VER* and slot 1 of *P-CAT*, must return exactly three parts: offshoot
 * branches, a twig and a branch-to-twig list. The tree passes once through
 * TRANSFORM-TABLE-REF-DELAYED and then NORMALIZE-WHERE-CLAUSE. That normalized tree feeds
 * GENERATE-UPDATE-COW when there are offshoot branches and GENERATE-UPDATE-UPDATE when there is a
 * twig. The two results are joined, and each joined element passes through EVAL-THUNKS to form the
 * returned list.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_54 extends CompiledPrimitive
{
  static final Symbol CATALOGUE;
  static final Symbol BACKQ_APPEND;
  static final Symbol LENGTH;
  static final Symbol TREE_PARTS;
  static final LispInteger EXPECTED_COUNT;
  static final Symbol REQUIRE_TYPE;
  static final LispObject BRANCH_LAMBDA_LIST;
  static final Symbol DESTRUCTURING_BIND;
  static final Symbol NORMALIZE_WHERE_CLAUSE;
  static final Symbol APPEND;
  static final Symbol EVAL_THUNKS;
  static final Symbol GENERATE_UPDATE_UPDATE;
  static final Symbol TRANSFORM_TABLE_REF_DELAYED;
  static final Symbol ARG_COUNT_ERROR;
  static final Symbol GENERATE_UPDATE_COW;
  static final Symbol P_VER;
  static final Symbol P_CAT;
  
  @Override
  public final LispObject execute(final LispObject lispObject) {
    final LispThread currentThread = LispThread.currentThread();
    final Symbol tree_PARTS = transformer_tmpJE1MKS8D_54.TREE_PARTS;
    final LispObject symbolValue = P_VER.symbolValue(currentThread);
    final LispObject symbolValue2 = P_CAT.symbolValue(currentThread);
    // The catalogue value is checked with REQUIRE-TYPE before its slot 1 is read on the next line.
    currentThread.execute(REQUIRE_TYPE, symbolValue2, transformer_tmpJE1MKS8D_54.CATALOGUE);
    final LispObject execute = currentThread.execute(tree_PARTS, symbolValue, symbolValue2.getSlotValue_1());
    currentThread._values = null;
    // Destructure into (offshoot-branches twig branch-to-twig).
    if (currentThread.execute(LENGTH, execute).intValue() != 3) {
      // The arguments mirror DESTRUCTURING-BIND's arity error: no name, the actual list, the
      // lambda list, and a minimum and maximum of 3.
      currentThread.execute(ARG_COUNT_ERROR, transformer_tmpJE1MKS8D_54.DESTRUCTURING_BIND, Lisp.NIL, execute, transformer_tmpJE1MKS8D_54.BRANCH_LAMBDA_LIST, transformer_tmpJE1MKS8D_54.EXPECTED_COUNT, transformer_tmpJE1MKS8D_54.EXPECTED_COUNT);
    }
    final LispObject car = execute.car();
    final LispObject cadr = execute.cadr();
    // Third element, the branch-to-twig list.
    final LispObject branch_TO_TWIG = execute.cdr().cadr();
    final Symbol normalize_WHERE_CLAUSE = transformer_tmpJE1MKS8D_54.NORMALIZE_WHERE_CLAUSE;
    final LispObject execute2 = currentThread.execute(transformer_tmpJE1MKS8D_54.TRANSFORM_TABLE_REF_DELAYED, lispObject);
    currentThread._values = null;
    final LispObject execute3 = currentThread.execute(normalize_WHERE_CLAUSE, execute2);
    currentThread._values = null;
    final Symbol back_APPEND = transformer_tmpJE1MKS8D_54.BACKQ_APPEND;
    // Without offshoot branches this part is NIL and adds nothing to the joined list.
    final LispObject execute4 = car != Lisp.NIL ? currentThread.execute(transformer_tmpJE1MKS8D_54.GENERATE_UPDATE_COW, execute3, car) : Lisp.NIL;
    LispObject execute6;
    if (cadr != Lisp.NIL) {
      final Symbol generate_UPDATE_UPDATE = transformer_tmpJE1MKS8D_54.GENERATE_UPDATE_UPDATE;
      final LispObject append = transformer_tmpJE1MKS8D_54.APPEND;
      final LispObject execute5 = execute3;
      final LispObject branch_to_TWIG = branch_TO_TWIG;
      // The branch-to-twig list is copied ahead of the twig, so branch-to-twig (B1 B2) and twig
      // (T1) give GENERATE-UPDATE-UPDATE the list (B1 B2 T1).
      execute6 = currentThread.execute(generate_UPDATE_UPDATE, execute5, currentThread.execute(append, branch_to_TWIG, cadr));
    }
    else {
      execute6 = Lisp.NIL;
    }
    currentThread._values = null;
    // When both parts are NIL the joined list is empty, and the method returns NIL without calling
    // EVAL-THUNKS.
    final LispObject execute7 = currentThread.execute(back_APPEND, execute4, execute6);
    // Dummy head cell: results are appended at the tail in input order, and the list after it is
    // returned.
    LispObject cons = new Cons(Lisp.NIL);
    LispObject tail = cons;
    LispObject list = execute7;
    while (list != Lisp.NIL) {
      final LispObject execute8 = currentThread.execute(transformer_tmpJE1MKS8D_54.EVAL_THUNKS, list.car());
      currentThread._values = null;
      final LispObject cons5 = new Cons(execute8);
      tail.setCdr(cons5);
      tail = cons5;
      list = list.cdr();
      // Interrupts are polled once per element.
      if (Lisp.interrupted) {
        Lisp.handleInterrupt();
      }
    }
    final LispObject cdr = cons.cdr();
    currentThread._values = null;
    return cdr;
  }
  
  public transformer_tmpJE1MKS8D_54() {
    super(Lisp.internInPackage("TRANSFORM-UPDATE", "FCDB"), Lisp.readObjectFromString("(TREE)"));
  }
  
  static {
    CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
    LENGTH = Symbol.LENGTH;
    TREE_PARTS = Lisp.internInPackage("TREE-PARTS", "FCDB");
    EXPECTED_COUNT = Fixnum.constants[3];
    REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    BRANCH_LAMBDA_LIST = Lisp.readObjectFromString("(OFFSHOOT-BRANCHES TWIG BRANCH-TO-TWIG)");
    DESTRUCTURING_BIND = Symbol.DESTRUCTURING_BIND;
    NORMALIZE_WHERE_CLAUSE = Lisp.internInPackage("NORMALIZE-WHERE-CLAUSE", "FCDB");
    APPEND = Symbol.APPEND;
    EVAL_THUNKS = Lisp.internInPackage("EVAL-THUNKS", "FCDB");
    GENERATE_UPDATE_UPDATE = Lisp.internInPackage("GENERATE-UPDATE-UPDATE", "FCDB");
    TRANSFORM_TABLE_REF_DELAYED = Lisp.internInPackage("TRANSFORM-TABLE-REF-DELAYED", "FCDB");
    ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    GENERATE_UPDATE_COW = Lisp.internInPackage("GENERATE-UPDATE-COW", "FCDB");
    BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
    P_VER = Lisp.internInPackage("*P-VER*", "FCDB");
    P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");
  }
}
