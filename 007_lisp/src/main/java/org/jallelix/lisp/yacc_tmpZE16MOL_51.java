/*
 * Expands a one-argument GRAMMAR-PRECEDENCE call form into a direct read of slot 2 of a
 * YACC::GRAMMAR structure, declared to yield a list. This is the same slot that the reader
 * installed by yacc_tmpZE16MOL_49 accesses. The argument count is checked with LENGTH first, and
 * only exactly one argument leads to the rewrite; any other count returns the original form.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class yacc_tmpZE16MOL_51 extends CompiledPrimitive
{
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol LIST = Symbol.LIST;
  static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol KIND_KEYWORD = internKeyword("KIND");
  static final Symbol DEFMACRO = Symbol.DEFMACRO;
  static final Symbol NAME = Keyword.NAME;
  static final Symbol GRAMMAR_PRECEDENCE =
    internInPackage("GRAMMAR-PRECEDENCE", "YACC");
  static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");
  static final Symbol LAMBDA_LIST_KEYWORD =
    internKeyword("LAMBDA-LIST");
  /**
   * Parameter list sent with the argument-count data; it holds a single instance parameter,
   * matching the expected count of one.
   */
  static final LispObject ARGUMENT_LAMBDA_LIST =
    readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");
  static final Symbol THE = Symbol.THE;
  static final Symbol STRUCTURE_REF =
    internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol YACC_GRAMMAR =
    internInPackage("GRAMMAR", "YACC");
  static final LispInteger TWO = Fixnum.constants[2];

  @Override
  public final LispObject execute(LispObject form)
  {
    final LispThread thread = LispThread.currentThread();
    LispObject result = thread.execute(LENGTH, form.cdr());
    // Example: a cdr of (g) has length 1 and is expanded, while () or (g h) returns the form.
    if (((Fixnum)result).value != 1) {
      thread.execute(LIST, new LispObject[] {
                       ARG_COUNT_ERROR, KIND_KEYWORD, DEFMACRO,
                       NAME, GRAMMAR_PRECEDENCE, ARGUMENT_KEYWORD, form.cdr(),
                       LAMBDA_LIST_KEYWORD, ARGUMENT_LAMBDA_LIST,
                       MINIMUM_KEYWORD, ONE, MAXIMUM_KEYWORD, ONE });
      // Clears the values recorded by the LIST call, so the caller sees only the returned form.
      thread._values = null;
      return form;
    }
    // For a cdr of (g) the result is (THE LIST (STRUCTURE-REF (THE YACC::GRAMMAR g) 2)).
    LispObject arg = form.cdr().car();
    // (THE LIST (STRUCTURE-REF (THE GRAMMAR arg) 2))
    return new Cons(THE, new Cons(LIST, new Cons(new Cons(STRUCTURE_REF,
                                                          new Cons(new Cons(THE, new Cons(YACC_GRAMMAR, new Cons(arg))),
                                                                   new Cons(TWO))))));
  }

  public yacc_tmpZE16MOL_51()
  {
    super(NIL, readObjectFromString("(#24?)"));
  }
}
