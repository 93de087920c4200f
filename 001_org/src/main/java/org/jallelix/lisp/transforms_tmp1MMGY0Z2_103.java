/*
 * Test V-UPDATE-TEST runs V-UPDATE with the current value of *TEST-CAT*, version 3, TABLE1, the
 * set list ((A 10) (B 20)) and the where clause (< C 20). It compares the result with IS against a
 * two-element list. The first element is an INSERT into TABLE1 of a UNION over a V-SELECT, and the
 * second is the UPDATE with its where clause narrowed to version 3. Part of the expected value is
 * built by calling V-SELECT, so this test also depends on V-SELECT's output.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_103 extends CompiledPrimitive
{
  static final Symbol IS = Lisp.internInPackage("IS", "FCDB");
  static final Symbol V_UPDATE;
  static final Symbol TEST_CAT_VAR;
  static final LispInteger THREE;
  static final Symbol TABLE1;
  static final LispObject UPDATE_SET;
  static final LispObject WHERE_CLAUSE;
  static final Symbol INSERT;
  static final LispObject INSERT_FIELDS;
  static final Symbol UNION;
  static final Symbol V_SELECT;
  static final LispObject SELECT_FIELDS;
  static final LispObject FROM_CLAUSE;
  static final LispObject WHERE_VERSION_EXPECTED;
  static final LispObject UPDATE_EXPECTED;

  @Override
  public LispObject execute() {
    final LispThread currentThread = LispThread.currentThread();
    // *TEST-CAT* is read when the test runs, so that variable must be bound by then.
    final LispObject result = currentThread.execute(V_UPDATE, TEST_CAT_VAR.symbolValue(currentThread), THREE, TABLE1, UPDATE_SET, WHERE_CLAUSE);
    // The UNION form holds only the single select built from T1-qualified fields, with 3 as the
    // last field.
    final Cons union = new Cons(UNION,
        new Cons(currentThread.execute(V_SELECT, TEST_CAT_VAR.symbolValue(currentThread), THREE, SELECT_FIELDS, FROM_CLAUSE, WHERE_VERSION_EXPECTED)));
    currentThread._values = null;
    // Expected: ((INSERT TABLE1 (ID A B C D VERSION_) (UNION ...)) (UPDATE ...))
    final Cons expected = new Cons(new Cons(INSERT, new Cons(TABLE1, new Cons(INSERT_FIELDS, new Cons(union)))),
        UPDATE_EXPECTED);
    currentThread._values = null;
    return currentThread.execute(IS, result, expected);
  }
  
  public transforms_tmp1MMGY0Z2_103() {
    super(Lisp.internInPackage("V-UPDATE-TEST", "FCDB"), Lisp.NIL);
  }
  
  static {
    V_UPDATE = Lisp.internInPackage("V-UPDATE", "FCDB");
    TEST_CAT_VAR = Lisp.internInPackage("*TEST-CAT*", "FCDB");
    THREE = Fixnum.constants[3];
    TABLE1 = Lisp.internInPackage("TABLE1", "FCDB");
    UPDATE_SET = Lisp.readObjectFromString("((A 10) (B 20))");
    WHERE_CLAUSE = Lisp.readObjectFromString("(< C 20)");
    INSERT = Lisp.internInPackage("INSERT", "FCDB");
    INSERT_FIELDS = Lisp.readObjectFromString("(ID A B C D VERSION_)");
    UNION = Symbol.UNION;
    V_SELECT = Lisp.internInPackage("V-SELECT", "FCDB");
    // The #1= label shares one T1 symbol across all five field pairs, so the list reads ((T1 ID)
    // (T1 A) (T1 B) (T1 C) (T1 D) 3).
    SELECT_FIELDS = Lisp.readObjectFromString("((#1=T1 ID) (#1#  A) (#1#  B) (#1#  C) (#1#  D) 3)");
    FROM_CLAUSE = Lisp.readObjectFromString("((TABLE1 T1))");
    // #1# reuses the < symbol, giving (AND (< C 20) (< VERSION_ 3)), which is the condition
    // SELECT-COW builds for version 3.
    WHERE_VERSION_EXPECTED = Lisp.readObjectFromString("(AND (#1=< C 20) (#1#  VERSION_ 3))");
    // The expected UPDATE keeps the set list and wraps the original condition as (AND (< C 20) (=
    // VERSION_ 3)).
    UPDATE_EXPECTED = Lisp.readObjectFromString("((UPDATE TABLE1 ((A 10) (B #1=20)) (AND (< C #1# ) (= VERSION_ 3))))");
  }
}
