/*
 * Compiled closure of one argument that turns a single removed version into a condition for
 * RemoveVersionsSql2's OR clause. The form is chosen by whether the version is a cons.
 */
package org.jallelix.lisp;

// Builds the condition for one version: (= VERSION_ n) for a number,
// (VERSION_ BETWEEN low AND high) for a range.
public final class VersionBetweenClause extends CompiledClosure
{
  static final Symbol EQUALS_SYMBOL = Symbol.EQUALS;
  static final Symbol VERSION_SYMBOL = Lisp.internInPackage("VERSION_", "FCDB");
  static final Symbol BACKQ_LIST_SYMBOL =
    Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
  static final Symbol BETWEEN_SYMBOL = Lisp.internInPackage("BETWEEN", "FCDB");
  static final Symbol AND_SYMBOL = Symbol.AND;

  public VersionBetweenClause()
  {
    // One required parameter and no others.
    this(new org.jallelix.lisp.ArgumentListProcessor(null, 1,
                                                      new org.jallelix.lisp.ArgumentListProcessor.OptionalParam[] {},
                                                      new org.jallelix.lisp.ArgumentListProcessor.KeywordParam[] {},
                                                      false, false, null));
  }

  private VersionBetweenClause(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  @Override
  public final LispObject execute(LispObject version)
  {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    // A number such as 3 becomes (= VERSION_ 3), built directly from conses.
    if (!(version instanceof Cons))
      return new Cons(EQUALS_SYMBOL, new Cons(VERSION_SYMBOL,
                                              new Cons(version)));
    // Only the first two elements of a range are used: (5 7) and (5 7 9) both give (VERSION_
    // BETWEEN 5 AND 7). A one-element range gets NIL as its upper bound.
    return thread.execute(BACKQ_LIST_SYMBOL,
                                   VERSION_SYMBOL, BETWEEN_SYMBOL,
                                   version.car(),
                                   AND_SYMBOL, version.cadr());
  }}
