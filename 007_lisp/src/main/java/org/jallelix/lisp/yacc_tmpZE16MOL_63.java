/*
 * Rewrites a setter call form into a direct slot write. execute takes the whole form and requires
 * exactly two arguments, value then instance. It builds the replacement list cell by cell; a form
 * with any other argument count is returned as it was given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Expands ((SETF GRAMMAR-%SYMBOLS) value instance) into
// (STRUCTURE-SET (THE GRAMMAR instance) 4 value).
public final class yacc_tmpZE16MOL_63 extends CompiledPrimitive
{
  private static final Symbol DEFMACRO = Symbol.DEFMACRO;
  private static final Symbol NAME = Keyword.NAME;
  private static final Symbol KIND = internKeyword("KIND");
  private static final Symbol ARGUMENT = internKeyword("ARGUMENT");
  private static final Symbol LAMBDA_LIST = internKeyword("LAMBDA-LIST");
  private static final Symbol MINIMUM_KEY = internKeyword("MINIMUM");
  private static final Symbol MAXIMUM_KEY = internKeyword("MAXIMUM");
  private static final LispObject SETF_NAME =
    readObjectFromString("(SETF GRAMMAR-%SYMBOLS)");
  private static final Symbol ARG_COUNT_ERROR =
    internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  private static final Symbol STRUCTURE_SET =
    internInPackage("STRUCTURE-SET", "SYSTEM");

  private static final Symbol GRAMMAR = internInPackage("GRAMMAR", "YACC");
  private static final Symbol THE = Symbol.THE;

  private static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
    readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  private static final LispInteger SLOT_INDEX = Fixnum.constants[4];

  @Override
  public final LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // For ((SETF GRAMMAR-%SYMBOLS) v g) the cdr is (v g), of length 2; forms with one or three
    // arguments take the branch below instead. The cast assumes LENGTH returns a Fixnum.
    if (((Fixnum) thread.execute(Symbol.LENGTH, arg.cdr())).value != 2) {
      thread.execute(Symbol.LIST, new LispObject[] {
                     ARG_COUNT_ERROR, KIND, DEFMACRO, NAME, SETF_NAME, ARGUMENT,
                     arg.cdr(), LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST,
                     MINIMUM_KEY, Fixnum.TWO, MAXIMUM_KEY, Fixnum.TWO });
      thread.clearValues();
      return arg;
    }
    LispObject value = arg.cadr();
    // The instance is the second argument: for (op v g), the cdr is (v g), and the cadr of that is
    // g.
    LispObject instance = arg.cdr().cadr();
    // The result lists the instance before the value, the reverse of the call's argument order.
    // SLOT_INDEX must equal the index used by the GRAMMAR-%SYMBOLS reader and its read transform.
    return new Cons(STRUCTURE_SET, new Cons(new Cons(THE,
                                                     new Cons(GRAMMAR,
                                                              new Cons(instance))),
                                            new Cons(SLOT_INDEX,
                                                     new Cons(value))));
  }

  public yacc_tmpZE16MOL_63()
  {
    super(NIL, readObjectFromString("(#29?)"));
  }
}
