/*
 * Expands a call of (SETF MATCHER-SIMPLE-STRING-MATCHFN) into a typed write of slot 0 of a MATCHER
 * structure. execute receives the whole call form, whose arguments are the new value followed by
 * the instance, and checks that there are exactly two. It then either builds the replacement from
 * the static symbols and fixnums, or returns the form as given.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_187
  extends CompiledPrimitive
{
  // Expands ((SETF MATCHER-SIMPLE-STRING-MATCHFN) value instance) into a STRUCTURE-SET of slot 0.
  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // For ((SETF MATCHER-SIMPLE-STRING-MATCHFN) v m), the argument list (v m) has LENGTH 2. One or
    // three arguments fall to the else branch.
    if (((Fixnum) thread.execute(macs_tmpXKR57X1B_187.LENGTH, form.cdr())).value == 2)
      {
        // The value is taken first and the instance second, giving (STRUCTURE-SET (THE MATCHER m)
        // 0 v), with the value placed last.
        final LispObject value = form.cadr();
        final LispObject instance = form.cdr().cadr();
        return new Cons(macs_tmpXKR57X1B_187.STRUCTURE_SET, new Cons(new Cons(macs_tmpXKR57X1B_187.THE,
                                                                                          new Cons(macs_tmpXKR57X1B_187.MATCHER,
                                                                                          new Cons(instance))), new Cons(macs_tmpXKR57X1B_187.ZERO,
                                                                                                                         new Cons(value))));
      }
    else
      {
        // On a wrong count, a list is built from ARG-COUNT-ERROR, the DEFMACRO kind, this setter
        // name, the arguments received and lambda list (VALUE INSTANCE), with minimum and maximum
        // 2. The thread's stored values are then cleared and the form is returned unchanged.
        thread.execute(macs_tmpXKR57X1B_187.LIST, new LispObject[] { macs_tmpXKR57X1B_187.ARG_COUNT_ERROR, macs_tmpXKR57X1B_187.KIND, macs_tmpXKR57X1B_187.DEFMACRO, macs_tmpXKR57X1B_187.NAME, macs_tmpXKR57X1B_187.SETF_MATCHER_SIMPLE_STRING_MATCHFN, macs_tmpXKR57X1B_187.ARGUMENT, form.cdr(),
                       macs_tmpXKR57X1B_187.LAMBDA_LIST, macs_tmpXKR57X1B_187.SYSTEM_VALUE_INSTANCE, macs_tmpXKR57X1B_187.MINIMUM, macs_tmpXKR57X1B_187.TWO, macs_tmpXKR57X1B_187.MAXIMUM, macs_tmpXKR57X1B_187.TWO });
        thread._values = null;
        return form;
      }
  }

  public macs_tmpXKR57X1B_187() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#50?)"));
  }

  static final Symbol LENGTH = Symbol.LENGTH;

  static final Symbol LIST = Symbol.LIST;

  static final Symbol ARG_COUNT_ERROR =
    Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol KIND = Lisp.internKeyword("KIND");

  static final Symbol DEFMACRO = Symbol.DEFMACRO;

  static final Symbol NAME = Keyword.NAME;

  static final LispObject SETF_MATCHER_SIMPLE_STRING_MATCHFN =
    Lisp.readObjectFromString("(SETF MATCHER-SIMPLE-STRING-MATCHFN)");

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

  static final LispInteger ZERO = Fixnum.constants[0];
}
