/*
 * Builds the header for a directory import. It calls the function that MAKE-F-META returns for T,
 * checks that the result is a HEADER, and adds the tree size from closure slot 5 to the header's
 * slot 4. The sum is stored through the setf function of HEADER-CHILDREN-TREE-SIZE. It only works
 * as a closure whose slot 5 is already bound, as import_tmpX4TBNFK1_11 arranges.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_12 extends CompiledClosure
{
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = super.ctx;
    LispObject constructor = thread.execute(MAKE_F_META_SYM, Lisp.T)
    ;
    thread._values = null;
    LispObject header = thread.execute(constructor);
    thread._values = null;
    // The type check comes first because the next line reads slot 4 by index.
    thread.execute(REQUIRE_TYPE_SYM, header, HEADER_SYM);
    // Lisp numeric addition: slot 4 holding 10 and a tree size of 250 store 260.
    LispObject childrenSize = header.getSlotValue(4).add(ctx[5].value);
    thread.execute(HEADER_CHILDREN_TREE_SIZE_SYM.getSymbolSetfFunctionOrDie(), childrenSize, header);
    thread._values = null;
    return header;
  }
  public import_tmpX4TBNFK1_12() {
    this(new ArgumentListProcessor(null, 0,
                                   new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0],
                                   false, false, null));
  }
  private import_tmpX4TBNFK1_12(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
  private final static Symbol MAKE_F_META_SYM = Lisp.internInPackage("MAKE-F-META", "FCFS");
  private final static Symbol HEADER_CHILDREN_TREE_SIZE_SYM
    = Lisp.internInPackage("HEADER-CHILDREN-TREE-SIZE", "FCFS"),
    HEADER_SYM = Lisp.internInPackage("HEADER", "FCFS");
  private final static Symbol REQUIRE_TYPE_SYM = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM")
    ;
}
