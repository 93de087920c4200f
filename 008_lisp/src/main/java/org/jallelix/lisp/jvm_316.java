/*
 * Source transform for one-argument LOCAL-FUNCTION-INLINE-EXPANSION calls. It rewrites
 * (LOCAL-FUNCTION-INLINE-EXPANSION x) to (STRUCTURE-REF (THE LOCAL-FUNCTION x) SLOT_INDEX). For
 * any argument count other than one it evaluates LIST over an ARG-COUNT-ERROR description, then
 * returns the form as given.
 */
package org.jallelix.lisp;

public final class jvm_316 extends CompiledPrimitive
{
  final static Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  final static Symbol KIND_KEY = Lisp.internKeyword("KIND");
  final static Symbol DEFMACRO = Symbol.DEFMACRO;
  final static Symbol NAME_KEY = Keyword.NAME;
  final static Symbol LOCAL_FUNCTION_INLINE_EXPANSION = Lisp.internInPackage("LOCAL-FUNCTION-INLINE-EXPANSION", "JVM");
  final static Symbol ARGUMENT_KEY = Lisp.internKeyword("ARGUMENT");
  final static Symbol LAMBDA_LIST_KEY = Lisp.internKeyword("LAMBDA-LIST");
  final static LispObject ARG_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  final static Symbol MINIMUM_KEY = Lisp.internKeyword("MINIMUM");
  final static LispInteger ARG_COUNT = Fixnum.constants[1];
  final static Symbol MAXIMUM_KEY = Lisp.internKeyword("MAXIMUM");
  final static Symbol STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  final static Symbol THE = Symbol.THE;
  final static Symbol LOCAL_FUNCTION = Lisp.internInPackage("LOCAL-FUNCTION", "JVM");
  final static Symbol LIST = Symbol.LIST;
  /**
   * Index 4 matches the reader that jvm_314 installs for this accessor, so change both together.
   */
  final static LispInteger SLOT_INDEX = Fixnum.constants[4];
  final static Symbol LENGTH = Symbol.LENGTH;
  
  @Override
  public final LispObject execute(LispObject form) {
    LispThread _thread = LispThread.currentThread();
    LispObject temp = _thread.execute(LENGTH, form.cdr());
    // The minimum and maximum are both 1, so (f) and (f a b) take this branch and are returned
    // unexpanded.
    if (((Fixnum) temp).value != 1) {
      _thread.execute(LIST, new LispObject[] { ARG_COUNT_ERROR, KIND_KEY, DEFMACRO, NAME_KEY, LOCAL_FUNCTION_INLINE_EXPANSION, ARGUMENT_KEY, form.cdr(), LAMBDA_LIST_KEY, ARG_LAMBDA_LIST, MINIMUM_KEY, ARG_COUNT, MAXIMUM_KEY, ARG_COUNT });
      _thread._values = null;
      return form;
    }
    LispObject argument = form.cadr();
    // For (f obj): (STRUCTURE-REF (THE LOCAL-FUNCTION obj) SLOT_INDEX).
    return (new Cons(STRUCTURE_REF, new Cons(new Cons(THE, new Cons(LOCAL_FUNCTION, new Cons(argument))), new Cons(SLOT_INDEX))));
  }
  
  public jvm_316() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#179?)"));
  }
}
