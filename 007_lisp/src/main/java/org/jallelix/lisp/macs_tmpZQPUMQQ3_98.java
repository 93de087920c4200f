/*
 * END-ANCHOR-NODE-P compares the node with (END) using EQUALP. Any structurally equal list
 * matches, not only the object MAKE-END-ANCHOR-NODE returns.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_98 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
    LispThread thread = LispThread.currentThread();
		return thread.execute(EQUALP, node, END_NODE);
	}

	static final LispObject END_NODE =
    Lisp.readObjectFromString("(END)");

	static final Symbol EQUALP = Symbol.EQUALP;

  public macs_tmpZQPUMQQ3_98()
  {
    super(Lisp.internInPackage("END-ANCHOR-NODE-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(NODE)"));
  }
}
