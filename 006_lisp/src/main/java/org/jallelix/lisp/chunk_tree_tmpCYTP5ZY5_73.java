/*
 * Lists the chunk hashes of an entity followed by the chunk hashes of the tree that its header's
 * slot 2 points to. The root header is loaded from the first hash of the entity's own list.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_73 extends CompiledPrimitive
{
   static final Symbol HEADER;
   static final Symbol LOAD_HEADER;
   static final Symbol REQUIRE_TYPE;
   static final Symbol APPEND;

   @Override
   public LispObject execute(LispObject entity)
   {
      LispThread thread = LispThread.currentThread();
      LispObject ehashes = thread.execute(ENTITY_CHUNK_HASHES_H, entity);
      thread._values = null;
      Symbol append = APPEND;
      Symbol geths = ENTITY_CHUNK_HASHES_H;
      LispObject loadargs =
               thread.execute(LOAD_HEADER, ehashes.car());
      thread._values = null;
      thread.execute(REQUIRE_TYPE, loadargs, HEADER);
      // Slot 2 is treated as a root hash and walked the same way as the entity.
      LispObject mapcarargs = thread.execute(geths, loadargs.getSlotValue_2());
      thread._values = null;
      return thread.execute(append, ehashes, mapcarargs);
   }

   static final Symbol ENTITY_CHUNK_HASHES_H = Lisp.internInPackage("ENTITY-CHUNK-HASHES-H", "FCFS");

   public chunk_tree_tmpCYTP5ZY5_73()
   {
      super(Lisp.internInPackage("ENTITY+METADATA-CHUNK-HASHES-H", "FCFS"), Lisp.readObjectFromString("(ROOT)"));
   }

   static
   {
      APPEND = Symbol.APPEND;
      LOAD_HEADER = Lisp.internInPackage("LOAD-HEADER", "FCFS");
      REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
      HEADER = Lisp.internInPackage("HEADER", "FCFS");
   }
}
