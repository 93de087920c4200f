/*
 * Expands a two-argument form into a slot store on an XP::ENTRY structure. The first argument is
 * the value and the second is the instance, so (F v e) becomes (SYSTEM::STRUCTURE-SET (THE
 * XP::ENTRY e) 2 v).
 */
package org.jallelix.lisp;

public final class pprint_dispatch_34 extends CompiledPrimitive {
  static final Symbol ENTRY_SYMBOL = Lisp.internInPackage("ENTRY", "XP");
  static final Symbol SYM_THE = Symbol.THE;
  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET",
      "SYSTEM");
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  static final LispObject VALUE_INSTANCE = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final LispObject SETF_FULL_SPEC = Lisp.readObjectFromString("(SETF FULL-SPEC)");
  static final Symbol NAME = Keyword.NAME;
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR",
      "SYSTEM");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol LENGTH = Symbol.LENGTH;

  @Override
  public final LispObject execute(LispObject form)
  {
    LispThread thread = LispThread.currentThread();
    int length = ((Fixnum) thread.execute(LENGTH, form.cdr())).value;
    // Exactly two elements are expected after the operator, matching the lambda list (VALUE
    // INSTANCE) and the minimum and maximum of two recorded in the list built below.
    if (length != 2)
      {
        thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SETF_FULL_SPEC, ARGUMENT,
            form.cdr(), LAMBDA_LIST, VALUE_INSTANCE, MINIMUM, TWO, MAXIMUM, TWO });
        thread._values = null;
        return form;
      }
    // The value is the cadr and the instance is the caddr of the form. The instance is wrapped in
    // THE ENTRY, and the constant TWO is also used as the slot index.
    final LispObject value = form.cadr();
    final LispObject entry = form.cdr().cadr();
    return new Cons(STRUCTURE_SET, new Cons(new Cons(SYM_THE,
        new Cons(ENTRY_SYMBOL, new Cons(entry))), new Cons(TWO, new Cons(
        value))));
  }

  public pprint_dispatch_34()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#17?)"));
  }

}
