/*
 * Serves as the two-argument MAPHASH callback for the second hash-table slot. It passes each value
 * through XP::COPY-ENTRY, stores the copy under the same key in the table held in closure slot 1,
 * and returns the result of PUTHASH.
 */
package org.jallelix.lisp;

public final class pprint_dispatch_37 extends CompiledClosure {
  static final Symbol COPY_ENTRY = Lisp.internInPackage("COPY-ENTRY", "XP");

  @Override
  public final LispObject execute(LispObject first, LispObject second)
  {
    LispThread thread = LispThread.currentThread();
    HashTable ht = (HashTable) ctx[1].value;
    LispObject result = thread.execute(COPY_ENTRY, second);
    thread._values = null;
    return ht.puthash(first, result);
  }

  public pprint_dispatch_37()
  {
    this(new ArgumentListProcessor(null, 2,
        new ArgumentListProcessor.OptionalParam[0],
        new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private pprint_dispatch_37(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
