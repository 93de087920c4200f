/*
 * Rewrites a (SETF GRAMMAR-PRODUCTIONS) form into a store to slot 3 of a GRAMMAR. Exactly two
 * arguments, new value then instance, become (structure-set (the grammar instance) 3 value). Any
 * other argument count returns the form unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmp4JWY8VE5_58 extends CompiledPrimitive
{

  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KEY_KIND = internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol KEY_NAME = Keyword.NAME;

  static final LispObject SETF_GRAMMAR_PRODUCTIONS =
    readObjectFromString("(SETF GRAMMAR-PRODUCTIONS)");

  static final Symbol KEY_ARGUMENT = internKeyword("ARGUMENT");
  static final Symbol KEY_LAMBDA_LIST = internKeyword("LAMBDA-LIST");

  /**
   * Lambda list for the argument count error; the value precedes the instance, the order the
   * rewrite reads them.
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
   * Slot index 3, the slot the GRAMMAR-PRODUCTIONS reader also uses; FIXNUM_2 is only the argument
   * count.
   */
  static final LispInteger FIXNUM_3 = Fixnum.constants[3];

  @Override
  public final LispObject execute(final LispObject form)
  {
    final LispThread currentThread = LispThread.currentThread();
    // On a wrong argument count the form is returned untransformed.
    if (((Fixnum) currentThread.execute(LENGTH, form.cdr())).value != 2) {
      currentThread.execute(LIST, new LispObject[] {
                              ARG_COUNT_ERROR, KEY_KIND, DEFMACRO,
                              KEY_NAME, SETF_GRAMMAR_PRODUCTIONS, KEY_ARGUMENT,
                              form.cdr(), KEY_LAMBDA_LIST, LAMBDA_LIST_SPEC,
                              KEY_MINIMUM, FIXNUM_2, KEY_MAXIMUM, FIXNUM_2 });
      // Clears the multiple values left by the LIST call before the unchanged form is returned.
      currentThread.clearValues();
      return form;
    }
    // For (f v g), cadr is v and cdr().cadr() is g, giving (structure-set (the grammar g) 3 v).
    final LispObject value = form.cadr();
    final LispObject instance = form.cdr().cadr();
    // (structure-set (the grammar instance) 3 value)
    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE,
                                      new Cons(GRAMMAR, new Cons(instance))),
                             new Cons(FIXNUM_3, new Cons(value))));
  }

  public yacc_tmp4JWY8VE5_58()
  {
    super(NIL, readObjectFromString("(#27?)"));
  }
}
