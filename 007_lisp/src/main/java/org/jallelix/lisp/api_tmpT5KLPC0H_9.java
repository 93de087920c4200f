/*
 * Compiled body of API-IMPORT in package FCDB, taking a stream and a writer function. It calls
 * READ-WEB on the stream with two NIL arguments, repeating until READ-WEB returns NIL, and passes
 * each non-NIL web to the writer function. It always returns NIL, and it checks for a pending
 * interrupt before the loop and once per iteration.
 */
package org.jallelix.lisp;

// ============================================================================
//  ACTION METHODS
// ============================================================================

// ============================================================================
//  (defun api-import (stream db-writer-fn))
//  reads webs from stream until nil, passing each one to db-writer-fn.
// ============================================================================

public final class api_tmpT5KLPC0H_9 extends CompiledPrimitive
{
    static final Symbol READ_WEB =
        Lisp.internInPackage("READ-WEB", "FCDB");

    public api_tmpT5KLPC0H_9()
    {
        super
        (
            Lisp.internInPackage("API-IMPORT", "FCDB"),
            Lisp.readObjectFromString("(STREAM DB-WRITER-FN)")
        );
    }

    public final LispObject execute
    (
        LispObject stream,
        LispObject db_writer_fn
    )
    {

        final LispThread thread = LispThread.currentThread();

        // The first web is read before the loop, so an empty stream never calls the writer.
        LispObject web = thread.execute
        (
            api_tmpT5KLPC0H_9.READ_WEB,
            stream, Lisp.NIL, Lisp.NIL
        );

        thread._values = null;

        // Polls the interrupt flag so a long import can be stopped between reads.
        if (Lisp.interrupted)
        {
            Lisp.handleInterrupt();
        }

        // NIL from READ-WEB ends the loop.
        while (web != Lisp.NIL)
        {
            if (Lisp.interrupted)
            {
                Lisp.handleInterrupt();
            }

            // The writer's return value is ignored; only its side effects count.
            thread.execute
            (
                db_writer_fn, web
            );

            web = thread.execute(api_tmpT5KLPC0H_9.READ_WEB, stream, Lisp.NIL, Lisp.NIL);
            thread._values = null;
        }

        thread._values = null;
        // The result is always NIL, whatever was imported.
        return Lisp.NIL;
    }
}
