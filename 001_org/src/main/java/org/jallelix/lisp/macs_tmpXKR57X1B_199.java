/*
 * Registers macs_tmpXKR57X1B_200 as the source transform for MATCHER-MATCHSTR, so a call to that
 * reader can be rewritten into a direct STRUCTURE-REF. The single expander instance is built at
 * class load, and execute returns SET-SOURCE-TRANSFORM's result.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_199 extends CompiledPrimitive {
   static final Symbol MATCHER_MATCHSTR;
   static final Symbol SET_SOURCE_TRANSFORM;
   static final LispObject MATCHER_MATCHSTR_READER_EXPANDER;

   public macs_tmpXKR57X1B_199() {
      super(Lisp.NIL, Lisp.NIL);
   }

   @Override
   public final LispObject execute() {
      return LispThread.currentThread().execute(SET_SOURCE_TRANSFORM, MATCHER_MATCHSTR, MATCHER_MATCHSTR_READER_EXPANDER);
   }

   static {
      SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
      MATCHER_MATCHSTR = Lisp.internInPackage("MATCHER-MATCHSTR", "LISPBUILDER-REGEX");
      MATCHER_MATCHSTR_READER_EXPANDER = new macs_tmpXKR57X1B_200();
   }
}
