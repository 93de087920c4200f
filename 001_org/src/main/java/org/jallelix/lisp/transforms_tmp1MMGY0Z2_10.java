/*
 * Expands a CATALOGUE-VERSIONS call form into a direct structure slot read. When the form has
 * exactly one argument, the result is (STRUCTURE-REF (THE CATALOGUE arg) 1). Otherwise it calls
 * LIST with an ARG-COUNT-ERROR description and returns the form unchanged.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_10 extends CompiledPrimitive
{
  static final Symbol LENGTH;
  static final Symbol LIST;
  static final Symbol ARG_COUNT_ERROR;
  static final Symbol KIND_KEYWORD;
  static final Symbol DEFMACRO;
  static final Symbol NAME_KEYWORD;
  static final Symbol CATALOGUE_VERSIONS;
  static final Symbol ARGUMENT_KEYWORD;
  static final Symbol LAMBDA_LIST_KEYWORD;
  static final LispObject LAMBDA_LIST_VALUE;
  static final Symbol MINIMUM_KEYWORD;
  static final LispInteger ONE;
  static final Symbol MAXIMUM_KEYWORD;
  static final Symbol STRUCTURE_REF;
  static final Symbol THE;
  static final Symbol CATALOGUE;

  @Override
  public LispObject execute(final LispObject lispObject) {
    final LispThread currentThread = LispThread.currentThread();
    final Symbol length = LENGTH;
    final LispObject cdr = lispObject.cdr();
    final LispObject execute = currentThread.execute(length, cdr);
    // LENGTH of the cdr counts the arguments. For example, (CATALOGUE-VERSIONS c) has cdr (c) of
    // length 1 and becomes (STRUCTURE-REF (THE CATALOGUE c) 1).
    if (((Fixnum) execute).value == 1) {
      return new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(CATALOGUE, new Cons(lispObject.cadr()))), new Cons(transforms_tmp1MMGY0Z2_10.ONE)));
    }
    final Symbol list = LIST;
    // The description gives the accessor's lambda list (SYSTEM::INSTANCE) and a minimum and
    // maximum of ONE argument each.
    currentThread.execute(list, new LispObject[] { ARG_COUNT_ERROR, KIND_KEYWORD, DEFMACRO, NAME_KEYWORD, CATALOGUE_VERSIONS, ARGUMENT_KEYWORD, lispObject.cdr(), LAMBDA_LIST_KEYWORD, transforms_tmp1MMGY0Z2_10.LAMBDA_LIST_VALUE, MINIMUM_KEYWORD, transforms_tmp1MMGY0Z2_10.ONE, MAXIMUM_KEYWORD, transforms_tmp1MMGY0Z2_10.ONE });
    currentThread._values = null;
    return lispObject;
  }
  
  public transforms_tmp1MMGY0Z2_10() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#5?)"));
  }
  
  static {
    LENGTH = Symbol.LENGTH;
    LIST = Symbol.LIST;
    ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    KIND_KEYWORD = Lisp.internKeyword("KIND");
    DEFMACRO = Symbol.DEFMACRO;
    NAME_KEYWORD = Keyword.NAME;
    CATALOGUE_VERSIONS = Lisp.internInPackage("CATALOGUE-VERSIONS", "FCDB");
    ARGUMENT_KEYWORD = Lisp.internKeyword("ARGUMENT");
    LAMBDA_LIST_KEYWORD = Lisp.internKeyword("LAMBDA-LIST");
    LAMBDA_LIST_VALUE = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
    MINIMUM_KEYWORD = Lisp.internKeyword("MINIMUM");
    // ONE serves both as the slot index in the expansion and as the arity bound in the error
    // description.
    ONE = Fixnum.constants[1];
    MAXIMUM_KEYWORD = Lisp.internKeyword("MAXIMUM");
    STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
    THE = Symbol.THE;
    CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
  }
}
