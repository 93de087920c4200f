/*
 * Inverts a version tree one level at a time. Each call closes over the path walked so far. For
 * each child, the reducer in InvertTreeOrigNconcClosure adds the child's root to the path, calls
 * this closure again on the child's children, and joins the results. A node with no children
 * yields a list holding just its path, so the final result has one leaf-to-root path per leaf.
 */
package org.jallelix.lisp;

import java.util.Arrays;

public final class InvertTreeOrigClosure extends CompiledClosure
{
  // (path trees): a leaf yields its path, otherwise the inverted subtrees are joined
  static final Symbol REDUCE_SYMBOL = Symbol.REDUCE;
  static final LispObject REDUCER_CLOSURE = new InvertTreeOrigNconcClosure();
  static final Symbol INITIAL_VALUE_KEYWORD = Lisp.internKeyword("INITIAL-VALUE");
  static final Symbol FROM_END_KEYWORD = Keyword.FROM_END;
  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    final LispThread thread = LispThread.currentThread();
    // The fresh array gives this call its own path binding; the reducer later gets a copy of the
    // array that holds the same binding object.
    final ClosureBinding[] bindings = new ClosureBinding[1];
    System.arraycopy(ctx, 0, bindings, 0, 1);
    // the path is closed over by the reducer
    bindings[0] = new ClosureBinding(first);
    // No children: the path is the only result, e.g. path (3 1) gives ((3 1)).
    if (second == NIL) {
      return new Cons(bindings[0].value);
    }
    // REDUCE from the end with initial value NIL calls the reducer as (child accumulated) from
    // right to left, so the children keep their order; e.g. path NIL over ((1 (2) (3))) yields ((2
    // 1) (3 1)).
    return thread.execute(REDUCE_SYMBOL,
                          Lisp.makeCompiledClosure(REDUCER_CLOSURE,
                                                   Arrays.copyOf(bindings,
                                                                 bindings.length)),
                          second,
                          INITIAL_VALUE_KEYWORD,
                          NIL,
                          FROM_END_KEYWORD,
                          T);
  }

  public InvertTreeOrigClosure()
  {
    this(new ArgumentListProcessor(null, 2,
                                   new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0],
                                   false, false, null));
  }

  private InvertTreeOrigClosure(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
