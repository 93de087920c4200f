/*
 * Rewrites an accessor call form into an inline, typed slot read. execute receives the whole form
 * and checks that exactly one argument follows the operator. If so, it builds the replacement list
 * cell by cell; with any other count it returns the form it was given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Expands (GRAMMAR-%SYMBOLS instance) into
// (THE (OR LIST (MEMBER :UNDEFINED)) (STRUCTURE-REF (THE GRAMMAR instance) 4)).
public final class yacc_tmpZE16MOL_61 extends CompiledPrimitive
{
  private static final Symbol THE = Symbol.THE;
  private static final Symbol DEFMACRO = Symbol.DEFMACRO;
  private static final Symbol NAME = Keyword.NAME;
  private static final Symbol KIND = internKeyword("KIND");
  private static final Symbol ARGUMENT = internKeyword("ARGUMENT");
  private static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");
  private static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");
  private static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
  private static final Symbol GRAMMAR_SYMBOLS =
    internInPackage("GRAMMAR-%SYMBOLS", "YACC");
  private static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  private static final Symbol STRUCTURE_REF =
    internInPackage("STRUCTURE-REF", "SYSTEM");

  private static final LispObject INSTANCE_LAMBDA_LIST =
    readObjectFromString("(SYSTEM::INSTANCE)");

  private static final LispObject TYPE_SPEC =
    readObjectFromString("(OR LIST (MEMBER :UNDEFINED))");

  private static final Symbol GRAMMAR = internInPackage("GRAMMAR", "YACC");
  private static final LispInteger SLOT_INDEX = Fixnum.constants[4];

  @Override
  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // Counts the arguments after the operator: (GRAMMAR-%SYMBOLS g) has a cdr of (g) and a length
    // of 1, while (GRAMMAR-%SYMBOLS) gives 0 and takes the branch below. The cast assumes LENGTH
    // returns a Fixnum.
    if (((Fixnum) thread.execute(Symbol.LENGTH, arg.cdr())).value != 1) {
      thread.execute(Symbol.LIST, new LispObject[] {
                     ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, GRAMMAR_SYMBOLS, ARGUMENT,
                     arg.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST, MINIMUM_KEY,
                     Fixnum.ONE, MAXIMUM_KEY, Fixnum.ONE });
      thread.clearValues();
      // A call with the wrong argument count gets back the original form, not an expansion.
      return arg;
    }
    LispObject instance = arg.cadr();
    // The inner THE declares the argument a GRAMMAR and the outer one declares the slot value's
    // type. The argument form is copied in unevaluated, and SLOT_INDEX must equal the index the
    // GRAMMAR-%SYMBOLS reader uses.
    return new Cons(THE, new Cons(TYPE_SPEC, new Cons(new Cons(STRUCTURE_REF,
                                                               new Cons(new Cons(THE, new Cons(GRAMMAR, new Cons(instance))),
                                                                        new Cons(SLOT_INDEX))))));
  }

  public yacc_tmpZE16MOL_61()
  {
    super(NIL, readObjectFromString("(#28?)"));
  }
}
