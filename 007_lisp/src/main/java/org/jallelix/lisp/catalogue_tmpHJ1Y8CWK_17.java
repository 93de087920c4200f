/*
 * Rewrites a call form ((SETF CATALOGUE-TABLES-DIRTY-P) v x) into (SYSTEM::STRUCTURE-SET (THE
 * FCDB::CATALOGUE x) 2 v), a typed write of slot 2. execute receives the whole form, operator
 * included, and requires exactly two arguments after the operator. With two, it builds the new
 * form from fresh conses. With any other count it returns the form unchanged.
 */
package org.jallelix.lisp;

// ============================================================================
// (SETF CATALOGUE-TABLES-DIRTY-P)
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_17 extends CompiledPrimitive
{
  // Transform for (SETF CATALOGUE-TABLES-DIRTY-P)
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME_KEY = Keyword.NAME;
  static final LispObject SETF_TABLES_DIRTY_P =
    Lisp.readObjectFromString("(SETF CATALOGUE-TABLES-DIRTY-P)");
  static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
  /**
   * Lambda list reported in the error form: the new value comes first and the instance second, as
   * in the call form.
   */
  static final LispObject INSTANCE_VALUE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
  /**
   * Serves as the minimum and maximum argument count and also as the slot index in the rewritten
   * form, so changing it alters both.
   */
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol CATALOGUE =
    Lisp.internInPackage("CATALOGUE", "FCDB");
  @Override
  public final LispObject execute(LispObject arg)
  {
    LispThread thread = LispThread.currentThread();
    // cdr drops the operator: for ((SETF CATALOGUE-TABLES-DIRTY-P) t c) the cdr is (t c), whose
    // length is 2.
    if (((Fixnum)thread.execute(LENGTH, arg.cdr())).value != 2)
      {
        // Wrong argument count: the error form is built, the call stays untransformed.
        thread.execute(LIST, new LispObject[] {
                         ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY,
                         SETF_TABLES_DIRTY_P, ARGUMENT_KEY, arg.cdr(),
                         LAMBDA_LIST_KEY, INSTANCE_VALUE_LAMBDA_LIST,
                         MINIMUM_KEY, TWO, MAXIMUM_KEY, TWO });
        thread._values = null;
        return arg;
      }
    final LispObject value = arg.cadr();
    // The instance is the second argument, the cadr of the cdr; the rebuilt form lists the
    // instance before the slot index and the value.
    final LispObject instance = arg.cdr().cadr();
    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE,
                                      new Cons(CATALOGUE, new Cons(instance))),
                             new Cons(TWO,
                                      new Cons(value))));
  }
  public catalogue_tmpHJ1Y8CWK_17()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#10?)"));
  }
}
