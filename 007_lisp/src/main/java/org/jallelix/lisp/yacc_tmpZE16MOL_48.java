/*
 * Expands a (SETF GRAMMAR-TERMINALS) call form, whose arguments are a new value and a
 * YACC::GRAMMAR instance, into a direct write of slot 1 of that structure. execute counts the
 * arguments with LENGTH first. Only a count of exactly two produces the rewritten form; any other
 * count returns the form as it was given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_48 extends CompiledPrimitive
{
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEYWORD = internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final LispObject SETF_GRAMMAR_TERMINALS =
    readObjectFromString("(SETF GRAMMAR-TERMINALS)");
  static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST_KEYWORD =
    internKeyword("LAMBDA-LIST");
  /**
   * Parameter list sent with the argument-count data; it names the value before the instance, the
   * same order in which execute reads the two arguments.
   */
  static final LispObject ARGUMENT_LAMBDA_LIST =
    readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");
  static final Symbol STRUCTURE_SET =
    internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol THE = Symbol.THE;
  static final Symbol YACC_GRAMMAR =
    internInPackage("GRAMMAR", "YACC");
  static final LispInteger ONE = Fixnum.constants[1];

  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject result = thread.execute(LENGTH, form.cdr());
    // Example: a form whose cdr is (v g) has length 2 and is expanded, while a cdr of (v) or (v g
    // x) takes this branch.
    if (((Fixnum)result).value != 2) {
      thread.execute(LIST, new LispObject[] {
                       ARG_COUNT_ERROR, KIND_KEYWORD, DEFMACRO,
                       NAME, SETF_GRAMMAR_TERMINALS, ARGUMENT_KEYWORD, form.cdr(),
                       LAMBDA_LIST_KEYWORD, ARGUMENT_LAMBDA_LIST,
                       MINIMUM_KEYWORD, TWO, MAXIMUM_KEYWORD, TWO });
      // Clears the values recorded by the LIST call, so the caller sees only the returned form.
      thread._values = null;
      return form;
    }
    LispObject value = form.cdr().car();
    // For a cdr of (v g), value is v and arg is g, which yields (STRUCTURE-SET (THE YACC::GRAMMAR
    // g) 1 v).
    LispObject arg = form.cdr().cdr().car();
    // (STRUCTURE-SET (THE GRAMMAR arg) 1 value)
    return new Cons(STRUCTURE_SET,
                    new Cons(new Cons(THE, new Cons(YACC_GRAMMAR, new Cons(arg))),
                             new Cons(ONE, new Cons(value))));
  }

  public yacc_tmpZE16MOL_48()
  {
    super(NIL, readObjectFromString("(#23?)"));
  }
}
