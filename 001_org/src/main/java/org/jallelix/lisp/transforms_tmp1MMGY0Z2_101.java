/*
 * Test V-INSERT-TEST calls V-INSERT on TABLE1 with columns (A B), values (100 200) and version 3,
 * then checks the result with IS.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_101 extends CompiledPrimitive
{
  static final Symbol IS = Lisp.internInPackage("IS", "FCDB");
  static final Symbol V_INSERT;
  static final Symbol TABLE1;
  static final LispObject COLUMNS_LIST;
  static final LispObject VALUES_LIST;
  static final LispInteger THREE;
  static final LispObject EXPECTED_RESULT;

  @Override
  public LispObject execute() {
    final LispThread currentThread = LispThread.currentThread();
    final LispObject result = currentThread.execute(V_INSERT, TABLE1, COLUMNS_LIST, VALUES_LIST, THREE);
    currentThread._values = null;
    return currentThread.execute(IS, result, EXPECTED_RESULT);
  }
  
  public transforms_tmp1MMGY0Z2_101() {
    // The NIL lambda list makes this a zero-argument test function.
    super(Lisp.internInPackage("V-INSERT-TEST", "FCDB"), Lisp.NIL);
  }
  
  static {
    V_INSERT = Lisp.internInPackage("V-INSERT", "FCDB");
    TABLE1 = Lisp.internInPackage("TABLE1", "FCDB");
    COLUMNS_LIST = Lisp.readObjectFromString("(A B)");
    VALUES_LIST = Lisp.readObjectFromString("(100 200)");
    THREE = Fixnum.constants[3];
    // The expected form shows VERSION_ added at the end of the columns and 3 added at the end of
    // the values.
    EXPECTED_RESULT = Lisp.readObjectFromString("(INSERT TABLE1 (A B VERSION_) (100 200 3))");
  }
}
