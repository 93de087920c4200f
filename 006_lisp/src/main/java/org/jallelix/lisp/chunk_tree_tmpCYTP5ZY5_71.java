/*
 * Lists every chunk hash of an entity's tree. It asks COMPUTE-DEPTH for the depth at the root
 * hash, then walks the tree with the shared REC instance.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_71 extends CompiledPrimitive
{
   static final LispObject REC;

   @Override
   public LispObject execute(LispObject root)
   {
      LispThread thread = LispThread.currentThread();
      LispObject rec = REC;
      LispObject depth =
               thread.execute(COMPUTE_DEPTH, root);
      Symbol t = Lisp.T;
      thread._values = null;
      // Passing T as ROOTP makes REC skip *HEADER-SIZE* bytes when it reads the root chunk.
      return rec.execute(root, depth, t);
   }

   static final Symbol COMPUTE_DEPTH = Lisp.internInPackage("COMPUTE-DEPTH", "FCFS");

   public chunk_tree_tmpCYTP5ZY5_71()
   {
      super(Lisp.internInPackage("ENTITY-CHUNK-HASHES-H", "FCFS"), Lisp.readObjectFromString("(ROOT)"));
   }

   static
   {
      // A single REC instance is shared by all calls. Building it here also sets REC's
      // IDENTITY_FUNCTION field.
      REC = new chunk_tree_tmpCYTP5ZY5_72();
   }
}
