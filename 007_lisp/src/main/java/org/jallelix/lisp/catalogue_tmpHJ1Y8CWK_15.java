/*
 * Rewrites a call form (CATALOGUE-TABLES-DIRTY-P x) into (SYSTEM::STRUCTURE-REF (THE
 * FCDB::CATALOGUE x) 2), a typed read of slot 2. execute receives the whole form, operator
 * included. It checks that exactly one argument follows the operator and, if so, builds the new
 * form from fresh conses. With any other count the form comes back as given.
 */
package org.jallelix.lisp;

// ============================================================================
// catalogue-tables-dirty-p
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_15 extends CompiledPrimitive
{
  // Transform for CATALOGUE-TABLES-DIRTY-P
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEY = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME_KEY = Keyword.NAME;
  static final Symbol TABLES_DIRTY_P =
    Lisp.internInPackage("CATALOGUE-TABLES-DIRTY-P", "FCDB");
  static final Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject INSTANCE_LAMBDA_LIST =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
  /**
   * One argument is both the minimum and the maximum allowed, matching the length check in
   * execute.
   */
  static final LispInteger ARG_COUNT =
    Fixnum.constants[1];
  static final Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_REF =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol CATALOGUE =
    Lisp.internInPackage("CATALOGUE", "FCDB");
  /**
   * Slot index placed in the rewritten form; it equals the 2 that catalogue_tmpHJ1Y8CWK_13 passes
   * to MAKE-STRUCTURE-READER for the same accessor.
   */
  static final LispInteger SLOT_INDEX =
    Fixnum.constants[2];
  @Override
  public final LispObject execute(LispObject arg)
  {
    LispThread thread = LispThread.currentThread();
    // cdr drops the operator, so only arguments are counted: for (CATALOGUE-TABLES-DIRTY-P c) the
    // cdr is (c) and its length is 1. The cast assumes LENGTH yields a Fixnum.
    if (((Fixnum)thread.execute(LENGTH, arg.cdr())).value != 1)
      {
        // Wrong argument count: the error form is built, the call stays untransformed.
        thread.execute(LIST, new LispObject[] {
                         ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY,
                         TABLES_DIRTY_P, ARGUMENT_KEY, arg.cdr(),
                         LAMBDA_LIST_KEY, INSTANCE_LAMBDA_LIST,
                         MINIMUM_KEY, ARG_COUNT, MAXIMUM_KEY, ARG_COUNT });
        thread._values = null;
        return arg;
      }
    // cadr is the first argument; it goes unevaluated into the THE form, so the type declaration
    // covers whatever expression was written there.
    final LispObject instance = arg.cadr();
    return new Cons(STRUCTURE_REF,
                    new Cons(new Cons(THE,
                                      new Cons(CATALOGUE, new Cons(instance))),
                             new Cons(SLOT_INDEX)));
  }
  public catalogue_tmpHJ1Y8CWK_15()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#9?)"));
  }
}
