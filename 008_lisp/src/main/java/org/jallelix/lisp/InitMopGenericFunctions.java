/*
 * Defines a generic function with %DEFGENERIC and lambda list (CLASS), then adds two primary
 * methods through MOP ENSURE-METHOD. One method is specialized on STANDARD-CLASS and the other on
 * FUNCALLABLE-STANDARD-CLASS. Each method gets a :FUNCTION taking (ARGS NEXT-EMFUN) and a
 * :FAST-FUNCTION object. After each ENSURE-METHOD, the new method is pushed onto the generic
 * function's INITIAL-METHODS slot. The value returned is the %DEFGENERIC result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Defines a generic function on CLASS with methods for STANDARD-CLASS and
// FUNCALLABLE-STANDARD-CLASS that call STD-FINALIZE-INHERITANCE.
public final class InitMopGenericFunctions extends CompiledPrimitive {

  @Override
  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();

    Symbol comma = DEFGENERIC;
    // The %DEFGENERIC result is kept and returned at the end, after both methods are added.
    LispObject result = thread.execute(comma, GENERIC_FUNCTION_NAME, LAMBDA_LIST_KEY,
                           DEFGENERIC_LAMBDA_LIST);
        thread._values = null;
    Symbol comma2 = ENSURE_METHOD;
    LispObject comma3 = METHOD_LAMBDA_LIST;
    LispObject comma4;
    Symbol comma5 = CANONICALIZE_SPECIALIZERS;
    // One specializer matches the single required CLASS parameter of the (CLASS) lambda list.
    LispObject cons = new Cons(STANDARD_CLASS);
    comma4 = thread.execute(comma5, cons);
        thread._values = null;
    // Keyword/value pairs for ENSURE-METHOD; :QUALIFIERS NIL makes this a primary method.
    LispObject[] args = new LispObject[]
      {
        GENERIC_FUNCTION_NAME, LAMBDA_LIST_KEY, comma3, QUALIFIERS_KEY, NIL,
        SPECIALIZERS_KEY, comma4, FUNCTION_KEY, STD_FINALIZE_ARGS,
        FAST_FUNCTION_KEY, STD_FINALIZE_FAST
      };
    LispObject method = thread.execute(comma2, args);
    Symbol comma6 = INITIAL_METHODS;
    // The generic function is looked up by name instead of reusing the %DEFGENERIC result, so the
    // slot update goes to whatever object is bound to that name now.
    LispObject gf = thread.execute(FDEFINITION, GENERIC_FUNCTION_NAME);
    // Pushes onto the front of the list. After both pushes, starting from a slot holding (M0), the
    // slot holds (funcallable-method standard-method M0).
    cons = new Cons(method, gf.SLOT_VALUE(comma6));
    gf.setSlotValue(comma6, cons);
    comma2 = ENSURE_METHOD;
    comma3 = FUNCALLABLE_METHOD_LAMBDA_LIST;
    comma5 = CANONICALIZE_SPECIALIZERS;
    cons = new Cons(FUNCALLABLE_STANDARD_CLASS);
    comma4 = thread.execute(comma5, cons);
        thread._values = null;
    args = new LispObject[]
      {
        GENERIC_FUNCTION_NAME, LAMBDA_LIST_KEY, comma3, QUALIFIERS_KEY, NIL,
        SPECIALIZERS_KEY, comma4, FUNCTION_KEY, FUNCALLABLE_FINALIZE_ARGS,
        FAST_FUNCTION_KEY, FUNCALLABLE_FINALIZE_FAST
      };
    method = thread.execute(comma2, args);
    // Fetched again by name for the second push; the order of these steps decides which method
    // comes first in INITIAL-METHODS.
    gf = thread.execute(FDEFINITION, GENERIC_FUNCTION_NAME);
    cons = new Cons(method, gf.SLOT_VALUE(comma6));
    gf.setSlotValue(comma6, cons);
    return result;
  }

  public InitMopGenericFunctions()
  {
    super(NIL, NIL);
  }

  /**
   * The loader supplies the name by index. That one symbol is used for the definition, both
   * ENSURE-METHOD calls and both FDEFINITION lookups.
   */
  private static final Symbol GENERIC_FUNCTION_NAME =
    (Symbol) Load.getUninternedSymbol(47);

  private static final Symbol DEFGENERIC =
    internInPackage("%DEFGENERIC", "MOP");

  private static final Symbol LAMBDA_LIST_KEY =
    internKeyword("LAMBDA-LIST");

  private static final LispObject DEFGENERIC_LAMBDA_LIST =
    readObjectFromString("(CLASS)");

  private static final Symbol ENSURE_METHOD =
    internInPackage("ENSURE-METHOD", "MOP");

  private static final LispObject METHOD_LAMBDA_LIST =
    readObjectFromString("(CLASS)");

  private static final Symbol QUALIFIERS_KEY =
    internKeyword("QUALIFIERS");

  private static final Symbol SPECIALIZERS_KEY =
    internKeyword("SPECIALIZERS");

  private static final Symbol CANONICALIZE_SPECIALIZERS =
    internInPackage("CANONICALIZE-SPECIALIZERS", "MOP");

  private static final Symbol STANDARD_CLASS = Symbol.STANDARD_CLASS;

  private static final Symbol FUNCTION_KEY = internKeyword("FUNCTION");

  private static final Symbol FAST_FUNCTION_KEY =
    internKeyword("FAST-FUNCTION");

  /**
   * The function objects for both methods are created once, when the class loads, and are shared
   * by the methods they define.
   */
  private static final LispObject STD_FINALIZE_FAST =
    new StdFinalizeInheritance();

  private static final LispObject STD_FINALIZE_ARGS =
    new StdFinalizeInheritanceArgs();

  private static final LispObject FUNCALLABLE_FINALIZE_FAST =
    new clos_760();

  private static final LispObject FUNCALLABLE_FINALIZE_ARGS =
    new FuncallableStdFinalizeInheritanceArgs();

  private static final Symbol FDEFINITION = Symbol.FDEFINITION;

  private static final Symbol INITIAL_METHODS = Symbol.INITIAL_METHODS;

  private static final LispObject FUNCALLABLE_METHOD_LAMBDA_LIST =
    readObjectFromString("(CLASS)");

  private static final Symbol FUNCALLABLE_STANDARD_CLASS =
    Symbol.FUNCALLABLE_STANDARD_CLASS;

}
