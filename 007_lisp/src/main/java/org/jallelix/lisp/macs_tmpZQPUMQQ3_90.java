/*
 * CHAR-OR-CLASS-NODE-P returns T when the node is a Lisp character. Otherwise it returns whatever
 * CHARCLASS-NODE-P returns for the node.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_90 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
		LispThread thread = LispThread.currentThread();
		LispObject pred = LispObject.getInstance(node instanceof LispCharacter);
    // CHARCLASS-NODE-P is called only when the character test gives NIL. A character therefore
    // never reaches it, and a list headed by CHARCLASS gets its answer from it.
    if (pred == Lisp.NIL) 
      pred = thread.execute(CHARCLASS_NODE_P, node);
    return pred;
  }

	static final Symbol CHARCLASS_NODE_P =
    Lisp.internInPackage("CHARCLASS-NODE-P", "LISPBUILDER-REGEX");

  public macs_tmpZQPUMQQ3_90()
  {
    super(Lisp.internInPackage("CHAR-OR-CLASS-NODE-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(NODE)"));
  }
}
