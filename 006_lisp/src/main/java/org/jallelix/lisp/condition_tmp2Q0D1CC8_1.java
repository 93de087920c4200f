/*
 * Defines a condition class through the MOP function ENSURE-CLASS, with ERROR as its only direct
 * superclass and two direct slots. execute first canonicalizes the superclass list, then builds
 * each slot description as a property list of :NAME, :INITARGS and :READERS. It passes both lists,
 * with the class documentation, to ENSURE-CLASS and returns that call's result. The FEATURE slot
 * is set by :FEATURE and read by FEATURE; the CONTEXT slot is set by :CONTEXT, read by CONTEXT,
 * and carries its own documentation string.
 */
package org.jallelix.lisp;

// Defines the condition class USOCKET:INSUFFICIENT-IMPLEMENTATION
public final class condition_tmp2Q0D1CC8_1 extends CompiledPrimitive {
    static final Symbol ENSURE_CLASS = Lisp.internInPackage("ENSURE-CLASS", "MOP");
    static final Symbol INSUFFICIENT_IMPLEMENTATION;
    static final Symbol DIRECT_SUPERCLASSES;
    static final Symbol CANONICALIZE_DIRECT_SUPERCLASSES;
    static final LispObject ERROR_SUPERCLASSES;
    static final Symbol DIRECT_SLOTS;
    static final Symbol LIST;
    static final Symbol NAME;
    static final Symbol FEATURE;
    static final Symbol INITARGS;
    static final LispObject FEATURE_INITARGS;
    static final Symbol READERS;
    static final LispObject FEATURE_READERS;
    static final Symbol CONTEXT;
    static final LispObject CONTEXT_INITARGS;
    static final LispObject CONTEXT_READERS;
    static final Symbol DOCUMENTATION;
    static final AbstractString CONTEXT_DOC;
    static final AbstractString CLASS_DOC;

    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        LispObject superclasses = thread.execute(CANONICALIZE_DIRECT_SUPERCLASSES, ERROR_SUPERCLASSES);
        // The slot descriptions are built fresh on each call as a two-element list with FEATURE
        // first. Only the CONTEXT description has a :DOCUMENTATION entry.
        Cons directSlots = new Cons(thread.execute(LIST, NAME, FEATURE, INITARGS, FEATURE_INITARGS, READERS, FEATURE_READERS),
                                    new Cons(thread.execute(LIST, NAME, CONTEXT, INITARGS, CONTEXT_INITARGS, READERS, CONTEXT_READERS, DOCUMENTATION, CONTEXT_DOC)));
        // Resets the thread's multiple values from the LIST calls so they do not carry over into
        // the ENSURE-CLASS call.
        thread._values = null;
        return thread.execute(ENSURE_CLASS,
                                   INSUFFICIENT_IMPLEMENTATION,
                                   DIRECT_SUPERCLASSES,
                                   superclasses,
                                   DIRECT_SLOTS,
                                   directSlots,
                                   DOCUMENTATION,
                                   CLASS_DOC);
    }

    public condition_tmp2Q0D1CC8_1() {
        super(Lisp.NIL, Lisp.NIL);
    }

    static {
        INSUFFICIENT_IMPLEMENTATION = Lisp.internInPackage("INSUFFICIENT-IMPLEMENTATION", "USOCKET");
        DIRECT_SUPERCLASSES = Keyword.DIRECT_SUPERCLASSES;
        CANONICALIZE_DIRECT_SUPERCLASSES = Lisp.internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES", "MOP");
        // The superclass list is kept as a literal list of names and is passed through
        // CANONICALIZE-DIRECT-SUPERCLASSES on each execute before ENSURE-CLASS sees it.
        ERROR_SUPERCLASSES = Lisp.readObjectFromString("(ERROR)");
        DIRECT_SLOTS = Lisp.internKeyword("DIRECT-SLOTS");
        LIST = Symbol.LIST;
        NAME = Keyword.NAME;
        FEATURE = Lisp.internInPackage("FEATURE", "USOCKET");
        INITARGS = Lisp.internKeyword("INITARGS");
        FEATURE_INITARGS = Lisp.readObjectFromString("(:FEATURE)");
        READERS = Lisp.internKeyword("READERS");
        FEATURE_READERS = Lisp.readObjectFromString("(FEATURE)");
        CONTEXT = Lisp.internInPackage("CONTEXT", "USOCKET");
        CONTEXT_INITARGS = Lisp.readObjectFromString("(:CONTEXT)");
        CONTEXT_READERS = Lisp.readObjectFromString("(CONTEXT)");
        DOCUMENTATION = Lisp.internKeyword("DOCUMENTATION");
        CONTEXT_DOC = new SimpleString("String designator of the public API function which\nthe feature belongs to.");
        CLASS_DOC = new SimpleString("The ancestor of all errors usocket may generate\nbecause of insufficient support from the underlying implementation\nwith respect to the arguments given to `function'.\n\nOne call may signal several errors, if the caller allows processing\nto continue.\n");
    }
}
