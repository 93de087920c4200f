/*
 * Closure used as the REMOVE-IF-NOT predicate in EXPORT-VERSION: it checks that its argument is a
 * TABLE, then tests whether the table's slot 0 is in the list bound in ctx[0], comparing with
 * EQUAL.
 */
package org.jallelix.lisp;

public final class serialization_tmpEEIABDNX_18 extends CompiledClosure {
   private static final Symbol MEMBER =
      Symbol.MEMBER;

   private static final Symbol REQUIRE_TYPE =
      Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

   private static final Symbol TABLE =
      Lisp.internInPackage("TABLE", "FCDB");

   private static final Symbol TEST =
      Keyword.TEST;

   private static LispObject EQUAL_FUNCTION =
      Symbol.EQUAL.getSymbolFunctionOrDie().resolve();


   @Override
   public LispObject execute(LispObject table)
   {
      final LispThread thread =
         LispThread.currentThread();
      final ClosureBinding[] ctx =
         super.ctx;

      thread.execute(REQUIRE_TYPE, table, TABLE);

      // MEMBER returns the tail that starts at the match, so any match counts as true: the name
      // "B" in ("A" "B" "C") yields ("B" "C"), and an absent name yields NIL. EQUAL compares
      // strings by content.
      return thread.execute(MEMBER, table.getSlotValue_0(), ctx[0].value, TEST, EQUAL_FUNCTION);
   }


   public serialization_tmpEEIABDNX_18() {
      this(new ArgumentListProcessor(null, 1,
                                    new ArgumentListProcessor.OptionalParam[] {  },
                                    new ArgumentListProcessor.KeywordParam[] {  },
                                    false,
                                    false,
                                    null));
   }

   private serialization_tmpEEIABDNX_18(final ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
   }
}
