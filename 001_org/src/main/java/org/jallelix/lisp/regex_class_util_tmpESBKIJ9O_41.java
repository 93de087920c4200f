/*
 * Makes a new CHAR-CLASS that carries the TEST-FUNCTION value of the object at the head of an
 * argument list.
 */
package org.jallelix.lisp;

public final class regex_class_util_tmpESBKIJ9O_41 extends CompiledPrimitive {
  public regex_class_util_tmpESBKIJ9O_41() {
    // With this method-function lambda list the object arrives as the car of args, so execute
    // reads args.car() rather than a direct argument.
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
  
  public final LispObject execute(LispObject args, LispObject nextEmfun) {
    final LispThread thread = LispThread.currentThread();
    final LispObject testFunction = TEST_FUNCTION.execute(args.car());
    thread._values = null;
    // The result is a separate CHAR-CLASS object whose :test-function is whatever the accessor
    // returned.
    return MAKE_INSTANCE.execute(CHAR_CLASS,   TEST_FUNCTION_KEYWORD,
                                 testFunction);
  }

  static final Symbol MAKE_INSTANCE = Symbol.MAKE_INSTANCE;

  static final Symbol CHAR_CLASS = Lisp.internInPackage("CHAR-CLASS", "CL-PPCRE");

  static final Symbol TEST_FUNCTION_KEYWORD =
    Lisp.internKeyword("TEST-FUNCTION");

  static final Symbol TEST_FUNCTION =
    Lisp.internInPackage("TEST-FUNCTION",
                         "CL-PPCRE");
}
