/*
 * Expands a call of (SETF MATCHER-STRING-MATCHFN) into a typed write of slot 1 of a MATCHER
 * structure, the same slot the matching reader expander reads. execute takes the whole form, whose
 * arguments are the new value then the instance, and requires exactly two of them. It then either
 * builds the replacement from the static fields, or returns the form as given.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_192
  extends CompiledPrimitive
{
  // Expands ((SETF MATCHER-STRING-MATCHFN) value instance) into a STRUCTURE-SET of slot 1.
  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // For ((SETF MATCHER-STRING-MATCHFN) v m), the argument list (v m) has LENGTH 2. Any other
    // count takes the else branch.
    if (((Fixnum) thread.execute(macs_tmpXKR57X1B_192.LENGTH, form.cdr())).value == 2)
      {
        // The value comes first and the instance second, so the result is (STRUCTURE-SET (THE
        // MATCHER m) 1 v). Here ONE is the slot index, not a count.
        final LispObject value = form.cadr();
        final LispObject instance = form.cdr().cadr();
        return new Cons(macs_tmpXKR57X1B_192.STRUCTURE_SET, new Cons(new Cons(macs_tmpXKR57X1B_192.THE,
                                                                                          new Cons(macs_tmpXKR57X1B_192.MATCHER,
                                                                                          new Cons(instance))), new Cons(macs_tmpXKR57X1B_192.ONE,
                                                                                                                         new Cons(value))));
      }
    else
      {
        // On a wrong count, a list is built from ARG-COUNT-ERROR, the DEFMACRO kind, this setter
        // name, the arguments received and lambda list (VALUE INSTANCE), with minimum and maximum
        // 2. The stored values are then cleared and the form is returned unchanged.
        thread.execute(macs_tmpXKR57X1B_192.LIST, new LispObject[] { macs_tmpXKR57X1B_192.ARG_COUNT_ERROR, macs_tmpXKR57X1B_192.KIND, macs_tmpXKR57X1B_192.DEFMACRO, macs_tmpXKR57X1B_192.NAME, macs_tmpXKR57X1B_192.SETF_MATCHER_STRING_MATCHFN, macs_tmpXKR57X1B_192.ARGUMENT, form.cdr(),
                       macs_tmpXKR57X1B_192.LAMBDA_LIST, macs_tmpXKR57X1B_192.SYSTEM_VALUE_INSTANCE, macs_tmpXKR57X1B_192.MINIMUM, macs_tmpXKR57X1B_192.TWO, macs_tmpXKR57X1B_192.MAXIMUM, macs_tmpXKR57X1B_192.TWO });
        thread._values = null;
        return form;
      }
  }

  public macs_tmpXKR57X1B_192() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#52?)"));
  }

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME = Keyword.NAME;

  static final LispObject SETF_MATCHER_STRING_MATCHFN =
    Lisp.readObjectFromString("(SETF MATCHER-STRING-MATCHFN)");

  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

  static final LispObject SYSTEM_VALUE_INSTANCE =
    Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

  static final LispInteger TWO = Fixnum.constants[2];

  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

  static final Symbol STRUCTURE_SET =
    Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol THE = Symbol.THE;

  static final Symbol MATCHER =
    Lisp.internInPackage("MATCHER", "LISPBUILDER-REGEX");

  static final LispInteger ONE = Fixnum.constants[1];
}
