/*
 * Expands a call of the MATCHER-STRING-MATCHFN accessor into a typed read of slot 1 of a MATCHER
 * structure, the same slot the reader built in macs_tmpXKR57X1B_188 uses. execute receives the
 * whole call form and counts its arguments with LENGTH. It then either builds the replacement from
 * the static symbols and fixnums, or returns the original form.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_190
  extends CompiledPrimitive
{
  // Expands (MATCHER-STRING-MATCHFN instance) into a STRUCTURE-REF of slot 1.
  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // form.cdr() drops the operator, so (MATCHER-STRING-MATCHFN m) gives 1 and expands. A call
    // with no argument or with two gives 0 or 2 and goes to the else branch.
    if (((Fixnum) thread.execute(macs_tmpXKR57X1B_190.LENGTH, form.cdr())).value == 1)
      {
        // The argument form goes in unevaluated, giving (STRUCTURE-REF (THE MATCHER m) 1) for m.
        final LispObject instance = form.cadr();
        return new Cons(macs_tmpXKR57X1B_190.STRUCTURE_REF,
                        new Cons(new Cons(macs_tmpXKR57X1B_190.THE,
                                          new Cons(macs_tmpXKR57X1B_190.MATCHER,
                                            new Cons(instance))),
                          new Cons(macs_tmpXKR57X1B_190.ONE)));
      }
    else
      {
        // On a wrong count, a list is built from ARG-COUNT-ERROR, the DEFMACRO kind, this name,
        // the arguments received and lambda list (INSTANCE), with minimum and maximum 1. The form
        // is then returned unchanged.
        thread.execute(macs_tmpXKR57X1B_190.LIST, new LispObject[] { macs_tmpXKR57X1B_190.ARG_COUNT_ERROR, macs_tmpXKR57X1B_190.KIND, macs_tmpXKR57X1B_190.DEFMACRO, macs_tmpXKR57X1B_190.NAME, macs_tmpXKR57X1B_190.MATCHER_STRING_MATCHFN, macs_tmpXKR57X1B_190.ARGUMENT, form.cdr(),
                       macs_tmpXKR57X1B_190.LAMBDA_LIST, macs_tmpXKR57X1B_190.SYSTEM_INSTANCE, macs_tmpXKR57X1B_190.MINIMUM, macs_tmpXKR57X1B_190.ONE, macs_tmpXKR57X1B_190.MAXIMUM, macs_tmpXKR57X1B_190.ONE });
        thread._values = null;
        return form;
      }
  }

  public macs_tmpXKR57X1B_190() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#51?)"));
  }

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME = Keyword.NAME;

  static final Symbol MATCHER_STRING_MATCHFN =
    Lisp.internInPackage("MATCHER-STRING-MATCHFN", "LISPBUILDER-REGEX");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final LispObject SYSTEM_INSTANCE =
    Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final LispInteger ONE = Fixnum.constants[1];

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  static final Symbol STRUCTURE_REF =
    Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol THE = Symbol.THE;

  static final Symbol MATCHER =
    Lisp.internInPackage("MATCHER", "LISPBUILDER-REGEX");
}
