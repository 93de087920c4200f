/*
 * Creates a LABELS-NODE and links it into the compiler's current context. execute builds the node
 * with %MAKE-LABELS-NODE and pushes it onto a list held by the compiland in *CURRENT-COMPILAND*,
 * through the setf function of COMPILAND-BLOCKS. When *BLOCK* is bound to a node belonging to that
 * same compiland, it also pushes the node onto that block's children. It returns the new node.
 */
package org.jallelix.lisp;

// ### make-labels-node
public final class jvm_652 extends CompiledPrimitive {
  private static final Symbol MAKE_LABELS_NODE_SYMBOL = Lisp.internInPackage(
    "%MAKE-LABELS-NODE", "JVM"
  );
  private static final Symbol CURRENT_COMPILAND_SYMBOL = Lisp.internInPackage(
    "*CURRENT-COMPILAND*", "JVM"
  );
  private static final Symbol REQUIRE_TYPE = Lisp.internInPackage(
    "REQUIRE-TYPE", "SYSTEM"
  );
  private static final Symbol COMPILAND = Lisp.internInPackage(
    "COMPILAND", "JVM"
  );
  private static final Symbol COMPILAND_BLOCKS = Lisp.internInPackage(
    "COMPILAND-BLOCKS", "JVM"
  );
  private static final Symbol BLOCK_SYMBOL = Lisp.internInPackage(
    "*BLOCK*", "JVM"
  );
  private static final Symbol NODE = Lisp.internInPackage("NODE", "JVM");
  private static final Symbol NODE_CHILDREN = Lisp.internInPackage(
    "NODE-CHILDREN", "JVM"
  );
    
  public jvm_652() {
    super(Lisp.internInPackage("MAKE-LABELS-NODE", "JVM"), Lisp.NIL);
  }
    
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    final LispObject labelsnode;
    labelsnode = thread.execute(MAKE_LABELS_NODE_SYMBOL);
    final LispObject compiland = CURRENT_COMPILAND_SYMBOL.symbolValue(thread);
    // Checks the type before the raw slot read below, which assumes a COMPILAND layout.
    thread.execute(REQUIRE_TYPE, compiland, COMPILAND);
    final LispObject value;
    // Conses the node onto the front of slot 8, so the newest node comes first.
    value = new Cons(labelsnode, compiland.getSlotValue(8));
    LispObject temp = COMPILAND_BLOCKS.getSymbolSetfFunctionOrDie();
    thread.execute(temp, value, compiland);
    LispObject block = BLOCK_SYMBOL.symbolValue(thread);
    // NIL means there is no enclosing block, so only the compiland list is updated.
    if (block != Lisp.NIL) {
      thread.execute(REQUIRE_TYPE, block, NODE);
      // Only a block whose slot 2 is the current compiland gets the node as a child; a block from
      // another compiland is left alone.
      if (block.getSlotValue_2() == CURRENT_COMPILAND_SYMBOL.symbolValue(thread)) {
        thread.execute(REQUIRE_TYPE, block, NODE);
        final LispObject children;
        children = new Cons(labelsnode, block.getSlotValue_1());
        LispObject setter = NODE_CHILDREN.getSymbolSetfFunctionOrDie();
        thread.execute(setter, children, block);
      }
    }
    // Clears multiple values so only the node is returned.
    thread._values = null;
    return labelsnode;
  }
}
