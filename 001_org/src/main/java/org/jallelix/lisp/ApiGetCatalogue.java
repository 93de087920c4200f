/*
 * Prints the current *cat* value with PRIN1-TO-STRING while *print-readably* is bound to T, and
 * returns that single string once the binding is dropped.
 */
package org.jallelix.lisp;

public final class ApiGetCatalogue extends CompiledPrimitive {
 static final Symbol PRINT_READABLY = Symbol.PRINT_READABLY;
 static final Symbol PRIN1_TO_STRING = Symbol.PRIN1_TO_STRING;
 static final Symbol CAT = Lisp.internInPackage("*CAT*", "FCDB");

 public final LispObject execute() {
  final LispThread thread = LispThread.currentThread();
  final SpecialBindingsMark mark = thread.markSpecialBindings();

  // With *print-readably* true, printing signals an error rather than produce output that cannot
  // be read back.
  thread.bindSpecial(PRINT_READABLY, Lisp.T);
  final LispObject printed = thread.execute(PRIN1_TO_STRING, CAT.symbolValue(thread));
  thread.resetSpecialBindings(mark);
  return
    printed;
 }

 public ApiGetCatalogue() {
  super(Lisp.internInPackage("API-GET-CATALOGUE", "FCDB"),
    Lisp.NIL);
 }
}
