/*
 * Takes a list of strings and parses each one with READ-FROM-WEB-STRING under *package* bound to
 * FCDB. The first parsed value becomes :TABLES and the second becomes :VERSIONS of a new catalogue
 * built by MAKE-CATALOGUE, still inside the binding. The result is stored in *cat* and returned.
 */
package org.jallelix.lisp;

//; reads each part (tables, then versions) from its web string form, with
//; *package* bound to FCDB, and stores the resulting catalogue in *cat*.
public final class ApiSetCatalogue2 extends CompiledPrimitive {
 static final Symbol CAT = Lisp.internInPackage("*CAT*", "FCDB");
 static final Symbol FIND_PACKAGE = Symbol.FIND_PACKAGE;
 static final AbstractString FCDB_NAME = new SimpleString("FCDB");
 static final Symbol PACKAGE_VAR = Symbol._PACKAGE_;
 static final Symbol READ_FROM_WEB_STRING = Lisp.internInPackage("READ-FROM-WEB-STRING", "FCDB");
 static final Symbol MAKE_CATALOGUE = Lisp.internInPackage("MAKE-CATALOGUE", "FCDB");
 static final Symbol TABLES_KEY = Lisp.internKeyword("TABLES");
 static final Symbol VERSIONS_KEY = Lisp.internKeyword("VERSIONS");

 public final LispObject execute(LispObject parts) {
  final LispThread thread = LispThread.currentThread();
  Symbol cat = CAT;
  final SpecialBindingsMark mark = thread.markSpecialBindings();

   final LispObject fcdb = thread.execute(FIND_PACKAGE, FCDB_NAME);
   thread.bindSpecial(PACKAGE_VAR, fcdb);
   // A dummy head cell lets each parsed value be appended at tail, and head.cdr() is the parsed
   // list in input order.
   final LispObject head = new Cons(Lisp.NIL);
   LispObject tail = head;

   for (LispObject rest = parts; rest != Lisp.NIL; rest = rest.cdr())
     {
       final Cons cell = new Cons(thread.execute(READ_FROM_WEB_STRING, rest.car()));
       thread._values = null;
       ((Cons)tail).setCdr(cell);
       tail = cell;
       if (Lisp.interrupted)
         Lisp.handleInterrupt();
    }

   thread._values = null;
   LispObject readParts = head.cdr();
   // Only the first two parsed values are used. With ("a" "b" "c") the third is parsed but
   // ignored, and with a single string cadr gives NIL for :VERSIONS.
   final LispObject catalogue = thread.execute(MAKE_CATALOGUE, TABLES_KEY, readParts.car(), VERSIONS_KEY, readParts.cadr());
   thread.resetSpecialBindings(mark);
   return
    thread.setSpecialVariable(cat, catalogue);
 }

 public ApiSetCatalogue2() {
  super(Lisp.internInPackage("API-SET-CATALOGUE2", "FCDB"),
    Lisp.readObjectFromString("(PARTS)"));
 }
}
