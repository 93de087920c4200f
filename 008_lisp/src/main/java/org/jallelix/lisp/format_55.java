/*
 * Rewrites a two-argument setter call for FORMAT-DIRECTIVE-ATSIGNP into a STRUCTURE-SET on slot 5.
 * LENGTH of the form's cdr must be exactly 2, with the value first and the instance second. On a
 * match a new form is consed from the constant fields. Otherwise an argument-count description is
 * listed and the incoming form is returned.
 */
package org.jallelix.lisp;

/**
 * The supplied transform.
 * <pre>
 * (define-source-transform (setf format-directive-atsignp) (value instance)
 *  (structure-set (the format-directive instance)
 *                  5
 *                  value))
 * </pre>
 */
public final class format_55 extends CompiledPrimitive
{
  public format_55()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#23?)"));
  }

  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // For example, a cdr of (V D) has length 2 and is expanded, while a cdr of (V D E) has length
    // 3 and takes the else branch.
    if ( ((Fixnum) thread.execute(LENGTH, form.cdr())).value == 2)
      {
        final LispObject value = form.cadr();
        // The instance is the form's third element, taken as the cadr of the cdr.
        final LispObject instance = form.cdr().cadr();
        // The argument order is swapped: form (X V D) becomes (STRUCTURE-SET (THE FORMAT-DIRECTIVE
        // D) 5 V).
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(FORMAT_DIRECTIVE,
                                                   new Cons(instance))),
                                 new Cons(SLOT_INDEX,
                                          new Cons(value))));
      }
    else
      {
        // Wrong argument count: the error description is built and the form is returned unchanged.
        thread.execute(LIST, new LispObject[] {
                       ARG_COUNT_ERROR,
                       KIND,
                       DEFMACRO,
                       NAME,
                       SETF_FORMAT_DIRECTIVE_ATSIGNP,
                       ARGUMENT,
                       form.cdr(),
                       LAMBDA_LIST,
                       VALUE_INSTANCE_ARGS,
                       MINIMUM,
                       TWO,
                       MAXIMUM,
                       TWO});
        thread._values = null;
        return form;
      }
  }

  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND = Lisp.internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final LispObject SETF_FORMAT_DIRECTIVE_ATSIGNP = Lisp.readObjectFromString("(SETF FORMAT-DIRECTIVE-ATSIGNP)");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject VALUE_INSTANCE_ARGS = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  /**
   * Used as both :MINIMUM and :MAXIMUM, since the lambda list (VALUE INSTANCE) needs exactly two
   * arguments.
   */
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol FORMAT_DIRECTIVE = Lisp.internInPackage("FORMAT-DIRECTIVE", "FORMAT");
  /**
   * Must equal the slot 5 read by format_51 and format_53, or the writes would land in a different
   * slot from the one read.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[5];

}
