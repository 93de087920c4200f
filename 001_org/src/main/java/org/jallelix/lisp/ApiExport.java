/*
 * Runs the leaf check and the export inside a dynamic binding of *package* to the FCDB package,
 * takes the catalogue for the export from *cat*, and undoes the binding before returning. Any
 * non-NIL result from LEAFP counts as a leaf; a NIL result skips EXPORT-VERSION entirely.
 */
package org.jallelix.lisp;

//; exports the version if it is a leaf, otherwise returns nil.
public final class ApiExport extends CompiledPrimitive {
 static final Symbol FIND_PACKAGE = Symbol.FIND_PACKAGE;
 static final AbstractString FCDB_NAME = new SimpleString("FCDB");
 static final Symbol PACKAGE_VAR = Symbol._PACKAGE_;
 static final Symbol LEAFP = Lisp.internInPackage("LEAFP", "FCDB");
 static final Symbol EXPORT_VERSION = Lisp.internInPackage("EXPORT-VERSION", "FCDB");
 static final Symbol CAT = Lisp.internInPackage("*CAT*", "FCDB");

 public final LispObject execute(LispObject version) {
  final LispThread thread = LispThread.currentThread();
  // The mark records the binding stack, so the reset below restores the caller's *package*.
  final SpecialBindingsMark mark = thread.markSpecialBindings();

  final LispObject fcdb = thread.execute(FIND_PACKAGE, FCDB_NAME);
  thread.bindSpecial(PACKAGE_VAR, fcdb);

  final LispObject leaf = thread.execute(LEAFP, version);
  thread._values = null;
  final LispObject var =
    (
     leaf == Lisp.NIL
     ? Lisp.NIL
     : thread.execute(EXPORT_VERSION, version, CAT.symbolValue(thread)));

  thread.resetSpecialBindings(mark);
  return var;
 }

 public ApiExport() {
  super(Lisp.internInPackage("API-EXPORT", "FCDB"),
    Lisp.readObjectFromString("(VERSION)"));
 }
}
