/*
 * Expands a call of the MATCHER-NUMREGS accessor into a typed read of slot 2 of a MATCHER
 * structure, the same slot the function installed by macs_tmpXKR57X1B_193 reads. execute receives
 * the whole call form and counts its arguments with LENGTH. It then either builds the replacement
 * from the static symbols and fixnums, or returns the original form.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_195
  extends CompiledPrimitive
{
  // Expands (MATCHER-NUMREGS instance) into a STRUCTURE-REF of slot 2.
  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // form.cdr() drops the operator, so (MATCHER-NUMREGS m) gives 1 and expands. A call with no
    // argument or with two gives 0 or 2 and goes to the else branch.
    if (((Fixnum) thread.execute(macs_tmpXKR57X1B_195.LENGTH, form.cdr())).value == 1)
      {
        // The argument form goes in unevaluated, giving (STRUCTURE-REF (THE MATCHER m) 2) for m.
        final LispObject instance = form.cadr();
        return new Cons(macs_tmpXKR57X1B_195.STRUCTURE_REF,
                        new Cons(new Cons(macs_tmpXKR57X1B_195.THE,
                                          new Cons(macs_tmpXKR57X1B_195.MATCHER,
                                            new Cons(instance))),
                          new Cons(macs_tmpXKR57X1B_195.TWO)));
      }
    else
      {
        // On a wrong count, a list is built from ARG-COUNT-ERROR, the DEFMACRO kind, this name,
        // the arguments received and lambda list (INSTANCE), with minimum and maximum 1. The
        // stored values are then cleared and the form is returned unchanged.
        thread.execute(macs_tmpXKR57X1B_195.LIST, new LispObject[] { macs_tmpXKR57X1B_195.ARG_COUNT_ERROR, macs_tmpXKR57X1B_195.KIND, macs_tmpXKR57X1B_195.DEFMACRO, macs_tmpXKR57X1B_195.NAME, macs_tmpXKR57X1B_195.MATCHER_NUMREGS, macs_tmpXKR57X1B_195.ARGUMENT, form.cdr(),
                       macs_tmpXKR57X1B_195.LAMBDA_LIST, macs_tmpXKR57X1B_195.SYSTEM_INSTANCE, macs_tmpXKR57X1B_195.MINIMUM, macs_tmpXKR57X1B_195.ONE, macs_tmpXKR57X1B_195.MAXIMUM, macs_tmpXKR57X1B_195.ONE });
        thread._values = null;
        return form;
      }
  }

  public macs_tmpXKR57X1B_195() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#53?)"));
  }

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME = Keyword.NAME;

  static final Symbol MATCHER_NUMREGS =
    Lisp.internInPackage("MATCHER-NUMREGS", "LISPBUILDER-REGEX");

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

  static final LispInteger TWO = Fixnum.constants[2];
}
