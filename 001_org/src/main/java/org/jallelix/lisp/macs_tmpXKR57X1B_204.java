/*
 * Registers macs_tmpXKR57X1B_205 as the source transform for MATCHER-MATCHEXPR, so a call to that
 * reader can be replaced by a STRUCTURE-REF on slot 4. The expander is created once at class load,
 * and execute returns SET-SOURCE-TRANSFORM's result.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_204 extends CompiledPrimitive {
   static final Symbol MATCHER_MATCHEXPR;
   static final Symbol SET_SOURCE_TRANSFORM;
   static final LispObject MATCHER_MATCHEXPR_READER_EXPANDER;

   public macs_tmpXKR57X1B_204() {
      super(Lisp.NIL, Lisp.NIL);
   }

   @Override
   public final LispObject execute() {
      return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, MATCHER_MATCHEXPR, MATCHER_MATCHEXPR_READER_EXPANDER);
   }

   static {
      SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
      MATCHER_MATCHEXPR = Lisp.internInPackage("MATCHER-MATCHEXPR", "LISPBUILDER-REGEX");
      MATCHER_MATCHEXPR_READER_EXPANDER = new macs_tmpXKR57X1B_205();
   }
}
