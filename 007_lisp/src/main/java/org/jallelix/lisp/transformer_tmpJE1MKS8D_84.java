/*
 * Closure run for each matched node (SPEC LPAREN COLS RPAREN). It takes the constraint's column
 * names without VERSION_, then runs TRANSFORM-1 over SPEC twice: first with a
 * transformer_tmpJE1MKS8D_85 closure and then with a transformer_tmpJE1MKS8D_86 closure. These
 * push that same column list onto captured binding 0 or binding 1. The node comes back as a fresh
 * four-element list of the same parts.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_84 extends CompiledClosure
{
  final static Symbol REMOVE_SYM = Symbol.REMOVE;

  final static AbstractString VERSION_STR = new SimpleString("VERSION_");

  final static Symbol CONSTRAINT_COLUMN_NAMES_SYM =
    Lisp.internInPackage("CONSTRAINT-COLUMN-NAMES", "FCDB");

  final static Symbol TEST_KEY = Keyword.TEST;
  final static Symbol STRING_EQUAL_SYM = Symbol.STRING_EQUAL;

  final static Symbol TRANSFORM_1_SYM =
    Lisp.internInPackage("TRANSFORM-1", "FCDB");

  final static LispObject UNIQUE_SPEC_0_OBJ =
    Lisp.readObjectFromString("(UNIQUE-SPECIFICATION 0)");

  final static LispObject UNIQUE_SPEC_1_OBJ =
    Lisp.readObjectFromString("(UNIQUE-SPECIFICATION 1)");

  final static LispObject ADD_PRIM_FN = new transformer_tmpJE1MKS8D_86();

  final static LispObject ADD_UNIQUE_FN = new transformer_tmpJE1MKS8D_85();

  @Override
  public final LispObject execute(final LispObject spec, final LispObject lparen, final LispObject cols, final LispObject rparen)
  {
    final LispThread thread = LispThread.currentThread();

    // private copy of the captured bindings
    final ClosureBinding[] ctx = new ClosureBinding[3];
    // Copying keeps bindings 0 and 1 shared with the caller, so the pushes reach it, while slot 2
    // can be replaced without touching the caller's array; the captured array needs at least three
    // slots.
    System.arraycopy(super.ctx, 0, ctx, 0, 3);

    // the constraint's column names without VERSION_
    final LispObject result1 = thread.execute(REMOVE_SYM,
					      VERSION_STR,
					      thread.execute(CONSTRAINT_COLUMN_NAMES_SYM, cols),
					      TEST_KEY,
					      STRING_EQUAL_SYM.getSymbolFunctionOrDie());

    // STRING-EQUAL ignores case, so version_ is removed too; for example, (ID VERSION_) becomes
    // (ID).
    ctx[2] = new ClosureBinding(result1);

    thread.execute(TRANSFORM_1_SYM,
		   spec,
		   UNIQUE_SPEC_0_OBJ,
		   makeCompiledClosure((CompiledClosure) ADD_UNIQUE_FN, ctx));
    thread.clearValues();

    thread.execute(TRANSFORM_1_SYM,
		   spec,
		   UNIQUE_SPEC_1_OBJ,
		   makeCompiledClosure((CompiledClosure) ADD_PRIM_FN, ctx));
    thread.clearValues();

    return new Cons(spec, new Cons(lparen, new Cons(cols, new Cons(rparen))));
  }

  public transformer_tmpJE1MKS8D_84()
  {
    this(new ArgumentListProcessor(null, 4, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
  }

  private transformer_tmpJE1MKS8D_84(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
