/*
 * Rewrites a call form (CATALOGUE-VERSIONS-DIRTY-P x) into (SYSTEM::STRUCTURE-REF (THE
 * FCDB::CATALOGUE x) 3), a typed read of slot 3. execute receives the full form, operator
 * included, and requires exactly one argument after it. With one, it assembles the replacement
 * from fresh conses. Otherwise it returns the original form untouched.
 */
package org.jallelix.lisp;

// ============================================================================
// catalogue-versions-dirty-p
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_20 extends CompiledPrimitive
{
  // Transform for CATALOGUE-VERSIONS-DIRTY-P
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME_KEY = Keyword.NAME;
  static final Symbol VERSIONS_DIRTY_P =
    Lisp.internInPackage("CATALOGUE-VERSIONS-DIRTY-P", "FCDB");
  static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
  /**
   * One argument is both the minimum and the maximum allowed, matching the length check in
   * execute.
   */
  static final LispInteger ONE =
    Fixnum.constants[1];
  static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_REF =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol CATALOGUE =
    Lisp.internInPackage("CATALOGUE", "FCDB");
  /**
   * Slot index placed in the rewritten form; it equals the 3 that catalogue_tmpHJ1Y8CWK_18 passes
   * to MAKE-STRUCTURE-READER for this accessor.
   */
  static final LispInteger THREE =
    Fixnum.constants[3];
  @Override
  public final LispObject execute(LispObject arg)
  {
    LispThread thread = LispThread.currentThread();
    // cdr drops the operator, so only arguments are counted: for (CATALOGUE-VERSIONS-DIRTY-P c)
    // the cdr is (c), length 1. The cast assumes LENGTH yields a Fixnum.
    if (((Fixnum)thread.execute(LENGTH, arg.cdr())).value != 1)
      {
        // Wrong argument count: the error form is built, the call stays untransformed.
        thread.execute(LIST, new LispObject[] {
                         ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY,
                         VERSIONS_DIRTY_P, ARGUMENT_KEY, arg.cdr(),
                         LAMBDA_LIST_KEY, INSTANCE_LAMBDA_LIST,
                         MINIMUM_KEY, ONE, MAXIMUM_KEY, ONE });
        thread._values = null;
        return arg;
      }
    // cadr is the sole argument; it goes unevaluated into the THE form, so the type declaration
    // applies to whatever expression the caller wrote.
    final LispObject instance = arg.cadr();
    return new Cons(STRUCTURE_REF,
                    new Cons(new Cons(THE,
                                      new Cons(CATALOGUE, new Cons(instance))),
                             new Cons(THREE)));
  }
  public catalogue_tmpHJ1Y8CWK_20()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#11?)"));
  }
}
