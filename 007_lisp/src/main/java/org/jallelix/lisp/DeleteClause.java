/*
 * Compiled closure over one captured value, the WHERE condition. Each call takes a table, builds
 * the statement list with SYSTEM's BACKQ-LIST and returns what PRINT-AST makes of it.
 * RemoveVersionsSql2 gives each instance its own copy of the binding array, holding the (OR ...)
 * clause.
 */
package org.jallelix.lisp;

// Prints (DELETE FROM table WHERE clause), with the clause taken from the
// closure binding.
public final class DeleteClause extends CompiledClosure
{
  static final Symbol PRINT_AST_SYMBOL =
    Lisp.internInPackage("PRINT-AST", "FCDB");
  static final Symbol BACKQ_LIST_SYMBOL =
    Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
  static final Symbol DELETE_SYMBOL = Symbol.DELETE;
  static final Symbol FROM_SYMBOL = Lisp.internInPackage("FROM", "FCDB");
  static final Symbol WHERE_SYMBOL = Lisp.internInPackage("WHERE", "FCDB");

  public DeleteClause()
  {
    // One required parameter, with no optional, keyword or rest parameters.
    this(new org.jallelix.lisp.ArgumentListProcessor(null, 1,
                                                      new org.jallelix.lisp.ArgumentListProcessor.OptionalParam[] {},
                                                      new org.jallelix.lisp.ArgumentListProcessor.KeywordParam[] {},
                                                      false, false, null));
  }

  private DeleteClause(ArgumentListProcessor processor)
  {
    super(processor);
    // The processor is created before this object exists, so it can only be linked back to it
    // here.
    processor.setFunction(this);
  }

  @Override
  public final LispObject execute(LispObject table)
  {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    // ctx[0] must already hold the condition. With table A and an OR clause, the list is (DELETE
    // FROM A WHERE (OR ...)).
    return thread.execute(PRINT_AST_SYMBOL,
                                   thread.execute(BACKQ_LIST_SYMBOL,
                                                           DELETE_SYMBOL, FROM_SYMBOL, table,
                                                           WHERE_SYMBOL, ctx[0].value));
  }}
