/*
 * Prints a pathname's description: a header line naming the object and its TYPE-OF, then one
 * labelled line each for host, device, directory, name, type and version. execute takes the
 * pathname and the stream from the first two elements of the args list. It hands each value to its
 * own format function, each built once in the static block, and calls them in that fixed order, so
 * the output lines keep that order. The result is whatever the last FORMAT call, the one for the
 * version, returns.
 */
package org.jallelix.lisp;

public final class describe_30 extends CompiledPrimitive {
   static final Symbol FORMAT;
   static final LispObject TYPE_LINE_PRINTER;
   static final LispObject HOST_PRINTER;
   static final LispObject DEVICE_PRINTER;
   static final LispObject DIRECTORY_PRINTER;
   static final LispObject NAME_PRINTER;
   static final LispObject TYPE_PRINTER;
   static final LispObject VERSION_PRINTER;
   static final Symbol PATHNAME_VERSION;
   static final Symbol PATHNAME_TYPE;
   static final Symbol PATHNAME_NAME;
   static final Symbol PATHNAME_DIRECTORY;
   static final Symbol PATHNAME_DEVICE;
   static final Symbol PATHNAME_HOST;
   static final Symbol TYPE_OF;

   @Override
   public final LispObject execute(LispObject args, LispObject nextEmfun) {
      LispThread thread = LispThread.currentThread();
      LispObject pathname = args.car();
      LispObject stream = args.cdr().car();
      thread.execute(FORMAT, stream, TYPE_LINE_PRINTER, pathname, thread.execute(TYPE_OF, pathname));
      LispObject host = thread.execute(PATHNAME_HOST, pathname);
      // Clears the thread's multiple-value record left by the accessor. This is done after each
      // accessor whose result is stored in a local: host, device, directory and version.
      thread._values = null;
      thread.execute(FORMAT, stream, HOST_PRINTER, host);
      LispObject device = thread.execute(PATHNAME_DEVICE, pathname);
      thread._values = null;
      thread.execute(FORMAT, stream, DEVICE_PRINTER, device);
      LispObject directory = thread.execute(PATHNAME_DIRECTORY, pathname);
      thread._values = null;
      thread.execute(FORMAT, stream, DIRECTORY_PRINTER, directory);
      thread.execute(FORMAT, stream, NAME_PRINTER, thread.execute(PATHNAME_NAME, pathname));
      thread.execute(FORMAT, stream, TYPE_PRINTER, thread.execute(PATHNAME_TYPE, pathname));
      LispObject version = thread.execute(PATHNAME_VERSION, pathname);
      thread._values = null;
      return thread.execute(FORMAT, stream, VERSION_PRINTER, version);
   }

   public describe_30() {
      // Registered with a NIL name and the lambda list (MOP::ARGS MOP::NEXT-EMFUN), so execute
      // receives the call's arguments as a single list.
      super(Lisp.NIL, Lisp.readObjectFromString("(MOP::ARGS MOP::NEXT-EMFUN)"));
   }

   static {
      FORMAT = Symbol.FORMAT;
      TYPE_OF = Symbol.TYPE_OF;
      PATHNAME_HOST = Symbol.PATHNAME_HOST;
      PATHNAME_DEVICE = Symbol.PATHNAME_DEVICE;
      PATHNAME_DIRECTORY = Symbol.PATHNAME_DIRECTORY;
      PATHNAME_NAME = Symbol.PATHNAME_NAME;
      PATHNAME_TYPE = Symbol.PATHNAME_TYPE;
      PATHNAME_VERSION = Symbol.PATHNAME_VERSION;
      VERSION_PRINTER = new describe_37();
      TYPE_PRINTER = new describe_36();
      NAME_PRINTER = new describe_35();
      DIRECTORY_PRINTER = new describe_34();
      DEVICE_PRINTER = new describe_33();
      HOST_PRINTER = new describe_32();
      TYPE_LINE_PRINTER = new describe_31();
   }
}
