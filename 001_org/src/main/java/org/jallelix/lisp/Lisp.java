/*
 * Holds the global runtime state and the static helpers the rest of the runtime calls. These cover
 * the NIL and T symbols and a few system variables set at class initialization, interning by
 * package name, reading a form from a string, and list building. Multiple-value and
 * special-binding helpers read or change the current LispThread. Errors all pass through signal,
 * which lets *DEBUGGER-HOOK* run and then throws a LispError, so error and type_error never return
 * normally, though their LispObject type still lets callers write return error(...).
 */
package org.jallelix.lisp;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The statics of the Lisp runtime: NIL and T, interning, the reader entry point, errors,
 * non-local exits and the helpers compiled classes call by name.
 */
public abstract class Lisp {
    /**
     * Static fields initialize in textual order, so NIL exists before T is interned and before the
     * static block below runs.
     */
    public static final Symbol NIL = new Nil();
    public static final Symbol T = internInPackage("T", "COMMON-LISP");
    static {
        // T evaluates to itself, and the hook starts as NIL, which signal treats as no hook.
        T.setSymbolValue(T);
        internInPackage("*DEBUGGER-HOOK*", "COMMON-LISP").setSymbolValue(NIL);
        internInPackage("*PACKAGE*", "COMMON-LISP").setSymbolValue(Packages.findOrCreate("COMMON-LISP-USER"));
    }

    public static final LispObject PACKAGE_KEYWORD = Packages.findOrCreate("KEYWORD");
    /**
     * The type specifier list (UNSIGNED-BYTE 8).
     */
    public static final LispObject UNSIGNED_BYTE_8 =
        new Cons(internInPackage("UNSIGNED-BYTE", "COMMON-LISP"), new Cons(Fixnum.getInstance(8)));

    public static final Symbol _CURRENT_PRINT_LENGTH_ = internInPackage("*CURRENT-PRINT-LENGTH*", "SYSTEM");
    public static final Symbol _CURRENT_PRINT_LEVEL_ = internInPackage("*CURRENT-PRINT-LEVEL*", "SYSTEM");
    public static final Symbol _SLOT_UNBOUND_ = internInPackage("*SLOT-UNBOUND*", "SYSTEM");

    /**
     * Volatile, so a flag set from another thread is seen by the running code; handleInterrupt
     * clears it.
     */
    public static volatile boolean interrupted;

    private static final AtomicInteger gensymCounter = new AtomicInteger();

    public static Symbol internInPackage(String name, String packageName) {
        return Packages.findOrCreate(packageName).intern(name);
    }

    public static Symbol internKeyword(String name) {
        return Packages.findOrCreate("KEYWORD").intern(name);
    }

    public static Symbol intern(String name, LispObject pkg) {
        return ((Package) pkg).intern(name);
    }

    public static LispObject readObjectFromString(String s) {
        return new LispReader(s).read();
    }

    public static LispObject list(LispObject a) {
        return new Cons(a);
    }

    public static LispObject list(LispObject a, LispObject b) {
        return new Cons(a, new Cons(b));
    }

    public static LispObject list(LispObject a, LispObject b, LispObject c) {
        return new Cons(a, new Cons(b, new Cons(c)));
    }

    public static LispObject list(LispObject a, LispObject b, LispObject c, LispObject d) {
        return new Cons(a, new Cons(b, new Cons(c, new Cons(d))));
    }

    public static Symbol gensym(LispThread thread) {
        // The counter gives each call a distinct number (G0, G1 and so on) even across threads,
        // since getAndIncrement is atomic.
        return new Symbol("G" + gensymCounter.getAndIncrement(), null);
    }

    public static LispObject get(LispObject symbol, LispObject indicator) {
        return ((Symbol) symbol).getProperty(indicator);
    }

    public static boolean memql(LispObject item, LispObject list) {
        for (; list != NIL; list = list.cdr())
            if (item.eql(list.car()))
                return true;
        return false;
    }

    public static LispObject loadTimeValue(LispObject form) {
        return Interpreter.evalForm(form);
    }

    public static CompiledClosure makeCompiledClosure(LispObject template, ClosureBinding[] context) {
        return ((CompiledClosure) template).withContext(context);
    }

    /**
     * A null _values means the last form returned the one value passed as result. Otherwise the
     * array is copied into a list from the back, so [1, 2, 3] yields (1 2 3). _values is cleared
     * first so that a later form does not read the same values again.
     */
    public static LispObject multipleValueList(LispObject result) {
        LispThread thread = LispThread.currentThread();
        LispObject[] values = thread._values;
        thread._values = null;
        if (values == null)
            return new Cons(result);
        LispObject list = NIL;
        for (int i = values.length; i-- > 0;)
            list = new Cons(values[i], list);
        return list;
    }

    /**
     * Passes the pending multiple values as the arguments if there are any, else result alone, and
     * clears _values so they are used once.
     */
    public static LispObject multipleValueCall1(LispObject result, LispObject function, LispThread thread) {
        LispObject[] values = thread._values;
        thread._values = null;
        if (values == null)
            return function.execute(result);
        return function.execute(values);
    }

    /**
     * Pairs symbols with values in order; extra symbols are bound to null and extra values are
     * ignored, so symbols (A B C) with values (1 2) bind A to 1, B to 2 and C to null.
     */
    public static LispObject progvBindVars(LispObject symbols, LispObject values, LispThread thread) {
        for (; symbols != NIL; symbols = symbols.cdr()) {
            if (values != NIL) {
                thread.bindSpecial(symbols.car(), values.car());
                values = values.cdr();
            } else {
                thread.bindSpecial(symbols.car(), null);
            }
        }
        return NIL;
    }

    public static LispObject nonLocalGo(LispObject tagbody, LispObject tag) {
        // A null tagbody means its TAGBODY has exited, so a CONTROL-ERROR is signalled instead of
        // throwing Go.
        if (tagbody == null)
            return error("CONTROL-ERROR", "Unable to GO to " + tag.printObject()
                         + ": its TAGBODY has been exited.");
        throw new Go(tagbody, tag);
    }

    public static LispObject nonLocalReturn(LispObject blockId, LispObject blockName, LispObject result) {
        if (blockId == null)
            return error("CONTROL-ERROR", "Unable to return from " + blockName.printObject()
                         + ": the block has been exited.");
        throw new Return(blockId, blockName, result);
    }

    public static LispObject type_error(LispObject datum, LispObject expectedType) {
        return signal(new Condition(internInPackage("TYPE-ERROR", "COMMON-LISP"),
                                    "The value " + datum.printObject() + " is not of type "
                                    + expectedType.printObject() + "."));
    }

    public static LispObject stackError() {
        return error("STORAGE-CONDITION", "Stack overflow.");
    }

    public static LispObject memoryError(OutOfMemoryError e) {
        return error("STORAGE-CONDITION", "Out of memory: " + e.getMessage());
    }

    public static LispObject handleInterrupt() {
        // The flag is cleared before the check, and Thread.interrupted both tests and clears the
        // thread's interrupt status, so one interrupt is reported once.
        interrupted = false;
        if (Thread.interrupted())
            return error("SIMPLE-ERROR", "The thread " + Thread.currentThread().getName() + " was interrupted.");
        return NIL;
    }

    public static LispObject writeByte(int b, LispObject stream) {
        ((Stream) stream).writeByte(b);
        return NIL;
    }

    /** Signals an error condition of the COMMON-LISP type named typeName with the given report. */
    static LispObject error(String typeName, String report) {
        return signal(new Condition(internInPackage(typeName, "COMMON-LISP"), report));
    }

    /**
     * Calls the function held by *DEBUGGER-HOOK*, if any, with the hook bound to NIL, then
     * throws the condition as a LispError.
     */
    static LispObject signal(Condition condition) {
        // The hook is called with the condition and itself while bound to NIL, so an error
        // signalled inside the hook does not call the hook again; finally undoes the binding even
        // if the hook throws.
        Symbol hookSymbol = Symbol.DEBUGGER_HOOK;
        LispObject hook = hookSymbol.symbolValue();
        if (hook != NIL) {
            LispThread thread = LispThread.currentThread();
            SpecialBindingsMark mark = thread.markSpecialBindings();
            try {
                thread.bindSpecial(hookSymbol, NIL);
                hook.execute(condition, hook);
            } finally {
                thread.resetSpecialBindings(mark);
            }
        }
        throw new LispError(condition);
    }
}
