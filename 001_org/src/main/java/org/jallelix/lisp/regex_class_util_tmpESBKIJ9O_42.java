/*
 * Rebuilds a CHAR-CLASS like the argument-list form, but execute takes the source object directly,
 * as the one-element lambda list declares.
 */
package org.jallelix.lisp;

public final class regex_class_util_tmpESBKIJ9O_42 extends CompiledPrimitive {
  public regex_class_util_tmpESBKIJ9O_42() {
    super(Lisp.NIL, Lisp.readObjectFromString("(CHAR-CLASS)"));
  }
  
  public final LispObject execute(LispObject arg) {
    final LispThread thread = LispThread.currentThread();
    // The test function is read first, and make-instance then receives it under :test-function, so
    // the new object holds the same function value.
    final LispObject testFunction = TEST_FUNCTION.execute(arg);
    thread._values = null;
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
