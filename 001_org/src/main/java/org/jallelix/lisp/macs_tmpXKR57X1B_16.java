/*
 * Tests whether a regex node is text: T for any character, otherwise T for any string, and NIL for
 * anything else.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_16 extends CompiledPrimitive {
  public macs_tmpXKR57X1B_16() {
    super(Lisp.internInPackage("TEXT-NODE-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(NODE)"));
  }

  public final LispObject execute(LispObject node) {
    LispObject result = LispObject.getInstance(node instanceof LispCharacter);
    // The string test runs only when the node is not a character; a symbol, for example, fails
    // both and yields NIL.
    if (result == Lisp.NIL) {
      result = LispObject.getInstance(node instanceof AbstractString);
    }
    return result;
  }

}
