/*
 * Defines the generic function MAKE-THREADING-SUPPORT-ERROR with an empty lambda list and a
 * documentation string, then attaches one method to it. ENSURE-METHOD builds that method with no
 * qualifiers, no specializers and the method function held in METHOD_FUNCTION. The method is then
 * pushed onto the generic function's initial-methods slot. The value of the %DEFGENERIC call is
 * what the whole form returns.
 */
package org.jallelix.lisp;

public final class bordeaux_threads_tmp2KF9136O_8 extends CompiledPrimitive
{
  static final Symbol MAKE_THREADING_SUPPORT_ERROR = Lisp.internInPackage("MAKE-THREADING-SUPPORT-ERROR", "BORDEAUX-THREADS");
  static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final Symbol DOCUMENTATION = Lisp.internKeyword("DOCUMENTATION");
  static final AbstractString DOCUMENTATION_STRING = new SimpleString("Creates a BORDEAUX-THREADS condition which specifies\n  whether there is no BORDEAUX-THREADS support for the implementation, no\n  threads enabled for the system, or no support for a particular\n  function.");
  static final Symbol ENSURE_METHOD = Lisp.internInPackage("ENSURE-METHOD", "MOP");
  static final Symbol QUALIFIERS = Lisp.internKeyword("QUALIFIERS");
  static final Symbol SPECIALIZERS = Lisp.internKeyword("SPECIALIZERS");
  static final Symbol CANONICALIZE_SPECIALIZERS = Lisp.internInPackage("CANONICALIZE-SPECIALIZERS", "MOP");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol KEYWORD_FUNCTION = Lisp.internKeyword("FUNCTION");
  static final LispObject METHOD_FUNCTION = new bordeaux_threads_tmp2KF9136O_9();
  static final Symbol FDEFINITION = Symbol.FDEFINITION;
  static final Symbol INITIAL_METHODS = Symbol.INITIAL_METHODS;
  static final Symbol DEFGENERIC = Lisp.internInPackage("%DEFGENERIC", "MOP");
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    LispObject genericResult;
    // %DEFGENERIC must run first, because the FDEFINITION lookup below expects the generic
    // function to exist already.
    genericResult = thread.execute(DEFGENERIC, MAKE_THREADING_SUPPORT_ERROR, LAMBDA_LIST, Lisp.NIL, DOCUMENTATION, DOCUMENTATION_STRING);
    thread._values = null;
    final Symbol ensureMethod = ENSURE_METHOD;
    LispObject[] methodArgs;
    int i = 0;
    // Nine slots: the generic function name, followed by four keyword/value pairs for
    // :LAMBDA-LIST, :QUALIFIERS, :SPECIALIZERS and :FUNCTION.
    methodArgs = new LispObject[9];
    methodArgs[i++] = MAKE_THREADING_SUPPORT_ERROR;
    methodArgs[i++] = LAMBDA_LIST;
    methodArgs[i++] = Lisp.NIL;
    methodArgs[i++] = QUALIFIERS;
    methodArgs[i++] = Lisp.NIL;
    methodArgs[i++] = SPECIALIZERS;
    LispObject specializerList;
    // LIST called with no arguments yields NIL, so the canonicalized specializer list is empty,
    // matching the empty lambda list.
    specializerList = thread.execute(LIST);
    LispObject specializers;
    specializers = thread.execute(CANONICALIZE_SPECIALIZERS, specializerList);
    methodArgs[i++] = specializers;
    methodArgs[i++] = KEYWORD_FUNCTION;
    methodArgs[i++] = METHOD_FUNCTION;
    thread._values = null;
    final LispObject method = thread.execute(ensureMethod, methodArgs);
    final LispObject genericFunction = thread.execute(FDEFINITION, MAKE_THREADING_SUPPORT_ERROR);
    final Symbol initialMethods = INITIAL_METHODS;
    // Prepends the new method to whatever the slot already holds, so earlier entries stay behind
    // it.
    genericFunction.setSlotValue(initialMethods, new Cons(method, genericFunction.SLOT_VALUE(initialMethods)));
    return genericResult;
  }
  public bordeaux_threads_tmp2KF9136O_8() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
