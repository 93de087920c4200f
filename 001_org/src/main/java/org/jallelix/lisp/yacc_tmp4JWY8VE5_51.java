/*
 * Rewrites a GRAMMAR-PRECEDENCE call into a typed slot read. A form with exactly one argument
 * becomes (the list (structure-ref (the grammar instance) 2)), so the read goes straight to slot 2
 * and its result is declared a list. A form with any other argument count is returned unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmp4JWY8VE5_51 extends CompiledPrimitive
{

  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KEY_KIND = internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KEY_NAME = Keyword.NAME;

  static final Symbol GRAMMAR_PRECEDENCE =
    internInPackage("GRAMMAR-PRECEDENCE", "YACC");

  static final Symbol KEY_ARGUMENT = internKeyword("ARGUMENT");
  static final Symbol KEY_LAMBDA_LIST = internKeyword("LAMBDA-LIST");

  /**
   * Lambda list named in the argument count error: one required instance argument.
   */
  static final LispObject INSTANCE_LAMBDA_LIST =
    readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol KEY_MINIMUM = internKeyword("MINIMUM");
  static final LispInteger FIXNUM_1 = Fixnum.constants[1];
  static final Symbol KEY_MAXIMUM = internKeyword("MAXIMUM");
  static final Symbol THE = Symbol.THE;
  static final Symbol STRUCTURE_REF =
    internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol GRAMMAR = internInPackage("GRAMMAR", "YACC");
  static final LispInteger FIXNUM_2 = Fixnum.constants[2];

  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread currentThread = LispThread.currentThread();
    // On a wrong argument count the form is returned untransformed.
    if (((Fixnum) currentThread.execute(LENGTH, form.cdr())).value != 1) {
      // Describes the mismatch as a keyword list: kind DEFMACRO, name GRAMMAR-PRECEDENCE, the
      // actual arguments, lambda list (INSTANCE), and minimum and maximum both 1.
      currentThread.execute(LIST, new LispObject[] {
                              ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                              KEY_NAME, GRAMMAR_PRECEDENCE, KEY_ARGUMENT,
                              form.cdr(), KEY_LAMBDA_LIST, INSTANCE_LAMBDA_LIST,
                              KEY_MINIMUM, FIXNUM_1, KEY_MAXIMUM, FIXNUM_1 });
      currentThread.clearValues();
      return form;
    }
    // For (grammar-precedence g), cadr is g and the result is (the list (structure-ref (the
    // grammar g) 2)); the inner THE declares g a grammar, and the outer one declares the slot
    // value a list.
    final LispObject instance = form.cadr();
    // (the list (structure-ref (the grammar instance) 2))
    return new Cons(THE,
                    new Cons(LIST,
                             new Cons(new Cons(STRUCTURE_REF,
                                               new Cons(new Cons(THE,
                                                                 new Cons(GRAMMAR,
                                                                          new Cons(instance))),
                                                        new Cons(FIXNUM_2))))));
  }

  public yacc_tmp4JWY8VE5_51()
  {
    super(NIL, readObjectFromString("(#24?)"));
  }
}
