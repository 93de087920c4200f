/*
 * Splits a content size into leaf chunks. FLOOR by *CHUNK-SIZE* gives the number of full leaves
 * and the size of the remainder. The leaves are returned as the single level of a topology list,
 * ready for INTERIOR-TOPO.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_75 extends CompiledPrimitive
{
   static final Symbol FLOOR;
   static final Symbol CHUNK_SIZE;
   static final Symbol APPEND;
   static final LispInteger ZERO;

   @Override
   public LispObject execute(LispObject contentSize)
   {
      // fillcount is the number of totally full leaf chunks, each the size
      // of a chunk. lastsize is the size of the final leaf of the chunk tree,
      // the content size modulo the chunk size.
      LispThread thread = LispThread.currentThread();
      Symbol floor = FLOOR;
      LispObject div = CHUNK_SIZE.symbolValue(thread);
      // Cleared before FLOOR, so that the check below sees only the values FLOOR itself set.
      thread._values = null;
      LispObject quotient = thread.execute(floor, contentSize, div);
      // If the values vector is missing or holds fewer than two entries, getValues supplies both
      // results from the primary value.
      LispObject[] values =
               ((thread._values == null || thread._values.length < 2) ? thread
                        .getValues(quotient, 2) : thread._values);
      LispObject fillcount = values[0];
      LispObject lastsize = values[1];
      thread._values = null;
      Symbol append = APPEND;
      LispObject nreverseArgs = Lisp.NIL;
      LispObject i = ZERO;
      // Guard for the loop below, which adds a chunk before testing its count. Without the guard,
      // a fill count of 0 would still add one chunk.
      if (fillcount.isGreaterThan(0)) {
         while (true) {
            nreverseArgs = new Cons(CHUNK_SIZE.symbolValue(thread), nreverseArgs);
            i = i.incr();
            if (!i.isLessThan(fillcount)) {
               break;
            }
            // Polls for an interrupt on each pass so that long loops can be broken into.
            if (Lisp.interrupted) {
               Lisp.handleInterrupt();
            }
         }
      }
      LispObject nreverse = nreverseArgs.nreverse();
      // No partial leaf is added when the content divides evenly. If *CHUNK-SIZE* were 10, a size
      // of 25 gives (10 10 5) and a size of 20 gives (10 10).
      LispObject appendcdr = lastsize.zerop() ? Lisp.NIL : new Cons(lastsize);
      LispObject appendArgs = thread.execute(append, nreverse, appendcdr);
      // The level is wrapped in a list, so 25 yields ((10 10 5)) and 0 yields (NIL).
      return new Cons(appendArgs);
   }

   public chunk_tree_tmpCYTP5ZY5_75()
   {
      super(Lisp.internInPackage("LEAF-TOPO", "FCFS"), Lisp.readObjectFromString("(CONTENT-SIZE)"));
   }

   static
   {
      FLOOR = Symbol.FLOOR;
      CHUNK_SIZE = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
      APPEND = Symbol.APPEND;
      ZERO = Fixnum.constants[0];
   }
}
