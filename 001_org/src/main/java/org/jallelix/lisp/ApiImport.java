/*
 * Reads items from the stream one at a time with READ-WEB and passes each to dbWriterFn. It stops
 * at the first NIL read and always returns NIL.
 */
package org.jallelix.lisp;

//; take the incoming data and call db-writer-fn on it, until it runs out of data.
public final class ApiImport extends CompiledPrimitive {
 static final Symbol READ_WEB = Lisp.internInPackage("READ-WEB", "FCDB");

 public final LispObject execute(LispObject stream, LispObject dbWriterFn) {
   final LispThread thread = LispThread.currentThread();
  LispObject line = thread.execute(READ_WEB, stream, Lisp.NIL, Lisp.NIL);
  thread._values = null;
  if (Lisp.interrupted)
   Lisp.handleInterrupt();

  // A stream whose first read gives NIL never calls dbWriterFn at all. Interrupts are checked
  // before each write.
  while (line != Lisp.NIL) {
       if (Lisp.interrupted)
        Lisp.handleInterrupt();
       thread.execute(dbWriterFn, line);
       line = thread.execute(READ_WEB, stream, Lisp.NIL, Lisp.NIL);
       thread._values = null;
  }
   thread._values = null;
   return
     Lisp.NIL;
 }

 public ApiImport() {
  super(Lisp.internInPackage("API-IMPORT", "FCDB"),
    Lisp.readObjectFromString("(STREAM DB-WRITER-FN)"));
 }
}
