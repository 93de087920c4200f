/*
 * Handles a cache miss for string patterns: it compiles PATSTR with UNCACHED-COMPILE-STR, stores
 * the matcher under PATSTR and returns that matcher, since PUTHASH returns the value it stores.
 * Eviction empties the whole table rather than removing single entries.
 */
package org.jallelix.lisp;

// Compiles PATSTR and stores the matcher in *PATTERN-CACHE*, clearing the
// cache first once it holds 500 entries.

public final class regex_tmp3GQSL96S_26 extends CompiledPrimitive {
    static final Symbol UNCACHED_COMPILE_STR = 
        Lisp.internInPackage("UNCACHED-COMPILE-STR", "LISPBUILDER-REGEX");
    static final Symbol PUTHASH_SYMBOL = 
        Symbol.PUTHASH;
    static final Symbol CLRHASH_SYMBOL = 
        Symbol.CLRHASH;
    static final Symbol HASH_TABLE_COUNT_SYMBOL = 
        Symbol.HASH_TABLE_COUNT;
    static final Symbol PATTERN_CACHE = 
        Lisp.internInPackage("*PATTERN-CACHE*", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject arg0)
    {

        LispThread thread = LispThread.currentThread();
        // At 500 or more entries the whole table is emptied before the insert, so a table at 500
        // drops to 1 entry; a table at 499 grows to 500 and the next miss clears it.
        if (thread.execute(HASH_TABLE_COUNT_SYMBOL, 
                 PATTERN_CACHE.symbolValue(thread)).isGreaterThanOrEqualTo(500))
          thread.execute(CLRHASH_SYMBOL, PATTERN_CACHE.symbolValue(thread));
        thread._values = null;

        {
          Symbol operator = PUTHASH_SYMBOL;
          LispObject arg1 = PATTERN_CACHE.symbolValue(thread);
          LispObject arg2 = thread.execute(UNCACHED_COMPILE_STR, 
           arg0);

          thread._values = null;
          return thread.execute(operator, arg0, arg1, arg2);
        } // end of progn
    }

   public regex_tmp3GQSL96S_26()
   {
      super(Lisp.internInPackage("NEWLY-COMPILED-STR-MATCHER", "LISPBUILDER-REGEX"), 
            Lisp.readObjectFromString("(PATSTR)"));
   }

}
