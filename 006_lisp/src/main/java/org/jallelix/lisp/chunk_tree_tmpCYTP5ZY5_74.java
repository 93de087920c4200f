package org.jallelix.lisp;

// output: top-down ordered list of the chunk sizes needed to fit the given
// content size
// thus, this encodes a tree of chunks
public final class chunk_tree_tmpCYTP5ZY5_74 extends CompiledPrimitive
{
   static final Symbol INTERIOR_TOPO;

   @Override
   public LispObject execute(LispObject contentSize)
   {
      LispThread thread = LispThread.currentThread();
      Symbol interiortopo = INTERIOR_TOPO;
      LispObject leaftopo =
               thread.execute(LEAF_TOPO, contentSize);
      thread._values = null;
      // The leaf level is sized first; INTERIOR-TOPO then adds levels of pointer chunks above it
      // until everything fits in the header.
      return thread.execute(interiortopo, leaftopo);
   }

   static final Symbol LEAF_TOPO = Lisp.internInPackage("LEAF-TOPO", "FCFS");

   public chunk_tree_tmpCYTP5ZY5_74()
   {
      super(Lisp.internInPackage("CHUNK-TREE-TOPO", "FCFS"), Lisp.readObjectFromString("(CONTENT-SIZE)"));
   }

   static
   {
      INTERIOR_TOPO = Lisp.internInPackage("INTERIOR-TOPO", "FCFS");
   }
}
