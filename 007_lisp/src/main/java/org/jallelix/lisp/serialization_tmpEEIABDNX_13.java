/*
 * Implements FCDB EXPORT-COLS of one argument TAB: it checks that TAB is a TABLE, then maps the
 * field formatter held in EXPORT_FIELD over the list in the table's slot 1 and returns a fresh
 * list of the results, in the same order.
 */
package org.jallelix.lisp;

public final class serialization_tmpEEIABDNX_13 extends CompiledPrimitive {
   private static final Symbol TABLE_KEY_COLS =
      Lisp.internInPackage("TABLE-KEY-COLS", "FCDB");

   private static final Symbol REQUIRE_TYPE =
      Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

   private static final Symbol TABLE =
      Lisp.internInPackage("TABLE", "FCDB");

   private static final LispObject EXPORT_FIELD =
      new serialization_tmpEEIABDNX_14();


   @Override
   public LispObject execute(final LispObject tab)
   {
      final LispThread thread =
         LispThread.currentThread();
      // TABLE-KEY-COLS runs before the type check and its value is dropped, so only its effects
      // matter here, including any error it signals.
      thread.execute(TABLE_KEY_COLS, tab);
      thread._values = null;
      thread.execute(REQUIRE_TYPE, tab, TABLE);

      // The dummy head cons lets every result be appended at the tail through last with no special
      // case for the first; head.cdr() is the answer, and it is NIL when slot 1 is empty.
      final LispObject head = new Cons(NIL);
      LispObject last = head;
      for (LispObject cons = tab.getSlotValue_1();
           cons != NIL;
           cons = cons.cdr())
      {
{
   final LispObject datum =
      cons.car();
   final LispObject cell =
      new Cons(thread.execute(EXPORT_FIELD, datum));

   thread._values = null;
   ((Cons) last).setCdr(cell);
   last = cell;
}
         // Checking for interrupt...
         if (Lisp.interrupted)
            Lisp.handleInterrupt();
      }

      thread._values = null;

      return head.cdr();
   }


   public serialization_tmpEEIABDNX_13() {
      super(Lisp.internInPackage("EXPORT-COLS", "FCDB"), lambdaList);
   }


   private static final LispObject lambdaList =
      (LispObject) Lisp.readObjectFromString("(TAB)");
}
