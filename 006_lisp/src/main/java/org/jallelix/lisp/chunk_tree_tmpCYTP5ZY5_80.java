/*
 * Adds an entity's own size to the size of the tree that its header's slot 2 points to. When slot
 * 1 is non-NIL, zero is added instead, so only the entity's own size counts.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_80 extends CompiledPrimitive
{
   static final Symbol COMPUTE_ENTITY_SIZE;
   static final LispInteger ZERO;
   static final Symbol REQUIRE_TYPE;
   static final Symbol HEADER;

   @Override
   public LispObject execute(LispObject header)
   {
      LispThread thread = LispThread.currentThread();
      // Called before this function's own type check. That callee checks for HEADER itself before
      // it reads any slot.
      LispObject esize =
               thread.execute(COMPUTE_ENTITY_SIZE1, header);
      thread.execute(REQUIRE_TYPE, header, HEADER);
      LispObject metarep = header.getSlotValue_1();
      LispObject mandargs;
      // A non-NIL slot 1 adds zero. For example, an entity size of 69 and a slot-2 tree of 30 give
      // 99 when slot 1 is NIL, and 69 otherwise.
      if (metarep != Lisp.NIL) {
         mandargs = ZERO;
      } else {
         Symbol esize1 = COMPUTE_ENTITY_SIZE;
         thread.execute(REQUIRE_TYPE, header, HEADER);
         // Slot 2 goes to COMPUTE-ENTITY-SIZE as a root hash, which loads that header and sizes
         // its tree.
         mandargs = thread.execute(esize1, header.getSlotValue_2());
      }
      thread._values = null;
      return esize.add(mandargs);
   }

   static final Symbol COMPUTE_ENTITY_SIZE1 = Lisp.internInPackage("COMPUTE-ENTITY-SIZE1", "FCFS");

   public chunk_tree_tmpCYTP5ZY5_80()
   {
      super(Lisp.internInPackage("COMPUTE-ENTITY+METADATA-SIZE1", "FCFS"), Lisp.readObjectFromString("(HEADER)"));
   }

   static
   {
      COMPUTE_ENTITY_SIZE = Lisp.internInPackage("COMPUTE-ENTITY-SIZE", "FCFS");
      ZERO = Fixnum.constants[0];
      REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
      HEADER = Lisp.internInPackage("HEADER", "FCFS");
   }
}
