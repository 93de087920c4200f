/*
 * Walks a chunk tree and returns its hashes with each parent placed before its descendants. At
 * depth 1 the hash is a leaf. Above that, the chunk is loaded, its child hashes are read, and the
 * walk recurses into each child with one level less and ROOTP set to NIL.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_72 extends CompiledPrimitive
{
   static final LispInteger ZERO;
   static final Symbol HEADER_SIZE;
   static final Symbol READ_HASHES_FROM_CHUNK;
   static final Symbol LOAD_CHUNK;
   /**
    * Assigned in the constructor rather than the static block, so it is set only once an instance
    * has been built.
    */
   static LispObject IDENTITY_FUNCTION;

   @Override
   public LispObject execute(LispObject hash, LispObject depth, LispObject rootp)
   {
      LispThread thread = LispThread.currentThread();
      // Leaf level: the result is just (hash). A root of depth 2 with children a and b therefore
      // yields (root a b).
      if (depth.isEqualTo(1)) {
         return new Cons(hash);
      }
      Symbol mapcan = Symbol.MAPCAN;
      // Builds the per-child function from this primitive, depth minus one and NIL, so only the
      // top call ever counts as the root.
      LispObject mapcancdr = thread.execute(RCURRY, this, depth.subtract(1), Lisp.NIL);
      Symbol map = Symbol.MAP;
      Symbol list = Symbol.LIST;
      LispObject identity = IDENTITY_FUNCTION;
      Symbol readHashesFromChunk = READ_HASHES_FROM_CHUNK;
      LispObject chunk =
               thread.execute(LOAD_CHUNK, hash);
      // A root chunk starts with a header, so its child hashes begin after *HEADER-SIZE* bytes.
      // Every other chunk is read from offset 0.
      LispObject offset = rootp != Lisp.NIL ? HEADER_SIZE.symbolValue(thread) : ZERO;
      thread._values = null;
      LispObject gethashes = thread.execute(readHashesFromChunk, chunk, offset);
      thread._values = null;
      // (MAP 'LIST #'IDENTITY ...) turns the sequence of hashes into a list that MAPCAN can walk.
      LispObject mapargs = thread.execute(map, list, identity, gethashes);
      thread._values = null;
      LispObject mapcanargs = thread.execute(mapcan, mapcancdr, mapargs);
      thread._values = null;
      // MAPCAN has joined the children's lists, and the parent's own hash goes in front.
      return new Cons(hash, mapcanargs);
   }

   static final Symbol RCURRY;

   public chunk_tree_tmpCYTP5ZY5_72()
   {
      super(Lisp.internInPackage("REC", "FCFS"), Lisp.readObjectFromString("(HASH DEPTH ROOTP)"));
      IDENTITY_FUNCTION = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
   }

   static
   {
      RCURRY = Lisp.internInPackage("RCURRY", "FCFS");
      READ_HASHES_FROM_CHUNK = Lisp.internInPackage("READ-HASHES-FROM-CHUNK", "FCFS");
      LOAD_CHUNK = Lisp.internInPackage("LOAD-CHUNK", "FCFS");
      HEADER_SIZE = Lisp.internInPackage("*HEADER-SIZE*", "FCFS");
      ZERO = Fixnum.constants[0];
   }
}
