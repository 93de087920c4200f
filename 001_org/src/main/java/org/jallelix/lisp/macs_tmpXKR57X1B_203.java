/*
 * Installs a slot reader as the global function MATCHER-MATCHEXPR. execute first gets a reader for
 * slot 4 of MATCHER from MAKE-STRUCTURE-READER and clears the thread's _values. It then hands the
 * reader to %SET-SYMBOL-FUNCTION and returns that call's result.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_203 extends CompiledPrimitive {
   static final Symbol MAKE_STRUCTURE_READER;
   static final LispInteger FIELD_INDEX;
   static final Symbol MATCHER;
   static final Symbol SET_SYMBOL_FUNCTION;
   static final Symbol MATCHER_MATCHEXPR;

   public macs_tmpXKR57X1B_203() {
      super(Lisp.NIL, Lisp.NIL);
   }

   @Override
   public final LispObject execute() {
      LispThread thread = LispThread.currentThread();
      Symbol setter = SET_SYMBOL_FUNCTION;
      Symbol name = MATCHER_MATCHEXPR;
      LispObject reader = thread.execute(MAKE_STRUCTURE_READER, FIELD_INDEX, MATCHER);
      thread._values = null;
      return thread.execute(setter, name, reader);
   }

   static {
      SET_SYMBOL_FUNCTION = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
      MATCHER_MATCHEXPR = Lisp.internInPackage("MATCHER-MATCHEXPR", "LISPBUILDER-REGEX");
      MAKE_STRUCTURE_READER = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
      // Slot 4 must match the index in the MATCHER-MATCHEXPR expansions of macs_tmpXKR57X1B_205
      // and macs_tmpXKR57X1B_207.
      FIELD_INDEX = Fixnum.constants[4];
      MATCHER = Lisp.internInPackage("MATCHER", "LISPBUILDER-REGEX");
   }
}
