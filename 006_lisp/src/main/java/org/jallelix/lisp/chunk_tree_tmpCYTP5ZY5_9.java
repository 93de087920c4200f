/*
 * Registers TRANSFORM as the source transform for HEADER-METADATAP through SYSTEM's
 * SET-SOURCE-TRANSFORM, and returns that call's result.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_9 extends CompiledPrimitive
{
   static final LispObject TRANSFORM;
   static final Symbol HEADER_METADATAP;
   static final Symbol SET_SOURCE_TRANSFORM;

   @Override
   public LispObject execute()
   {
      return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, HEADER_METADATAP, TRANSFORM);
   }

   public chunk_tree_tmpCYTP5ZY5_9()
   {
      super(Lisp.NIL, Lisp.NIL);
   }

   static
   {
      HEADER_METADATAP = Lisp.internInPackage("HEADER-METADATAP", "FCFS");
      SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
      // Built once when the class initializes, and the same object is passed on every call to
      // execute.
      TRANSFORM = new chunk_tree_tmpCYTP5ZY5_10();
   }
}
