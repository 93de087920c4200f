/*
 * Turns a GRAMMAR-DERIVES-EPSILON call form into an inline read of slot 5, declared to hold a
 * list. execute receives the whole form and checks for exactly one argument. It then builds the
 * result from new cons cells; with any other argument count it hands back the original form.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Expands (GRAMMAR-DERIVES-EPSILON instance) into
// (THE LIST (STRUCTURE-REF (THE GRAMMAR instance) 5)).
public final class yacc_tmpZE16MOL_66 extends CompiledPrimitive
{
  private static final Symbol THE = Symbol.THE;
  private static final Symbol DEFMACRO = Symbol.DEFMACRO;
  private static final Symbol NAME = Keyword.NAME;
  private static final Symbol KIND = internKeyword("KIND");
  private static final Symbol ARGUMENT = internKeyword("ARGUMENT");
  private static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");
  private static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");
  private static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
  private static final Symbol GRAMMAR_DERIVES_EPSILON =
    internInPackage("GRAMMAR-DERIVES-EPSILON", "YACC");
  private static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  private static final Symbol STRUCTURE_REF =
    internInPackage("STRUCTURE-REF", "SYSTEM");

  private static final LispObject INSTANCE_LAMBDA_LIST =
    readObjectFromString("(SYSTEM::INSTANCE)");

  private static final Symbol GRAMMAR = internInPackage("GRAMMAR", "YACC");
  private static final LispInteger SLOT_INDEX = Fixnum.constants[5];

  @Override
  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // (GRAMMAR-DERIVES-EPSILON g) has the argument list (g), of length 1. A form with no argument
    // or two arguments fails this test. The cast assumes LENGTH returns a Fixnum.
    if (((Fixnum) thread.execute(Symbol.LENGTH, arg.cdr())).value != 1) {
      thread.execute(Symbol.LIST, new LispObject[] {
                     ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, GRAMMAR_DERIVES_EPSILON, ARGUMENT,
                     arg.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST, MINIMUM_KEY,
                     Fixnum.ONE, MAXIMUM_KEY, Fixnum.ONE });
      thread.clearValues();
      return arg;
    }
    // The single argument is the form's second element; it is copied into the expansion
    // unevaluated.
    LispObject instance = arg.cadr();
    // Unlike the slot-4 transform, the outer type here is the bare symbol LIST rather than a
    // compound type read from text. The index must stay 5 to match the reader.
    return new Cons(THE, new Cons(Symbol.LIST, new Cons(new Cons(STRUCTURE_REF,
                                                                 new Cons(new Cons(THE, new Cons(GRAMMAR, new Cons(instance))),
                                                                          new Cons(SLOT_INDEX))))));
  }

  public yacc_tmpZE16MOL_66()
  {
    super(NIL, readObjectFromString("(#30?)"));
  }
}
