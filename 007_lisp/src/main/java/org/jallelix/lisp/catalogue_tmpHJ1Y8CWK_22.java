/*
 * Rewrites a call form ((SETF CATALOGUE-VERSIONS-DIRTY-P) v x) into (SYSTEM::STRUCTURE-SET (THE
 * FCDB::CATALOGUE x) 3 v), a typed write of slot 3. execute receives the whole form, operator
 * included, and demands exactly two arguments after the operator. With two, the replacement is
 * built from fresh conses. With any other count the form is returned as it came.
 */
package org.jallelix.lisp;

// ============================================================================
// (SETF CATALOGUE-VERSIONS-DIRTY-P)
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_22 extends CompiledPrimitive
{
  // Transform for (SETF CATALOGUE-VERSIONS-DIRTY-P)
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME_KEY = Keyword.NAME;
  static final LispObject SETF_VERSIONS_DIRTY_P =
    Lisp.readObjectFromString("(SETF CATALOGUE-VERSIONS-DIRTY-P)");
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
   * Used only as the minimum and maximum argument count; the slot index is the separate THREE,
   * unlike the tables setter, where one constant serves both.
   */
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol CATALOGUE =
    Lisp.internInPackage("CATALOGUE", "FCDB");
  static final LispInteger THREE =
    Fixnum.constants[3];
  @Override
  public final LispObject execute(LispObject arg)
  {
    LispThread thread = LispThread.currentThread();
    // cdr drops the operator: for ((SETF CATALOGUE-VERSIONS-DIRTY-P) nil c) the cdr is (nil c),
    // length 2. The cast assumes LENGTH yields a Fixnum.
    if (((Fixnum)thread.execute(LENGTH, arg.cdr())).value != 2)
      {
        // Wrong argument count: the error form is built, the call stays untransformed.
        thread.execute(LIST, new LispObject[] {
                         ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY,
                         SETF_VERSIONS_DIRTY_P, ARGUMENT_KEY, arg.cdr(),
                         LAMBDA_LIST_KEY, INSTANCE_VALUE_LAMBDA_LIST,
                         MINIMUM_KEY, TWO, MAXIMUM_KEY, TWO });
        thread._values = null;
        return arg;
      }
    final LispObject value = arg.cadr();
    // The instance is the second argument, the cadr of the cdr. In the rebuilt form it comes
    // before the slot index and the value, the reverse of the call's argument order.
    final LispObject instance = arg.cdr().cadr();
    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE,
                                      new Cons(CATALOGUE, new Cons(instance))),
                             new Cons(THREE,
                                      new Cons(value))));
  }
  public catalogue_tmpHJ1Y8CWK_22()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#12?)"));
  }
}
