/*
 * Sets the special variable *MATCH-SIMPLE-STRINGS-ONLY* from the one optional argument and then
 * calls CLEAR-PATTERN-CACHE, returning that call's result.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_2 extends CompiledClosure {
   static final Symbol MATCH_SIMPLE_STRINGS_ONLY;
   static final Symbol CLEAR_PATTERN_CACHE;

   public macs_tmpXKR57X1B_2() {
      // Declares one optional parameter, whose default is read from "T", and no keyword
      // parameters. A call with no arguments leaves T in processed[0], and a call with NIL leaves
      // NIL.
      this(new ArgumentListProcessor((Symbol)null, 0, new ArgumentListProcessor.OptionalParam[]{new ArgumentListProcessor.OptionalParam(false, Lisp.readObjectFromString("T"))}, new ArgumentListProcessor.KeywordParam[0], false, false, (LispObject)null));
   }

   private macs_tmpXKR57X1B_2(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
   }

   @Override
   public final LispObject execute(LispObject[] args) {
      LispObject[] processed = this.processArgs(args, (LispThread)null);
      LispThread thread = LispThread.currentThread();
      thread.setSpecialVariable(MATCH_SIMPLE_STRINGS_ONLY, processed[0]);
      // The cache is cleared only after the new value is set, so CLEAR-PATTERN-CACHE runs with
      // that value already in place.
      return thread.execute(CLEAR_PATTERN_CACHE);
   }

   static {
      MATCH_SIMPLE_STRINGS_ONLY = Lisp.internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*", "LISPBUILDER-REGEX");
      CLEAR_PATTERN_CACHE = Lisp.internInPackage("CLEAR-PATTERN-CACHE", "LISPBUILDER-REGEX");
   }
}
