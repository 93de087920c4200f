/*
 * Builds a four-entry list that pairs each (DATA-TYPE n) pattern with a fresh closure over this
 * closure's first four bindings. It passes that list and the tree to TRANSFORM-ALT and returns
 * whatever TRANSFORM-ALT returns, without clearing its values.
 */
package org.jallelix.lisp;

/**
 * Calls TRANSFORM-ALT on the tree with one generator closure for each
 * DATA-TYPE alternative.
 */
public final class parser2_tmpTDQRZPPP_76 extends CompiledClosure
{
  /**
   * The patterns are read once at class load, so every call hands TRANSFORM-ALT the same list
   * objects rather than fresh copies.
   */
  final static LispObject DATA_TYPE_0 = Lisp.readObjectFromString("(DATA-TYPE 0)");
  final static LispObject DATA_TYPE_1 = Lisp.readObjectFromString("(DATA-TYPE 1)");
  final static LispObject DATA_TYPE_2 = Lisp.readObjectFromString("(DATA-TYPE 2)");
  final static LispObject DATA_TYPE_3 = Lisp.readObjectFromString("(DATA-TYPE 3)");

  final static Symbol TRANSFORM_ALT_SYM = Lisp.internInPackage("TRANSFORM-ALT", "FCDB");

  public final LispObject execute (LispObject tree)
  { 
    LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = this.ctx;
    Symbol transformAlt = TRANSFORM_ALT_SYM;
    LispObject annotation0 = DATA_TYPE_0;
    LispObject annotation1 = DATA_TYPE_1;
    LispObject annotation2 = DATA_TYPE_2;
    LispObject annotation3 = DATA_TYPE_3;
    CompiledClosure lfun1 = (CompiledClosure)parser2_tmpTDQRZPPP_72.EXTRA_LAMBDA_2;
    // Each generator gets its own array, but the ClosureBinding objects inside are shared. All
    // four generators therefore update the same variables as this closure and its creator.
    ClosureBinding[] binds = new ClosureBinding[4];
    System.arraycopy(ctx, 0, binds, 0, 4);
    lfun1 = Lisp.makeCompiledClosure(lfun1, binds);
    // Each entry is a two-element list, for example ((DATA-TYPE 0) closure), and TRANSFORM-ALT
    // receives the pattern and its closure together.
    LispObject gen0 = new Cons(annotation0, new Cons(lfun1));
    // Only alternative 1 uses EXTRA_LAMBDA_1; alternatives 0, 2 and 3 use EXTRA_LAMBDA_2.
    CompiledClosure lfun2 = (CompiledClosure)parser2_tmpTDQRZPPP_72.EXTRA_LAMBDA_1;
    binds = new ClosureBinding[4];
    System.arraycopy(ctx, 0, binds, 0, 4);
    lfun2 = Lisp.makeCompiledClosure(lfun2, binds);
    LispObject gen1 = new Cons(annotation1, new Cons(lfun2));
    CompiledClosure lfun3 = (CompiledClosure)parser2_tmpTDQRZPPP_72.EXTRA_LAMBDA_2;
    binds = new ClosureBinding[4];
    System.arraycopy(ctx, 0, binds, 0, 4);
    lfun3 = Lisp.makeCompiledClosure(lfun3, binds);
    LispObject gen2 = new Cons(annotation2, new Cons(lfun3));
    CompiledClosure lfun4 = (CompiledClosure)parser2_tmpTDQRZPPP_72.EXTRA_LAMBDA_2;
    binds = new ClosureBinding[4];
    System.arraycopy(ctx, 0, binds, 0, 4);
    lfun4 = Lisp.makeCompiledClosure(lfun4, binds);
    LispObject gen3 = new Cons(annotation3, new Cons(lfun4));
    // Entries stay in pattern order 0, 1, 2, 3, giving ((DATA-TYPE 0) c0) through ((DATA-TYPE 3)
    // c3).
    LispObject genLoop = new Cons(gen0, new Cons(gen1, new Cons(gen2, new Cons(gen3))));
    return thread.execute(transformAlt, tree, genLoop);
  }

  public parser2_tmpTDQRZPPP_76() {
      this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private parser2_tmpTDQRZPPP_76(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
  }
}
