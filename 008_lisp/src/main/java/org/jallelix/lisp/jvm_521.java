/*
 * Creates a JUMP-NODE through SYSTEM::MAKE-STRUCTURE and stores the first argument with the
 * NODE-FORM setf function. When the dynamic JVM::*BLOCK* holds a non-NIL node whose getSlotValue_2
 * value is the current JVM::*CURRENT-COMPILAND*, the new node is pushed onto that parent's
 * children with the NODE-CHILDREN setf function. The node is returned either way, so callers get
 * it whether or not it was attached.
 */
package org.jallelix.lisp;

public final class jvm_521 extends CompiledClosure
{
  static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  static final Symbol BLOCK_VAR = Lisp.internInPackage("*BLOCK*", "JVM");
  static final Symbol CURRENT_COMPILAND = Lisp.internInPackage("*CURRENT-COMPILAND*", "JVM");
  static final Symbol NODE = Lisp.internInPackage("NODE", "JVM");
  static final Symbol NODE_CHILDREN = Lisp.internInPackage("NODE-CHILDREN", "JVM");
  static final Symbol JUMP_NODE = Lisp.internInPackage("JUMP-NODE", "JVM");
  static final Symbol NODE_FORM = Lisp.internInPackage("NODE-FORM", "JVM");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

  @Override
  public LispObject execute(LispObject[] args)
  {
    // processArgs lays the arguments out in lambda-list order. CLOSURE[0] to CLOSURE[2] are the
    // three required arguments, and CLOSURE[3] is the optional one, which is NIL when omitted.
    LispObject[] CLOSURE = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    // MAKE-STRUCTURE takes the type name and then the slot values in order: NIL, NIL, the
    // compiland read now, then the second, third and fourth arguments.
    LispObject node = thread.execute(MAKE_STRUCTURE,
                                     JUMP_NODE, Lisp.NIL, Lisp.NIL,
                                     CURRENT_COMPILAND.symbolValue(thread),
                                     CLOSURE[1],
                                     CLOSURE[2],
                                     CLOSURE[3]);
    thread.execute(NODE_FORM.getSymbolSetfFunctionOrDie(), CLOSURE[0], node);
    LispObject parent = BLOCK_VAR.symbolValue(thread);

    // With no enclosing block (NIL), the node is returned without a parent.
    if (parent != Lisp.NIL)
      {
        thread.execute(REQUIRE_TYPE, parent, NODE);
        // The node is attached only when the parent belongs to the same compiland. A parent from a
        // different compiland is left untouched.
        if (parent.getSlotValue_2() ==
            CURRENT_COMPILAND.symbolValue(thread))
          {
            // Add NODE to the list of children of PARENT:
            thread.execute(REQUIRE_TYPE, parent, NODE);
            // The new child goes on the front of the list. For example, children (a b) become
            // (node a b).
            LispObject newChildren = new Cons(node,
                                              parent.getSlotValue_1());
            thread.execute(NODE_CHILDREN.getSymbolSetfFunctionOrDie(),
                           newChildren, parent);
          }
      }
    thread._values = null;
    return node;
  }

  public jvm_521()
  {
    // The processor takes three required parameters and one optional parameter defaulting to NIL,
    // with no keyword parameters.
    this(new ArgumentListProcessor(null,
                                   3,
                                   new ArgumentListProcessor.OptionalParam[]
     { new ArgumentListProcessor.OptionalParam(false, Lisp.NIL) },
                                   new ArgumentListProcessor.KeywordParam[]
     {  },
                                   false,
                                   false,
                                   null));
  }

  private jvm_521(ArgumentListProcessor processor)
  {
    super(processor);
    // Links the processor back to this function. The processor is built before the object exists,
    // so the link is made after super().
    processor.setFunction(this);
  }
}
