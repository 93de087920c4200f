/*
 * Returns whatever typep yields when the object is tested against the RE-SCANNER structure type.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_125 extends CompiledPrimitive {
  static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
  
  public macs_tmpXKR57X1B_125() {
    super(Lisp.internInPackage("RE-SCANNER-P", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }
  public LispObject execute(LispObject object) {
    return object.typep(RE_SCANNER);
  }
}
