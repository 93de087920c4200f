/*
 * Predicate CLOSURE-INFO-P: returns the typep result against the CLOSURE-INFO structure type, T
 * for such an instance and NIL otherwise.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_162 extends CompiledPrimitive {
  static final Symbol CLOSURE_INFO = Lisp.internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");

  public macs_tmpXKR57X1B_162() {
    super(Lisp.internInPackage("CLOSURE-INFO-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }

  public final LispObject execute(LispObject instance) {
    return instance.typep(CLOSURE_INFO);
  }

}
