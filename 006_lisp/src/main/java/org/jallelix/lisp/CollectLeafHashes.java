/*
 * COLLECT-LEAF-HASHES fills RESULT with the hashes held at the leaf level of an FC-S object's
 * chunk tree, then returns RESULT. It computes the leaf level from the header, then walks the tree
 * from the root chunk hash. The walk uses a ReadHashesFromChunk closure whose context shares the
 * object, the result, the leaf level and a running write offset.
 */
package org.jallelix.lisp;

import java.util.Arrays;

public final class CollectLeafHashes extends CompiledPrimitive
{
  final static LispObject READ_HASHES_CLOSURE = new ReadHashesFromChunk();
  static final Symbol BRANCH_INDICES_SYM =
    Lisp.internInPackage("BRANCH-INDICES", "FCFS");
  static final Symbol HEADER_SYM = Lisp.internInPackage("HEADER", "FCFS");
  static final Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;
  static final Symbol REQUIRE_TYPE_SYM =
    Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
   static final Symbol LENGTH_SYM = Symbol.LENGTH;
  static final Symbol ROOT_CHUNK_HASH_SYM =
    Lisp.internInPackage("ROOT-CHUNK-HASH", "FCFS");
    static final LispInteger INT_ONE = Fixnum.constants[1];
    static final LispInteger INT_ZERO = Fixnum.constants[0];

  @Override
  public final LispObject execute(LispObject fcs, LispObject result) {
      final LispThread thread = LispThread.currentThread();
      // closure bindings: fcs, result, leaf level, next write offset
      ClosureBinding[] bindings = new ClosureBinding[] {
        new ClosureBinding(fcs),
        new ClosureBinding(result),
        new ClosureBinding(null),
        new ClosureBinding(null),
      };
      LispObject obj = bindings[0].value;
        LispObject header = thread.execute(SLOT_VALUE_SYM, obj, HEADER_SYM);
        thread.execute(REQUIRE_TYPE_SYM, header, HEADER_SYM);
        // The leaf level is one less than the length of the header's branch indices at 0. A length
        // of 3 gives leaf level 2, with the root at level 1.
        bindings[2] = new ClosureBinding(LispInteger.getInstance(((Fixnum)thread.execute(LENGTH_SYM,
            thread.execute(BRANCH_INDICES_SYM, header.getSlotValue_3(), INT_ZERO)))
            .value - 1));
        bindings[3] = new ClosureBinding(INT_ZERO);
        // The walk starts at level 1. Its return value is ignored because the closure writes into
        // RESULT in place.
        Lisp.makeCompiledClosure(
          (CompiledClosure)READ_HASHES_CLOSURE,
            Arrays.copyOfRange(bindings, 0, 4))
          .execute(thread.execute(SLOT_VALUE_SYM, obj, ROOT_CHUNK_HASH_SYM), INT_ONE);
        thread._values = null;
        return bindings[1].value;
  }
  
  public CollectLeafHashes() {
    super(Lisp.internInPackage("COLLECT-LEAF-HASHES", "FCFS"), Lisp.readObjectFromString("(FC-S RESULT)"));
  }
}
