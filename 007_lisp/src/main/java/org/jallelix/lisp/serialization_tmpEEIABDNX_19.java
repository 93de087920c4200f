/*
 * Closure that handles one table for a version. It finds the entry among the version tables in
 * slot 1 whose CADAR equals the table's slot 0 and stores that entry in slot 2. It then calls
 * TABLE-RENAMED with the table, a constant function returning the entry's CAAR, and a column
 * lookup closure built over the context. For a table named "T1" and an entry (("T2" "T1") (("c2"
 * "c1"))), CADAR is "T1", so the constant function returns "T2".
 */
package org.jallelix.lisp;

public final class serialization_tmpEEIABDNX_19 extends CompiledClosure {
   private static final Symbol TABLE_RENAMED =
      Lisp.internInPackage("TABLE-RENAMED", "FCDB");

   private static final Symbol VECTOR_FIND =
      Lisp.internInPackage("VECTOR-FIND*", "SYSTEM");

   private static final Symbol LIST_FIND =
      Lisp.internInPackage("LIST-FIND*", "SYSTEM");

   private static final Symbol CAAR_SYMBOL;

   private static final LispInteger ZERO =
      Fixnum.constants[0];

   private static final Symbol TABLE =
      Lisp.internInPackage("TABLE", "FCDB");

   private static final Symbol CONSTANTLY_SYMBOL =
      Symbol.CONSTANTLY;

   private static final Symbol REQUIRE_TYPE =
      Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

   private static final Symbol LENGTH =
      Symbol.LENGTH;

   private static final LispObject RENAMED_LOOKUP;

   private static LispObject EQUAL_FUNCTION =
      Symbol.EQUAL.getSymbolFunctionOrDie().resolve();

   private static LispObject CADAR_FUNCTION =
      Symbol.CADAR.getSymbolFunctionOrDie().resolve();

   static {
      RENAMED_LOOKUP = new serialization_tmpEEIABDNX_20();
      CAAR_SYMBOL = Symbol.CAAR;
   }


   @Override
   public LispObject execute(final LispObject table)
   {

      final LispThread thread =
         LispThread.currentThread();

final ClosureBinding[] ctx0 =
new ClosureBinding[3];

// A private copy of the context lets slot 2 be set here without touching the array held by
// EXPORT-VERSION or by other closures.
System.arraycopy(super.ctx, 0, ctx0, 0, 3);

      thread.execute(REQUIRE_TYPE, table, TABLE);
      final LispObject name =
         table.getSlotValue_0();
      final LispObject versionTables =
         ctx0[1].value;

      // FIND of the name with :TEST #'EQUAL and :KEY #'CADAR, by sequence type
      final LispObject entry;

      // Lists and vectors go to separate search routines with the same arguments, and the search
      // covers the whole sequence, from 0 to its LENGTH.
      if (versionTables.listp())
         entry = thread.execute(LIST_FIND, name, versionTables, NIL, EQUAL_FUNCTION, NIL, ZERO,
                                thread.execute(LENGTH, versionTables), CADAR_FUNCTION);
      else
         entry = thread.execute(VECTOR_FIND, name, versionTables, NIL, EQUAL_FUNCTION, NIL, ZERO,
                                thread.execute(LENGTH, versionTables), CADAR_FUNCTION);

      // If no entry matches, entry is NIL, so CAAR gives NIL and the constant function returns
      // NIL; the lookup closure then also answers NIL for every column.
      ctx0[2] = new ClosureBinding(entry);

      final LispObject renamed =
         thread.execute(CONSTANTLY_SYMBOL, thread.execute(CAAR_SYMBOL, ctx0[2].value));
      final LispObject closure22;
   {
final CompiledClosure closure0 =
   (CompiledClosure)RENAMED_LOOKUP;
final ClosureBinding[] ctx1 =
new ClosureBinding[3];

// The copy is made after slot 2 is filled, so the lookup closure sees this entry.
System.arraycopy(ctx0, 0, ctx1, 0, 3);
      closure22 = Lisp.makeCompiledClosure(closure0, ctx1);
   }

      return thread.execute(TABLE_RENAMED, table, renamed, closure22);
   }


   public serialization_tmpEEIABDNX_19() {
      this(new ArgumentListProcessor(null, 1,
                                    new ArgumentListProcessor.OptionalParam[] {  },
                                    new ArgumentListProcessor.KeywordParam[] {  },
                                    false,
                                    false,
                                    null));
   }

   private serialization_tmpEEIABDNX_19(final ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
   }
}
