/*
 * START-ANCHOR-NODE-P compares the node with (START) using EQUALP. Any structurally equal list
 * matches, not only the object MAKE-START-ANCHOR-NODE returns.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_96 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
    LispThread thread = LispThread.currentThread();
		return thread.execute(EQUALP, node, START_NODE);
	}

	static final LispObject START_NODE =
    Lisp.readObjectFromString("(START)");

	static final Symbol EQUALP = Symbol.EQUALP;

  public macs_tmpZQPUMQQ3_96()
  {
    super(Lisp.internInPackage("START-ANCHOR-NODE-P", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(NODE)"));
  }
}
