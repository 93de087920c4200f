/*
 * Parses the string c with READ-FROM-WEB-STRING while *package* is bound to the FCDB package. It
 * then drops that binding, assigns the parsed object to *cat* and returns it.
 */
package org.jallelix.lisp;

//; reads the catalogue from its web string form, with *package* bound to FCDB,
//; and stores it in *cat*.
public final class ApiSetCatalogue extends CompiledPrimitive {
 static final Symbol CAT = Lisp.internInPackage("*CAT*", "FCDB");
 static final Symbol FIND_PACKAGE = Symbol.FIND_PACKAGE;
 static final AbstractString FCDB_NAME = new SimpleString("FCDB");
 static final Symbol PACKAGE_VAR = Symbol._PACKAGE_;
 static final Symbol READ_FROM_WEB_STRING = Lisp.internInPackage("READ-FROM-WEB-STRING", "FCDB");

 public final LispObject execute(LispObject c) {
  final LispThread thread = LispThread.currentThread();
  Symbol cat = CAT;
  final SpecialBindingsMark mark = thread.markSpecialBindings();

  final LispObject fcdb = thread.execute(FIND_PACKAGE, FCDB_NAME);
  thread.bindSpecial(PACKAGE_VAR, fcdb);
  final LispObject catalogue = thread.execute(READ_FROM_WEB_STRING, c);
  // The binding is undone before setSpecialVariable, so only the read runs under FCDB. The
  // assignment to *cat* is not affected by the temporary *package* binding.
  thread.resetSpecialBindings(mark);
  thread._values = null;
  return
    thread.setSpecialVariable(cat, catalogue);
 }

 public ApiSetCatalogue() {
  super(Lisp.internInPackage("API-SET-CATALOGUE", "FCDB"),
    Lisp.readObjectFromString("(C)"));
 }
}
