/*
 * Turns one FIELD into a string by calling FORMAT with destination NIL and the PAIR_PRINTER
 * closure as the control, passing the field's slots 0 and 1; the closure prints them with a space
 * between, so the slots "id" and "INT" give "id INT".
 */
package org.jallelix.lisp;

public final class serialization_tmpEEIABDNX_14 extends CompiledPrimitive {
   private static final Symbol FORMAT =
      Symbol.FORMAT;

   private static final Symbol REQUIRE_TYPE =
      Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");

   private static final Symbol FIELD =
      Lisp.internInPackage("FIELD", "FCDB");

   private static final LispObject PAIR_PRINTER =
      new serialization_tmpEEIABDNX_15();


   @Override
   public LispObject execute(final LispObject field)
   {
      final LispThread thread =
         LispThread.currentThread();
      final Symbol formatFunction =
         FORMAT;
      final Symbol destination =
         NIL;
      final LispObject printer =
         PAIR_PRINTER;

      thread.execute(REQUIRE_TYPE, field, FIELD);
      final LispObject name =
         field.getSlotValue_0();
      // The type check is repeated before slot 1 is read for the return.
      thread.execute(REQUIRE_TYPE, field, FIELD);

      return thread.execute(formatFunction, destination, printer, name, field.getSlotValue_1());
   }


   public serialization_tmpEEIABDNX_14() {
      // Built with NIL as its name, so serialization_tmpEEIABDNX_13 reaches it through
      // EXPORT_FIELD rather than by name.
      super(NIL, lambdaList);
   }


   private static final LispObject lambdaList =
      (LispObject) Lisp.readObjectFromString("(FIELD)");
}
