/*
 * Returns its argument unchanged, so a character node serves as its own character.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_13 extends CompiledPrimitive {
  public macs_tmpXKR57X1B_13() {
    super(Lisp.internInPackage("CHAR-NODE-CHAR", "LISPBUILDER-REGEX"), Lisp.readObjectFromString("(CHAR-NODE)"));
  }
  public LispObject execute(LispObject node) {
    return node;
  }
}
