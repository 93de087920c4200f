/*
 * Computes an entity's size from its root hash. It loads the header for that hash and passes it to
 * COMPUTE-ENTITY-SIZE1, which does the counting.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_77 extends CompiledPrimitive
{

   @Override
   public LispObject execute(LispObject hash)
   {
      LispThread thread = LispThread.currentThread();
      Symbol cescore = COMPUTE_ENTITY_SIZE1;
      LispObject loadargs =
               thread.execute(LOAD_HEADER, hash);
      // Clears values left by LOAD-HEADER, so only the header is passed on.
      thread._values = null;
      return thread.execute(cescore, loadargs);
   }

   static final Symbol LOAD_HEADER;
   static final Symbol COMPUTE_ENTITY_SIZE1 = Lisp.internInPackage("COMPUTE-ENTITY-SIZE1", "FCFS");

   public chunk_tree_tmpCYTP5ZY5_77()
   {
      super(Lisp.internInPackage("COMPUTE-ENTITY-SIZE", "FCFS"), Lisp.readObjectFromString("(ROOT-HASH)"));
   }

   static
   {
      LOAD_HEADER = Lisp.internInPackage("LOAD-HEADER", "FCFS");
   }
}
