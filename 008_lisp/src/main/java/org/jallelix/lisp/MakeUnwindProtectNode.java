/*
 * Builds a node through JVM::%MAKE-UNWIND-PROTECT-NODE and records it before returning it. It
 * always goes on the front of the current compiland's block list. It also goes on the front of the
 * children of *BLOCK*, but only when that block belongs to the same compiland. Both specials are
 * read from the calling thread's dynamic bindings. *CURRENT-COMPILAND* must be bound to a
 * COMPILAND, which REQUIRE-TYPE checks before any slot is read.
 */
package org.jallelix.lisp;

// make-unwind-protect-node: creates a node and registers it with the current compiland and block.
public final class MakeUnwindProtectNode extends CompiledPrimitive
{
    @Override
    public LispObject execute()
    {
        LispThread thread = LispThread.currentThread();
        LispObject node = thread.execute(INTERNAL_MAKE_NODE);
        LispObject compiland = CURRENT_COMPILAND.symbolValue(thread);
        thread.execute(REQUIRE_TYPE, compiland, COMPILAND);
        // Slot 8 is read directly. The node is consed onto its front, so the newest node comes
        // first, and the longer list is stored through the setf function of COMPILAND-BLOCKS.
        LispObject oldChild = compiland.getSlotValue(8);
        Cons newChild = new Cons(node, oldChild);
        thread.execute(COMPILAND_BLOCKS.getSymbolSetfFunctionOrDie(),
                       newChild,
                       compiland);
        LispObject block = CURRENT_BLOCK.symbolValue(thread);
        // A NIL *BLOCK* means the node is recorded only in the compiland.
        if (block != NIL)
        {
            thread.execute(REQUIRE_TYPE, block, NODE);
            // Slot 2 of the block is compared by identity with the current compiland. A block
            // whose slot 2 holds any other object does not receive the node as a child.
            if (block.getSlotValue_2() == CURRENT_COMPILAND.symbolValue(thread))
            {
                thread.execute(REQUIRE_TYPE, block, NODE);
                // Slot 1 is the children list. The node is pushed onto its front and written back
                // through the setf function of NODE-CHILDREN.
                LispObject oldChildren = block.getSlotValue_1();
                Cons newChildren = new Cons(node, oldChildren);
                thread.execute(NODE_CHILDREN.getSymbolSetfFunctionOrDie(),
                               newChildren,
                               block);
            }
        }
        // Clears multiple values left by the setf calls so the caller sees only the node.
        thread._values = null;
        return node;
    }
    static final Symbol INTERNAL_MAKE_NODE =
        Lisp.internInPackage("%MAKE-UNWIND-PROTECT-NODE", "JVM");
    static final Symbol CURRENT_COMPILAND =
        Lisp.internInPackage("*CURRENT-COMPILAND*", "JVM");
    static final Symbol REQUIRE_TYPE =
        Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol COMPILAND =
        Lisp.internInPackage("COMPILAND", "JVM");
    static final Symbol COMPILAND_BLOCKS =
        Lisp.internInPackage("COMPILAND-BLOCKS", "JVM");
    static final Symbol CURRENT_BLOCK =
        Lisp.internInPackage("*BLOCK*", "JVM");
    static final Symbol NODE =
        Lisp.internInPackage("NODE", "JVM");
    static final Symbol NODE_CHILDREN =
        Lisp.internInPackage("NODE-CHILDREN", "JVM");

    public MakeUnwindProtectNode()
    {
        super(Lisp.internInPackage("MAKE-UNWIND-PROTECT-NODE", "JVM"), NIL);
    }
}
