/*
 * Defines HEADER-METADATAP as a structure reader for slot 1 of HEADER. Calling it installs that
 * reader as the symbol's function and returns whatever %SET-SYMBOL-FUNCTION returns.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_8 extends CompiledPrimitive
{
   static final Symbol HEADER;
   static final LispInteger ONE;
   static final Symbol MAKE_STRUCTURE_READER;
   static final Symbol HEADER_METADATAP;
   static final Symbol SET_SYMBOL_FUNCTION;

   @Override
   public LispObject execute()
   {
      LispThread thread = LispThread.currentThread();
      Symbol setsymfun = SET_SYMBOL_FUNCTION;
      Symbol hdrmp = HEADER_METADATAP;
      LispObject namefun =
               thread.execute(MAKE_STRUCTURE_READER, ONE, HEADER);
      thread._values = null;
      return
               thread.execute(setsymfun, hdrmp, namefun);
   }

   public chunk_tree_tmpCYTP5ZY5_8()
   {
      // Takes no arguments and has no name. Its only job is the setup in execute.
      super(Lisp.NIL, Lisp.NIL);
   }

   static
   {
      HEADER_METADATAP = Lisp.internInPackage("HEADER-METADATAP", "FCFS");
      MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
      ONE = Fixnum.constants[1];
      HEADER = Lisp.internInPackage("HEADER", "FCFS");
      SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
   }
}
