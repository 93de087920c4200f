/*
 * STRING-NODE-STRING returns its argument itself, so the string of a string node is the node
 * unchanged.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_17 extends CompiledPrimitive {
  public macs_tmpXKR57X1B_17() {
    super(Lisp.internInPackage("STRING-NODE-STRING", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(STRING-NODE)"));
  }

  public final LispObject execute(LispObject node) {
    return node;
  }

}
