/*
 * Defines V-INSERT, which builds an INSERT form whose column list gains VERSION_ and whose value
 * list gains the version, each appended last by APPEND1.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_102 extends CompiledPrimitive
{
  static final Symbol INSERT = Lisp.internInPackage("INSERT", "FCDB");
  static final Symbol APPEND1;
  static final Symbol VERSION_;

  // Builds (INSERT table (fields... VERSION_) (vals... version)).
  @Override
  public LispObject execute(final LispObject table, final LispObject fields, final LispObject values, final LispObject version) {
    final LispThread currentThread = LispThread.currentThread();
    final Cons cons = new Cons(INSERT,
        new Cons(table,
        new Cons(currentThread.execute(APPEND1, fields, VERSION_), new Cons(currentThread.execute(APPEND1, values, version)))));
    currentThread._values = null;
    return cons;
  }
  
  public transforms_tmp1MMGY0Z2_102() {
    super(
      Lisp.internInPackage("V-INSERT", "FCDB"), 
      Lisp.readObjectFromString("(TABLE FIELDS VALS VERSION)"));
  }
  
  static {
    APPEND1 = Lisp.internInPackage("APPEND1", "FCDB");
    VERSION_ = Lisp.internInPackage("VERSION_", "FCDB");
  }
}
