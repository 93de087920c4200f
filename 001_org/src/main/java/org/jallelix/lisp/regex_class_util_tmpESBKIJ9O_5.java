/*
 * Method function in argument-list form that ignores both its arguments and always returns NIL.
 */
package org.jallelix.lisp;

public final class regex_class_util_tmpESBKIJ9O_5 extends CompiledPrimitive {
  public regex_class_util_tmpESBKIJ9O_5() {
    super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
  }
  
  public final LispObject execute(LispObject args, LispObject nextEmfun) {
    return Lisp.NIL;
  }
}
