/*
 * Implements FCDB EXPORT-VERSION of VERSION and CAT. It keeps the catalogue tables whose names
 * appear in VERSION's physical table names and passes each kept table through a lookup closure
 * that applies the version's renames. MAPPEND then combines the results with an exporter that
 * RCURRY builds from EXPORT-TABLE and VERSION. The closures share values through ctx0, with slot 0
 * holding the physical names and slot 1 the version tables. Each closure gets its own copy of the
 * array, so a slot must be filled before the copy is made.
 */
package org.jallelix.lisp;

public final class serialization_tmpEEIABDNX_17 extends CompiledPrimitive {
   private static final Symbol EXPORT_TABLE_NAME =
      (Symbol) Lisp.readObjectFromString("EXPORT-TABLE");

   private static final Symbol CATALOGUE =
      Lisp.internInPackage("CATALOGUE", "FCDB");

   private static final Symbol VERSION_TABLES =
      Lisp.internInPackage("VERSION-TABLES", "FCDB");

   private static final Symbol RCURRY =
      Lisp.internInPackage("RCURRY", "FCDB");

   private static final Symbol PHYSICAL_TABLE_NAMES =
      Lisp.internInPackage("PHYSICAL-TABLE-NAMES", "FCDB");

   private static final Symbol MAPPEND =
      Lisp.internInPackage("MAPPEND", "FCDB");

   private static final Symbol REMOVE_IF_NOT =
      Symbol.REMOVE_IF_NOT;

   private static final Symbol REQUIRE_TYPE =
      Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
   private static final LispObject EXPORT_TABLE_FUNCTION;
   private static final LispObject VERSION_TABLE_LOOKUP = new serialization_tmpEEIABDNX_19();

   private static final LispObject TABLE_MATCHER =
      new serialization_tmpEEIABDNX_18();


   @Override
   public LispObject execute(final LispObject version, final LispObject cat)
   {

      final LispThread thread =
         LispThread.currentThread();

final ClosureBinding[] ctx0 =
{
   new ClosureBinding(null),
   new ClosureBinding(null),
   new ClosureBinding(null)
};

      final LispObject exporter =
         thread.execute(RCURRY, EXPORT_TABLE_FUNCTION, version);

      ctx0[0] = new ClosureBinding(thread.execute(PHYSICAL_TABLE_NAMES, version));
      thread._values = null;

      final LispObject matcher;
{
   final CompiledClosure closure0 =
      (CompiledClosure)TABLE_MATCHER;
final ClosureBinding[] ctx1 =
new ClosureBinding[3];

// The matcher copies ctx0 at this point, after slot 0 is set, and it does not see later changes to
// ctx0.
System.arraycopy(ctx0, 0, ctx1, 0, 3);
   matcher = Lisp.makeCompiledClosure(closure0, ctx1);
}

      thread.execute(REQUIRE_TYPE, cat, CATALOGUE);
      // The tables come from the catalogue's slot 0, and REMOVE-IF-NOT keeps, in their order,
      // those for which the matcher returns non-NIL.
      LispObject tables =
         thread.execute(REMOVE_IF_NOT, matcher, cat.getSlotValue_0());

      final LispObject head = new Cons(NIL);
      LispObject last = head;
      while (tables != NIL)
      {
         // VERSION-TABLES is evaluated again on every pass and rebound in slot 1 before the
         // per-table closure copies ctx0.
         ctx0[1] = new ClosureBinding(thread.execute(VERSION_TABLES, version));
         thread._values = null;
{
   final CompiledClosure closure2 =
      (CompiledClosure)VERSION_TABLE_LOOKUP;
final ClosureBinding[] ctx1 =
new ClosureBinding[3];

System.arraycopy(ctx0, 0, ctx1, 0, 3);
   final LispObject cell =
      new Cons(thread.execute(Lisp.makeCompiledClosure(closure2, ctx1), tables.car()));
   thread._values = null;
   ((Cons) last).setCdr(cell);
   last = cell;
}
         tables = tables.cdr();
         // Checking for interrupt...
         if (Lisp.interrupted)
            Lisp.handleInterrupt();
      }

      thread._values = null;
      final LispObject exported = head.cdr();
      thread._values = null;

      return thread.execute(MAPPEND, exporter, exported);
   }


   /**
    * EXPORT-TABLE must already have a function when this class is initialized; otherwise
    * getSymbolFunctionOrDie signals an error during class initialization.
    */
   static
   {
      EXPORT_TABLE_FUNCTION =
         ((Symbol) EXPORT_TABLE_NAME).getSymbolFunctionOrDie().resolve();
   }


   public serialization_tmpEEIABDNX_17() {
      super((Symbol) Lisp.internInPackage("EXPORT-VERSION", "FCDB"), lambdaList);
   }


   private static final LispObject lambdaList =
      (LispObject) Lisp.readObjectFromString("(VERSION CAT)");
}
