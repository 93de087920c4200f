/*
 * Adds interior levels on top of a chunk topology until the pointers of the top level fit in the
 * header. Each pass counts the nodes in the current top level and needs one pointer per node. If
 * those pointers fit in *HEADER-SPACE*, a level holding just the header size is added and the list
 * is returned. Otherwise a new level of pointer chunks is pushed and the function calls itself
 * again.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_76 extends CompiledPrimitive
{
   static final Symbol HEADER_SIZE;
   static final Symbol POINTER_BYTES;
   static final Symbol HEADER_SPACE;
   static final Symbol POINTERS_PER_CHUNK;
   static final Symbol FLOOR;
   static final Symbol APPEND;
   static final LispInteger ZERO;
   static final Symbol CHUNK_SIZE;

   @Override
   public LispObject execute(LispObject topo)
   {
      // Packing all the pointers into the header takes assessment of the
      // header size and whether there's space available.  Size of header if
      // all pointers fit in one chunk (maybe 0 pointers).
      LispThread thread = LispThread.currentThread();
      // The top level's node count must be a fixnum. It is the number of pointers the level above
      // must hold.
      int ptrs =
               ((Fixnum)thread.execute(Symbol.LENGTH, topo.car())).value;
      // The header level is a one-element list: *HEADER-SIZE* plus the pointer bytes.
      if ((POINTER_BYTES.symbolValue(thread)
               .multiplyBy(LispInteger.getInstance(ptrs)))
                        .isLessThanOrEqualTo(HEADER_SPACE.symbolValue(thread))) {
         return
                  new Cons(
                           new Cons(
                                    HEADER_SIZE
                                             .symbolValue(thread)
                                             .add(
                                                      POINTER_BYTES
                                                               .symbolValue(thread)
                                                               .multiplyBy(
                                                                        LispInteger.getInstance(ptrs)))),
                           topo);
      }

      // Cleared before FLOOR so that the two-value check below cannot pick up older values.
      thread._values = null;
      // Counts of full and partial nodes in this branching level
      LispObject divargs =
               thread.execute(FLOOR,
                        LispInteger.getInstance(ptrs),
                        POINTERS_PER_CHUNK.symbolValue(thread));
      // The quotient is the number of full pointer chunks and the remainder is the number of
      // pointers left for a partial chunk.
      LispObject[] divvals =
               ((thread._values == null || thread._values.length < 2) ? thread
                        .getValues(divargs, 2) : thread._values);
      LispObject fillcount = divvals[0];
      LispObject rem = divvals[1];
      thread._values = null;
      Symbol append = APPEND;
      LispObject nreverseArgs = Lisp.NIL;
      LispObject i = ZERO;
      if (fillcount.isGreaterThan(0)) {
         while (true) {
            nreverseArgs = new Cons(CHUNK_SIZE.symbolValue(thread), nreverseArgs);
            i = i.incr();
            if (!i.isLessThan(fillcount)) {
               break;
            }
            if (Lisp.interrupted) {
               Lisp.handleInterrupt();
            }
         }
      }
      LispObject nreverse = nreverseArgs.nreverse();
      // A partial chunk is sized by its pointers, remainder times *POINTER-BYTES*, not by
      // *CHUNK-SIZE*.
      LispObject appendcdr = rem.zerop() ? Lisp.NIL : new Cons(rem.multiplyBy(POINTER_BYTES.symbolValue(thread)));
      LispObject appendArgs = thread.execute(append, nreverse, appendcdr);
      // Recursion ends only when a level's pointers fit in the header space, so levels must
      // shrink, which needs *POINTERS-PER-CHUNK* above 1. Suppose pointer bytes were 2, header
      // space 6, pointers per chunk 4, chunk size 8 and header size 10. Then ((8 8 8 8 8 3)) has 6
      // pointers, 12 bytes, which is too many, and gets level (8 4). That level's 2 pointers fit,
      // so the result is ((14) (8 4) (8 8 8 8 8 3)).
      return thread.execute(this, new Cons(appendArgs, topo));
   }

   public chunk_tree_tmpCYTP5ZY5_76()
   {
      super(Lisp.internInPackage("INTERIOR-TOPO", "FCFS"), Lisp.readObjectFromString("(TOPO)"));
   }

   static
   {
      POINTER_BYTES = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");
      HEADER_SPACE = Lisp.internInPackage("*HEADER-SPACE*", "FCFS");
      HEADER_SIZE = Lisp.internInPackage("*HEADER-SIZE*", "FCFS");
      FLOOR = Symbol.FLOOR;
      POINTERS_PER_CHUNK = Lisp.internInPackage("*POINTERS-PER-CHUNK*", "FCFS");
      APPEND = Symbol.APPEND;
      ZERO = Fixnum.constants[0];
      CHUNK_SIZE = Lisp.internInPackage("*CHUNK-SIZE*", "FCFS");
   }
}
