package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

/**
 * Rewrites a (SETF GRAMMAR-TERMINALS) form into a direct slot store. A form with exactly two
 * arguments, new value first and instance second, becomes (structure-set (the grammar instance) 1
 * value). A form with any other argument count is returned as given.
 */
public final class yacc_tmp4JWY8VE5_48 extends CompiledPrimitive
{

  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KEY_KIND = internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KEY_NAME = Keyword.NAME;

  static final LispObject SETF_GRAMMAR_TERMINALS =
    readObjectFromString("(SETF GRAMMAR-TERMINALS)");

  static final Symbol KEY_ARGUMENT = internKeyword("ARGUMENT");
  static final Symbol KEY_LAMBDA_LIST = internKeyword("LAMBDA-LIST");

  /**
   * Lambda list reported with the argument count error; the new value comes before the instance,
   * the same order the rewrite reads them in.
   */
  static final LispObject LAMBDA_LIST_SPEC =
    readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol KEY_MINIMUM = internKeyword("MINIMUM");
  static final LispInteger FIXNUM_2 = Fixnum.constants[2];
  static final Symbol KEY_MAXIMUM = internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET =
    internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol GRAMMAR = internInPackage("GRAMMAR", "YACC");
  /**
   * Slot index used in the rewrite; FIXNUM_2 above is only the required argument count.
   */
  static final LispInteger FIXNUM_1 = Fixnum.constants[1];

  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread currentThread = LispThread.currentThread();
    // On a wrong argument count the form is returned untransformed.
    if (((Fixnum) currentThread.execute(LENGTH, form.cdr())).value != 2) {
      // Builds the argument count error description as a keyword list: kind DEFMACRO, the (SETF
      // GRAMMAR-TERMINALS) name, the actual arguments, the lambda list, and minimum and maximum
      // both 2.
      currentThread.execute(LIST, new LispObject[] {
                              ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                              KEY_NAME, SETF_GRAMMAR_TERMINALS, KEY_ARGUMENT,
                              form.cdr(), KEY_LAMBDA_LIST, LAMBDA_LIST_SPEC,
                              KEY_MINIMUM, FIXNUM_2, KEY_MAXIMUM, FIXNUM_2 });
      // Clears the multiple values the LIST call left on the thread so they do not travel out with
      // the returned form.
      currentThread.clearValues();
      return form;
    }
    // For (f v g), cadr is v and cdr().cadr() is g, so the rewrite yields (structure-set (the
    // grammar g) 1 v).
    final LispObject value = form.cadr();
    final LispObject instance = form.cdr().cadr();
    // (structure-set (the grammar instance) 1 value)
    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE,
                                      new Cons(GRAMMAR, new Cons(instance))),
                             new Cons(FIXNUM_1, new Cons(value))));
  }

  public yacc_tmp4JWY8VE5_48()
  {
    super(NIL, readObjectFromString("(#23?)"));
  }
}
