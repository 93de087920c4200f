/*
 * Returns a Lisp boolean telling whether the node is a LispCharacter; any other object yields
 * false.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_12 extends CompiledPrimitive {
  public macs_tmpXKR57X1B_12() {
    super(Lisp.internInPackage("CHAR-NODE-P", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(NODE)"));
  }
  public LispObject execute(LispObject node) {
    return LispObject.getInstance(node instanceof LispCharacter);
  }
}
