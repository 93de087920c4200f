/*
 * Checks that *cat* holds a CATALOGUE, then builds a two-element list of its slot 0 and slot 1
 * values. It returns a list of two strings, each printed with PRIN1-TO-STRING under
 * *print-readably* T, in that same order.
 */
package org.jallelix.lisp;

public final class ApiGetCatalogue2 extends CompiledPrimitive {
 static final Symbol PRINT_READABLY = Symbol.PRINT_READABLY;
 static final Symbol PRIN1_TO_STRING_SYM = Symbol.PRIN1_TO_STRING;
 static final Symbol CAT = Lisp.internInPackage("*CAT*", "FCDB");
 static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
 static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");

 public final LispObject execute() {
  final LispThread thread = LispThread.currentThread();
  final SpecialBindingsMark mark = thread.markSpecialBindings();

   thread.bindSpecial(PRINT_READABLY, Lisp.T);
   final LispObject cat_1 = CAT.symbolValue(thread);
   thread.execute(REQUIRE_TYPE, cat_1, CATALOGUE);
   final LispObject tables = cat_1.getSlotValue_0();
   // *cat* is read and type-checked again before slot 1 is taken.
   final LispObject cat_2 = CAT.symbolValue(thread);
   thread.execute(REQUIRE_TYPE, cat_2, CATALOGUE);
   LispObject parts = new Cons(tables, new Cons(cat_2.getSlotValue_1()));
   // A dummy head cell lets every printed string be appended through tail with no special case for
   // the first one, and head.cdr() is the finished list.
   final LispObject head = new Cons(Lisp.NIL);
   LispObject tail = head;

   // print each part readably, collecting the strings
   for (; parts != Lisp.NIL; parts = parts.cdr())
     {
       final Cons cell = new Cons(thread.execute(PRIN1_TO_STRING_SYM, parts.car()));
       thread._values = null;
       ((Cons)tail).setCdr(cell);
       tail = cell;
       if (Lisp.interrupted)
         Lisp.handleInterrupt();
    }

   thread._values = null;
   final LispObject printed = head.cdr();
   thread.resetSpecialBindings(mark);
   return
     printed;
 }

 public ApiGetCatalogue2() {
  super(Lisp.internInPackage("API-GET-CATALOGUE2", "FCDB"),
    Lisp.NIL);
 }
}
