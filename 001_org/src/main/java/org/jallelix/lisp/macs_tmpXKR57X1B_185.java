/*
 * Expands a call of the MATCHER-SIMPLE-STRING-MATCHFN accessor into a typed read of slot 0 of a
 * MATCHER structure. execute receives the whole call form and counts its arguments with LENGTH. It
 * then either builds the replacement from the interned symbols and fixnums in the static fields,
 * or hands back the original form.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_185
  extends CompiledPrimitive
{
  // Expands (MATCHER-SIMPLE-STRING-MATCHFN instance) into a STRUCTURE-REF of slot 0.
  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // form.cdr() drops the operator, so (MATCHER-SIMPLE-STRING-MATCHFN m) gives LENGTH 1 and takes
    // this branch. A call with no argument or with two gives 0 or 2 and goes to the else branch.
    if (((Fixnum) thread.execute(macs_tmpXKR57X1B_185.LENGTH, form.cdr())).value == 1)
      {
        // The argument form is copied in unevaluated, so for m the expansion is (STRUCTURE-REF
        // (THE MATCHER m) 0).
        final LispObject instance = form.cadr();
        return new Cons(macs_tmpXKR57X1B_185.STRUCTURE_REF,
                        new Cons(new Cons(macs_tmpXKR57X1B_185.THE,
                                          new Cons(macs_tmpXKR57X1B_185.MATCHER,
                                            new Cons(instance))),
                          new Cons(macs_tmpXKR57X1B_185.ZERO)));
      }
    else
      {
        // On a wrong count, a list is built from ARG-COUNT-ERROR, the DEFMACRO kind, this accessor
        // name, the arguments received and lambda list (INSTANCE), with minimum and maximum 1. The
        // stored values are then cleared and the form is returned unchanged.
        thread.execute(macs_tmpXKR57X1B_185.LIST, new LispObject[] { macs_tmpXKR57X1B_185.ARG_COUNT_ERROR, macs_tmpXKR57X1B_185.KIND, macs_tmpXKR57X1B_185.DEFMACRO, macs_tmpXKR57X1B_185.NAME, macs_tmpXKR57X1B_185.MATCHER_SIMPLE_STRING_MATCHFN, macs_tmpXKR57X1B_185.ARGUMENT, form.cdr(),
                       macs_tmpXKR57X1B_185.LAMBDA_LIST, macs_tmpXKR57X1B_185.SYSTEM_INSTANCE, macs_tmpXKR57X1B_185.MINIMUM, macs_tmpXKR57X1B_185.ONE, macs_tmpXKR57X1B_185.MAXIMUM, macs_tmpXKR57X1B_185.ONE });
        thread._values = null;
        return form;
      }
  }

  public macs_tmpXKR57X1B_185() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#49?)"));
  }

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME = Keyword.NAME;

  static final Symbol MATCHER_SIMPLE_STRING_MATCHFN =
    Lisp.internInPackage("MATCHER-SIMPLE-STRING-MATCHFN",
                         "LISPBUILDER-REGEX");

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

  static final LispInteger ZERO = Fixnum.constants[0];
}
