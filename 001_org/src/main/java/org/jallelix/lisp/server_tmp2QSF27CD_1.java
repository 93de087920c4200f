/*
 * Opens a socket from a host, a port and keyword options, then runs server_tmp2QSF27CD_2 as a
 * closure over the arguments and the new socket, either on the current thread or in a spawned one.
 * The :PROTOCOL option chooses the call: SOCKET-LISTEN for :STREAM, SOCKET-CONNECT with a local
 * address for :DATAGRAM, and a TYPE-ERROR for anything else. All eight closure bindings are filled
 * before the body closure is made, since the closure copies them when it is created.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Opens a stream or datagram socket and runs the server body, optionally in a new thread.
public final class server_tmp2QSF27CD_1 extends CompiledClosure
{
  static final Symbol WILDCARD_HOST_SYMBOL      = internInPackage("*WILDCARD-HOST*", "USOCKET");
  static final Symbol SPAWN_THREAD_SYMBOL       = internInPackage("SPAWN-THREAD", "USOCKET");
  static final AbstractString THREAD_NAME                  = new SimpleString("USOCKET Server");
  static final LispObject BODY_FUNCTION         = new server_tmp2QSF27CD_2();
  static final Symbol EXPECTED_TYPE_KEYWORD     = Keyword.EXPECTED_TYPE;
  static final Symbol DATUM_KEYWORD             = Keyword.DATUM;
  static final LispObject PROTOCOL_TYPE                = readObjectFromString("(MEMBER :DATAGRAM :STREAM)");
  static final Symbol TYPE_ERROR_SYMBOL         = Symbol.TYPE_ERROR;
  static final Symbol ERROR_SYMBOL              = Symbol.ERROR;
  static final Symbol LOCAL_PORT_KEYWORD        = internKeyword("LOCAL-PORT");
  static final Symbol LOCAL_HOST_KEYWORD        = internKeyword("LOCAL-HOST");
  static final Symbol PROTOCOL_KEYWORD          = internKeyword("PROTOCOL");
  static final Symbol SOCKET_CONNECT_SYMBOL     = internInPackage("SOCKET-CONNECT", "USOCKET");
  static final Symbol DATAGRAM_KEYWORD          = internKeyword("DATAGRAM");
  static final Symbol REUSE_ADDRESS_KEYWORD     = internKeyword("REUSE-ADDRESS");
  static final Symbol ELEMENT_TYPE_KEYWORD      = Keyword.ELEMENT_TYPE;
  static final Symbol BACKQ_APPEND_SYMBOL       = internInPackage("BACKQ-APPEND", "SYSTEM");
  static final Symbol SOCKET_LISTEN_SYMBOL      = internInPackage("SOCKET-LISTEN", "USOCKET");
  static final Symbol APPLY_SYMBOL              = Symbol.APPLY;
  static final Symbol STREAM_KEYWORD            = Keyword.STREAM;

    @Override
  public final LispObject execute(LispObject[] args)
  {
      LispObject[] extraFirst = processArgs(args, null);
      final LispThread thread = LispThread.currentThread();
    // The body closure depends on this binding order. Bindings 0 and 1 take the third required
    // argument and the optional one; 2 to 5 take :PROTOCOL, :TIMEOUT, :MAX-BUFFER-SIZE and
    // :ELEMENT-TYPE; 6 takes :MULTI-THREADING; and 7 waits for the socket. :IN-NEW-THREAD,
    // :REUSE-ADDRESS and :NAME stay local.
    ClosureBinding[] ctx
          = {new ClosureBinding(extraFirst[2]),
             new ClosureBinding(extraFirst[3]),
             new ClosureBinding(extraFirst[5]),
             new ClosureBinding(extraFirst[6]),
             new ClosureBinding(extraFirst[7]),
             new ClosureBinding(extraFirst[8]),
             new ClosureBinding(extraFirst[10]),
             new ClosureBinding(null)};
    LispObject reuseAddress = extraFirst[9];
    LispObject port = extraFirst[1];
    LispObject host = extraFirst[0];
    // A NIL host is replaced by the current value of *WILDCARD-HOST*, for both protocols.
    if (host == NIL)
      host = WILDCARD_HOST_SYMBOL.symbolValue(thread);
    LispObject typeConstant;
    typeConstant = ctx[2].value;
    LispObject socket;
    // Keywords are interned, so comparing by identity is enough. For :STREAM the argument list is
    // host and port, followed by the :ELEMENT-TYPE and :REUSE-ADDRESS pairs only when their values
    // are non-NIL. For example, with element type NIL and reuse address T, SOCKET-LISTEN receives
    // host, port, :REUSE-ADDRESS, T.
    socket = (typeConstant == STREAM_KEYWORD) ?
      thread.execute(APPLY_SYMBOL,
                  SOCKET_LISTEN_SYMBOL.getSymbolFunctionOrDie(),
                  new Cons(host, new Cons(port, thread.execute(BACKQ_APPEND_SYMBOL, (ctx[5].value != NIL) ?
    new Cons(ELEMENT_TYPE_KEYWORD, new Cons(ctx[5].value)) :
    NIL, (reuseAddress != NIL) ?
    new Cons(REUSE_ADDRESS_KEYWORD, new Cons(reuseAddress)) :
    NIL)))) :
(typeConstant == DATAGRAM_KEYWORD) ?
thread.execute(SOCKET_CONNECT_SYMBOL, NIL, NIL, PROTOCOL_KEYWORD, DATAGRAM_KEYWORD, LOCAL_HOST_KEYWORD, host, LOCAL_PORT_KEYWORD, port) :
thread.execute(ERROR_SYMBOL, TYPE_ERROR_SYMBOL, DATUM_KEYWORD, typeConstant, EXPECTED_TYPE_KEYWORD, PROTOCOL_TYPE);
    // The socket binding is put in place before either branch copies the bindings, so the body
    // sees the socket.
    ctx[7] = new ClosureBinding(socket);
    thread._values = null;
    if (extraFirst[4] != NIL) {
      Symbol function;
      function = SPAWN_THREAD_SYMBOL;
      LispObject variable;
      variable = extraFirst[11];
      // Without :NAME the thread is named "USOCKET Server".
      if (variable == NIL)
        variable = THREAD_NAME;
      CompiledClosure functionVar;
      functionVar = (CompiledClosure)BODY_FUNCTION;
      ClosureBinding[] extraFirst1;
      // Copying the array shares the ClosureBinding objects rather than duplicating their values.
      System.arraycopy(ctx, 0, extraFirst1 = new ClosureBinding[8], 0, 8);
      final LispObject spawnThread = thread.execute(function, variable, makeCompiledClosure(functionVar, extraFirst1));
      LispObject variableValue;
      variableValue = ctx[7].value;
      thread._values = null;
      // Returns two values: the result of SPAWN-THREAD and the socket.
      return thread.setValues(spawnThread, variableValue);
    } else {
      CompiledClosure functionVar2;
      functionVar2 = (CompiledClosure)BODY_FUNCTION;
      ClosureBinding[] extraFirst2;
      System.arraycopy(ctx, 0, extraFirst2 = new ClosureBinding[8], 0, 8);
      // On the current thread the body runs to completion, and what it returns is returned
      // directly.
      return makeCompiledClosure(functionVar2, extraFirst2).execute();
    }
  }

  public server_tmp2QSF27CD_1()
  {
    this(new ArgumentListProcessor(null, 3, new ArgumentListProcessor.OptionalParam[] {
      new ArgumentListProcessor.OptionalParam(false, NIL),
      }, new ArgumentListProcessor.KeywordParam[] {
      new ArgumentListProcessor.KeywordParam(false, NIL, internKeyword("IN-NEW-THREAD")),
      new ArgumentListProcessor.KeywordParam(false, readObjectFromString(":STREAM"), internKeyword("PROTOCOL")),
      new ArgumentListProcessor.KeywordParam(false, readObjectFromString("1"), internKeyword("TIMEOUT")),
      new ArgumentListProcessor.KeywordParam(false, readObjectFromString("+MAX-DATAGRAM-PACKET-SIZE+"), internKeyword("MAX-BUFFER-SIZE")),
      new ArgumentListProcessor.KeywordParam(false, NIL, internKeyword("ELEMENT-TYPE")),
      new ArgumentListProcessor.KeywordParam(false, NIL, internKeyword("REUSE-ADDRESS")),
      new ArgumentListProcessor.KeywordParam(false, NIL, internKeyword("MULTI-THREADING")),
      new ArgumentListProcessor.KeywordParam(false, NIL, internKeyword("NAME")),
      }, true, false, null));
  }

  private server_tmp2QSF27CD_1(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
