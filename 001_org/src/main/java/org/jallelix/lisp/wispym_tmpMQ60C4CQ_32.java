/*
 * Closure body for COPY-HASH-TABLE's MAPHASH pass. It stores each key and value it receives into
 * the hash table held in ctx[0] and returns what puthash returns.
 */
package org.jallelix.lisp;

public final class wispym_tmpMQ60C4CQ_32
extends CompiledClosure
{
  public final LispObject execute(final LispObject first, final LispObject second)
  {
    // ctx[0] must hold a HashTable, or the cast fails with ClassCastException.
    return ((HashTable) this.ctx[0].value).puthash(first, second);
  }

  public wispym_tmpMQ60C4CQ_32()
  {
    this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private wispym_tmpMQ60C4CQ_32(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
