/*
 * Rewrites a one-argument FORMAT-DIRECTIVE-ATSIGNP call into a slot-5 read declared as T or NIL.
 * LENGTH of the form's cdr decides the path. Exactly one argument produces a freshly consed form
 * from the constant fields. Any other count lists an argument-count description and hands back the
 * form it was given.
 */
package org.jallelix.lisp;

/**
 * The supplied transform.
 * <pre>
 * (define-source-transform format-directive-atsignp (obj)
 *  (the (member t nil) (structure-ref (the format-directive obj) 5)))
 * </pre>
 */
public final class format_53 extends CompiledPrimitive
{
  public format_53()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#22?)"));
  }

  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    // The operator is excluded from the count. For example, (FORMAT-DIRECTIVE-ATSIGNP D) has cdr
    // (D) of length 1 and is expanded, while (FORMAT-DIRECTIVE-ATSIGNP A B) gives 2 and is not.
    if ( ((Fixnum) thread.execute(LENGTH, form.cdr())).value == 1)
      {
        final LispObject obj = form.cadr();
        // Argument D yields (THE (MEMBER T NIL) (STRUCTURE-REF (THE FORMAT-DIRECTIVE D) 5)). The
        // argument form object itself goes into the new list, unevaluated.
        return new Cons(THE,
                        new Cons(BOOLEAN_TYPE,
                                 new Cons(new Cons(STRUCTURE_REF,
                                                   new Cons(new Cons(THE,
                                                                     new Cons(FORMAT_DIRECTIVE,
                                                                              new Cons(obj))),
                                                            new Cons(SLOT_INDEX))))));
      }
    else
      {
        // Wrong argument count: the error description is built and the form is returned unchanged.
        thread.execute(LIST, new LispObject[] {
                       ARG_COUNT_ERROR,
                       KIND,
                       DEFMACRO,
                       NAME,
                       FORMAT_DIRECTIVE_ATSIGNP,
                       ARGUMENT,
                       form.cdr(),
                       LAMBDA_LIST,
                       INSTANCE_ARGS,
                       MINIMUM,
                       ONE,
                       MAXIMUM,
                       ONE});
        // Clears the values record from the LIST call before returning the form.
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
  static final Symbol FORMAT_DIRECTIVE_ATSIGNP = Lisp.internInPackage("FORMAT-DIRECTIVE-ATSIGNP", "FORMAT");
  static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject INSTANCE_ARGS = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");
  /**
   * Serves as both bounds, since the lambda list (INSTANCE) allows exactly one argument.
   */
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");
 
  static final Symbol THE = Symbol.THE;
  static final LispObject BOOLEAN_TYPE = Lisp.readObjectFromString("(MEMBER T NIL)");
  static final Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol FORMAT_DIRECTIVE = Lisp.internInPackage("FORMAT-DIRECTIVE", "FORMAT");
  /**
   * Slot 5, the same index that format_51's reader is built with.
   */
  static final LispInteger SLOT_INDEX = Fixnum.constants[5];

}
