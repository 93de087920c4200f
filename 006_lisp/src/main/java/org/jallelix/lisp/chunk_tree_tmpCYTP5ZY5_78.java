/*
 * Totals the bytes of every chunk in a header's tree. It takes the topology CHUNK-TREE-TOPO builds
 * from the header's slot 3. Each level is summed with a curried REDUCE of +, and the level sums
 * are then reduced with + again.
 */
package org.jallelix.lisp;

// given a header, compute the size of the corresponding entity
public final class chunk_tree_tmpCYTP5ZY5_78 extends CompiledPrimitive
{
   static final Symbol CHUNK_TREE_TOPO;
   static final Symbol REQUIRE_TYPE;
   static final Symbol HEADER;
   static final Symbol CURRY;
   /**
    * Assigned in the constructor, so it is set only once an instance exists.
    */
   static LispObject PLUS_FUNCTION;

   @Override
   public LispObject execute(LispObject header)
   {
      LispThread thread = LispThread.currentThread();
      // chunk sizes per tree level
      Symbol reduce = REDUCE;
      LispObject plus = PLUS_FUNCTION;
      Symbol ctga = CHUNK_TREE_TOPO;
      thread.execute(REQUIRE_TYPE, header, HEADER);
      LispObject headerbranchsizes = thread.execute(ctga, header.getSlotValue_3());
      // sum the chunk sizes of each level
      LispObject head = new Cons(Lisp.NIL);
      LispObject tail = head;
      thread._values = null;
      while (headerbranchsizes != Lisp.NIL) {
         Cons cons = (Cons)tail;
         LispObject fargs =
                  thread.execute(CURRY, REDUCE.getSymbolFunctionOrDie(), PLUS_FUNCTION);
         thread._values = null;
         LispObject farg = new Cons(thread.execute(fargs, headerbranchsizes.car()));
         thread._values = null;
         tail = farg;
         cons.setCdr(farg);
         headerbranchsizes = headerbranchsizes.cdr();
         if (Lisp.interrupted) {
            Lisp.handleInterrupt();
         }
      }
      thread._values = null;
      // For levels (14) (8 4) (8 8 8 8 8 3), the sums 14, 12 and 43 add up to 69. An empty list of
      // levels reduces to 0.
      return thread.execute(reduce, plus, head.cdr());
   }

   static final Symbol REDUCE = Symbol.REDUCE;

   public chunk_tree_tmpCYTP5ZY5_78()
   {
      super(Lisp.internInPackage("COMPUTE-ENTITY-SIZE1", "FCFS"), Lisp.readObjectFromString("(HEADER)"));
      PLUS_FUNCTION = Symbol.PLUS.getSymbolFunctionOrDie().resolve();
   }

   static
   {
      CHUNK_TREE_TOPO = Lisp.internInPackage("CHUNK-TREE-TOPO", "FCFS");
      REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
      HEADER = Lisp.internInPackage("HEADER", "FCFS");
      CURRY = Lisp.internInPackage("CURRY", "FCFS");
   }
}
