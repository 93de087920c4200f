/*
 * FC-HASH returns the ROOT-CHUNK-HASH slot of its FC-S argument. CloseAppendTail replaces this
 * slot, and CollectLeafHashes starts its tree walk from it.
 */
package org.jallelix.lisp;

public final class RootChunkHashAccessor extends CompiledPrimitive
{
  static final Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;
  static final Symbol ROOT_CHUNK_HASH_SYM =
    Lisp.internInPackage("ROOT-CHUNK-HASH", "FCFS");
  
  @Override
  public final LispObject execute(LispObject fcs) {
      return LispThread.currentThread()
        .execute(SLOT_VALUE_SYM, fcs, ROOT_CHUNK_HASH_SYM);
  }
  
  public RootChunkHashAccessor() {
    super(Lisp.internInPackage("FC-HASH", "FCFS"), Lisp.readObjectFromString("(FC-S)"));
  }
}
