/*
 * Turns a PRODUCTION-ID call form into an inline read of slot 0 of a PRODUCTION structure. execute
 * gets the whole form and requires exactly one argument. It builds the replacement from new cons
 * cells; for any other argument count it returns the form unchanged. yacc_tmpZE16MOL_6 registers
 * one instance of this class as the transform.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Expands (PRODUCTION-ID instance) into
// (THE (OR NULL INDEX) (STRUCTURE-REF (THE PRODUCTION instance) 0)).
public final class yacc_tmpZE16MOL_7 extends CompiledPrimitive
{
  private static final Symbol THE = Symbol.THE;
  private static final Symbol DEFMACRO = Symbol.DEFMACRO;
  private static final Symbol NAME = Keyword.NAME;
  private static final Symbol KIND = internKeyword("KIND");
  private static final Symbol ARGUMENT = internKeyword("ARGUMENT");
  private static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");
  private static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");
  private static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
  private static final Symbol PRODUCTION_ID_SYMBOL =
    internInPackage("PRODUCTION-ID", "YACC");
  private static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  private static final Symbol STRUCTURE_REF =
    internInPackage("STRUCTURE-REF", "SYSTEM");

  private static final LispObject INSTANCE_LAMBDA_LIST =
    readObjectFromString("(SYSTEM::INSTANCE)");

  private static final LispObject TYPE_SPEC =
    readObjectFromString("(OR NULL INDEX)");

  private static final Symbol PRODUCTION = internInPackage("PRODUCTION", "YACC");
  private static final LispInteger SLOT_INDEX = Fixnum.constants[0];

  @Override
  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // (PRODUCTION-ID p) has a tail of (p), of length 1, and passes; (PRODUCTION-ID) and
    // (PRODUCTION-ID p q) do not. The cast assumes LENGTH returns a Fixnum.
    if (((Fixnum) thread.execute(Symbol.LENGTH, arg.cdr())).value != 1) {
      thread.execute(Symbol.LIST, new LispObject[] {
                     ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, PRODUCTION_ID_SYMBOL, ARGUMENT,
                     arg.cdr(), LAMBDA_LIST, INSTANCE_LAMBDA_LIST, MINIMUM_KEY,
                     Fixnum.ONE, MAXIMUM_KEY, Fixnum.ONE });
      thread.clearValues();
      return arg;
    }
    LispObject instance = arg.cadr();
    // The outer type (OR NULL INDEX) declares that the slot read yields NIL or an index. The
    // argument form p is placed inside (THE PRODUCTION p) without being evaluated, and index 0
    // addresses the first slot.
    return new Cons(THE, new Cons(TYPE_SPEC, new Cons(new Cons(STRUCTURE_REF,
                                                               new Cons(new Cons(THE, new Cons(PRODUCTION, new Cons(instance))),
                                                                        new Cons(SLOT_INDEX))))));
  }

  public yacc_tmpZE16MOL_7()
  {
    super(NIL, readObjectFromString("(#1?)"));
  }
}
