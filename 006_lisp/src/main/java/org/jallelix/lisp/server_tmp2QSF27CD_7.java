/*
 * Runs one accepted connection through a closed-over handler. It binds *REMOTE-HOST* and
 * *REMOTE-PORT* from GET-PEER-NAME, applies the handler to the socket stream and the rest
 * arguments, then closes the stream and the socket. The close steps appear twice: once after a
 * normal return, and once in the catch block before the throwable is rethrown. In both cases the
 * handler's multiple values are saved before the close calls and restored afterwards, so the
 * caller sees what the handler returned.
 */
package org.jallelix.lisp;

// (LAMBDA (SOCKET &REST ARGS) ...) closing over a handler function:
// binds *REMOTE-HOST* and *REMOTE-PORT* to the values of
// (GET-PEER-NAME SOCKET), applies the handler to (SOCKET-STREAM SOCKET)
// and ARGS, and always closes the socket stream and the socket afterwards.
public final class server_tmp2QSF27CD_7 extends CompiledClosure {

    final static Symbol APPLY = Symbol.APPLY;

    final static Symbol CLOSE = Symbol.CLOSE;

    final static Symbol SOCKET_CLOSE
            = Lisp.internInPackage("SOCKET-CLOSE", "USOCKET");

    final static Symbol SOCKET_STREAM
            = Lisp.internInPackage("SOCKET-STREAM", "USOCKET");

    final static Symbol GET_PEER_NAME
            = Lisp.internInPackage("GET-PEER-NAME", "USOCKET");

    final static Symbol REMOTE_HOST
            = Lisp.internInPackage("*REMOTE-HOST*", "USOCKET");

    final static Symbol REMOTE_PORT
            = Lisp.internInPackage("*REMOTE-PORT*", "USOCKET");

    public server_tmp2QSF27CD_7() {
        // One required parameter, the socket; params[1] is then read as the rest list of extra
        // arguments.
        this(new ArgumentListProcessor(null, 1,
                new ArgumentListProcessor.OptionalParam[0],
                new ArgumentListProcessor.KeywordParam[0],
                false, false, Lisp.T));
    }

    private server_tmp2QSF27CD_7(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }

    @Override
    public final LispObject execute(LispObject[] args) {
        final LispObject[] params = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // context[0] holds the handler function
        final ClosureBinding[] context = ctx;
        final LispObject socket = params[0];
        thread._values = null;
        // The outer mark is taken before the try, so the catch block can unwind every special
        // binding made inside it, including the two peer bindings.
        final SpecialBindingsMark outerMark = thread.markSpecialBindings();
        final LispObject result;
        final LispObject[] mv;
        try {
            final SpecialBindingsMark innerMark
                    = thread.markSpecialBindings();
            thread._values = null;
            // (GET-PEER-NAME SOCKET) returns the host and the port
            final LispObject value = thread.execute(GET_PEER_NAME, socket);
            LispObject[] values1 = thread._values;
            // When GET-PEER-NAME leaves no usable second value in _values, thread.getValues(value,
            // 2) is asked for two values so that indexes 0 and 1 both exist.
            if (values1 == null || values1.length < 2) {
                values1 = thread.getValues(value, 2);
            }
            thread.bindSpecial(REMOTE_HOST, values1[0]);// HOST
            thread.bindSpecial(REMOTE_PORT, values1[1]);// PORT
            thread._values = null;
            // (APPLY HANDLER (SOCKET-STREAM SOCKET) ARGS)
            final Symbol apply = APPLY;
            final LispObject handler = context[0].value;
            final LispObject socketStream = thread.execute(SOCKET_STREAM, socket);
            final LispObject rest = params[1];
            thread._values = null;
            result = thread.execute(apply, handler, socketStream, rest);
            // Bindings are undone before cleanup, so CLOSE and SOCKET-CLOSE run with the outer
            // values of *REMOTE-HOST* and *REMOTE-PORT*.
            thread.resetSpecialBindings(innerMark);
            // The handler's multiple values are captured here, before the cleanup calls overwrite
            // _values.
            mv = thread._values;
        }
        catch (Throwable t)// UNWIND-PROTECT
        {
            // Values of the failing call are kept aside because the cleanup calls below reset
            // _values; they are put back just before the rethrow.
            final LispObject[] savedValues = thread._values;
            thread.resetSpecialBindings(outerMark);
            // (CLOSE (SOCKET-STREAM SOCKET)) (SOCKET-CLOSE SOCKET)
            final Symbol close = CLOSE;
            final LispObject socketStream = thread.execute(SOCKET_STREAM, socket);
            thread._values = null;
            thread.execute(close, socketStream);
            thread.execute(SOCKET_CLOSE, socket);
            thread._values = null;
            thread._values = savedValues;
            throw t;
        }
        // (CLOSE (SOCKET-STREAM SOCKET)) (SOCKET-CLOSE SOCKET)
        final Symbol close = CLOSE;
        final LispObject socketStream = thread.execute(SOCKET_STREAM, socket);
        thread._values = null;
        thread.execute(close, socketStream);
        thread.execute(SOCKET_CLOSE, socket);
        thread._values = null;
        // Restores the handler's multiple values; result carries the primary value.
        thread._values = mv;
        return result;
    }

}
