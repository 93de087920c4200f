/*
 * Prints a multi-line description of a pathname to a stream: first a heading built from the object
 * and its TYPE-OF, then one line each for host, device, directory, name, type and version. Each
 * line comes from a call to FORMAT with the stream, one of the compiled formatter objects held in
 * the static fields as the control, and the component value as argument, so FORMAT invokes that
 * object with the stream and argument. The lines appear in call order, and the result of the last
 * FORMAT call is returned.
 */
package org.jallelix.lisp;

public final class describe_38 extends CompiledPrimitive {
    /**
     * The formatter objects are built once, when the class is initialised, and shared by every
     * call.
     */
    private static final LispObject PATHNAME_VERSION_PRINTER =
        new describe_45();

    private static final LispObject PATHNAME_TYPE_PRINTER =
        new describe_44();

    private static final LispObject NAME_PRINTER = new describe_43();

    private static final LispObject DIRECTORY_PRINTER =
        new describe_42();

    private static final LispObject DEVICE_PRINTER = new describe_41();

    private static final LispObject HOST_PRINTER = new describe_40();

    private static final LispObject OBJECT_TYPE_PRINTER =
        new describe_39();

    private static final Symbol PATHNAME_VERSION = Symbol.PATHNAME_VERSION;

    private static final Symbol PATHNAME_TYPE = Symbol.PATHNAME_TYPE;

    private static final Symbol PATHNAME_NAME = Symbol.PATHNAME_NAME;

    private static final Symbol PATHNAME_DIRECTORY = Symbol.PATHNAME_DIRECTORY;

    private static final Symbol PATHNAME_DEVICE = Symbol.PATHNAME_DEVICE;

    private static final Symbol PATHNAME_HOST = Symbol.PATHNAME_HOST;

    private static final Symbol FORMAT = Symbol.FORMAT;

    private static final Symbol TYPE_OF = Symbol.TYPE_OF;

    public final LispObject execute(LispObject object, LispObject stream) {
        LispThread thread = LispThread.currentThread();
        // TYPE-OF is evaluated as an argument expression, so it runs before FORMAT writes
        // anything.
        thread.execute(FORMAT,
                       stream,
                       OBJECT_TYPE_PRINTER,
                       object,
                       thread.execute(TYPE_OF, object));
        LispObject host = thread.execute(PATHNAME_HOST, object);
        // Resets the thread's _values field after the accessor returns and before the component is
        // handed to FORMAT.
        thread._values = null;
        thread.execute(FORMAT,
                       stream,
                       HOST_PRINTER,
                       host);
        LispObject device = thread.execute(PATHNAME_DEVICE, object);
        thread._values = null;
        thread.execute(FORMAT,
                       stream,
                       DEVICE_PRINTER,
                       device);
        LispObject directory = thread.execute(PATHNAME_DIRECTORY, object);
        thread._values = null;
        thread.execute(FORMAT,
                       stream,
                       DIRECTORY_PRINTER,
                       directory);
        thread.execute(FORMAT,
                       stream,
                       NAME_PRINTER,
                       thread.execute(PATHNAME_NAME, object));
        thread.execute(FORMAT,
                       stream,
                       PATHNAME_TYPE_PRINTER,
                       thread.execute(PATHNAME_TYPE, object));
        LispObject version = thread.execute(PATHNAME_VERSION, object);
        thread._values = null;
        return thread.execute(FORMAT,
                              stream,
                              PATHNAME_VERSION_PRINTER,
                              version);
    }

    public describe_38() {
        // The lambda list (OBJECT STREAM) matches the two-argument execute above.
        super(Lisp.NIL, Lisp.readObjectFromString("(OBJECT STREAM)"));
    }
}
