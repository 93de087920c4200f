/*
 * Computes the combined size of an entity and its metadata from a root hash. It loads the header
 * and hands it to COMPUTE-ENTITY+METADATA-SIZE1.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_79 extends CompiledPrimitive
{
   static final Symbol LOAD_HEADER;
   static final Symbol COMPUTE_ENTITY_PLUS_METADATA_SIZE1 = Lisp.internInPackage("COMPUTE-ENTITY+METADATA-SIZE1", "FCFS");

   @Override
   public LispObject execute(LispObject hash)
   {
      LispThread thread = LispThread.currentThread();
      Symbol cescore = COMPUTE_ENTITY_PLUS_METADATA_SIZE1;
      LispObject loadargs =
               thread.execute(LOAD_HEADER, hash);
      // Clears values left by LOAD-HEADER before the header is passed on.
      thread._values = null;
      return thread.execute(cescore, loadargs);
   }

   public chunk_tree_tmpCYTP5ZY5_79()
   {
      super(Lisp.internInPackage("COMPUTE-ENTITY+METADATA-SIZE", "FCFS"), Lisp.readObjectFromString("(ROOT-HASH)"));
   }

   static
   {
      LOAD_HEADER = Lisp.internInPackage("LOAD-HEADER", "FCFS");
   }
}
