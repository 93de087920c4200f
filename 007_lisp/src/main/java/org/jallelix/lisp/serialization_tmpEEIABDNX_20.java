/*
 * Column lookup closure: it takes the CADR of the entry bound in slot 2 of its context, a list of
 * pairs, and returns the CAR of the first pair whose second element is EQUAL to the argument.
 */
package org.jallelix.lisp;

public final class serialization_tmpEEIABDNX_20 extends CompiledClosure {
   private static final Symbol TEST =
      Keyword.TEST;

   private static final Symbol KEY =
      Keyword.KEY;

   private static final Symbol RASSOC =
      Symbol.RASSOC;

   private static LispObject EQUAL_FUNCTION =
      Symbol.EQUAL.getSymbolFunctionOrDie().resolve();

   private static LispObject CAR_FUNCTION =
      Symbol.CAR.getSymbolFunctionOrDie().resolve();


   @Override
   public LispObject execute(LispObject check)
   {
      final LispThread thread =
         LispThread.currentThread();
      final ClosureBinding[] ctx =
         super.ctx;
      final LispObject renames =
         ctx[2].value.cadr();
      // RASSOC applies CAR to each pair's CDR, which compares the pair's second element, so with
      // the pairs (("c2" "c1")) the name "c1" yields "c2". If nothing matches, RASSOC gives NIL
      // and pair.car() of NIL is NIL, so an unknown name maps to NIL.
      final LispObject pair =
         thread.execute(RASSOC, check, renames, KEY, CAR_FUNCTION, TEST, EQUAL_FUNCTION);

      thread._values = null;

      return pair.car();
   }


   public serialization_tmpEEIABDNX_20() {
      this(new ArgumentListProcessor(null, 1,
                                    new ArgumentListProcessor.OptionalParam[] {  },
                                    new ArgumentListProcessor.KeywordParam[] {  },
                                    false,
                                    false,
                                    null));
   }

   private serialization_tmpEEIABDNX_20(final ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
   }
}
