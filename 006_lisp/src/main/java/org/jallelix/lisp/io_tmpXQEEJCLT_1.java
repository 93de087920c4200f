/*
 * Defines or redefines the class FC-STREAM in the FCFS package through MOP ENSURE-CLASS, with
 * FUNDAMENTAL-BINARY-INPUT-STREAM and FUNDAMENTAL-BINARY-OUTPUT-STREAM as direct superclasses.
 * Each slot is passed as a property list keyed by :NAME. A slot that starts with a value carries
 * both an :INITFORM, kept as data, and an :INITFUNCTION object that computes that value. Calling
 * execute with no arguments returns what ENSURE-CLASS returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class io_tmpXQEEJCLT_1 extends CompiledPrimitive {
    static final LispObject CUR_LEAF_COPIED_INIT = new io_tmpXQEEJCLT_7();

    static final LispObject CUR_LEAF_BOUNDS_INIT = new io_tmpXQEEJCLT_6();

    /**
     * Used only as the :INITFORM of CUR-LEAF-BOUNDS. The #1= label makes both list elements the
     * same zero, and the quote makes the form evaluate to that two-element list.
     */
    static final LispObject CUR_LEAF_BOUNDS_INITFORM = Lisp.readObjectFromString("'(#1=0 #1# )");

    static final Symbol CUR_LEAF_BOUNDS = Lisp.internInPackage("CUR-LEAF-BOUNDS", "FCFS");

    static final Symbol CUR_LEAF = Lisp.internInPackage("CUR-LEAF", "FCFS");

    static final LispObject CUR_LEAF_INIT = new io_tmpXQEEJCLT_5();

    static final Symbol POSITION = Symbol.POSITION;

    static final LispObject POSITION_INIT = new io_tmpXQEEJCLT_4();

    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");

    static final LispInteger ZERO = Fixnum.constants[0];

    static final Symbol INITFORM_KEY = Lisp.internKeyword("INITFORM");

    static final Symbol NCACHE = Lisp.internInPackage("NCACHE", "FCFS");

    static final LispObject NCACHE_INIT = new io_tmpXQEEJCLT_3();

    static final Symbol CHUNK_CACHE = Lisp.internInPackage("CHUNK-CACHE", "FCFS");

    static final LispObject CHUNK_CACHE_INIT = new io_tmpXQEEJCLT_2();

    static final Symbol ROOT_CHUNK_HASH_ORIG = Lisp.internInPackage("ROOT-CHUNK-HASH-ORIG", "FCFS");

    static final LispObject ROOT_CHUNK_HASH_INITARGS = Lisp.readObjectFromString("(:ROOT-CHUNK-HASH)");

    static final Symbol INITARGS_KEY = Lisp.internKeyword("INITARGS");

    static final Symbol NEW_SIZE = Lisp.internInPackage("NEW-SIZE", "FCFS");

    static final Symbol CUR_LEAF_COPIED = Lisp.internInPackage("CUR-LEAF-COPIED", "FCFS");

    static final Symbol INITFUNCTION_KEY = Lisp.internKeyword("INITFUNCTION");

    static final Symbol TAIL = Lisp.internInPackage("TAIL", "FCFS");

    static final LispObject TAIL_INIT = new io_tmpXQEEJCLT_8();

    static final Symbol DIRECT_SLOTS_KEY = Lisp.internKeyword("DIRECT-SLOTS");

    static final Symbol LIST = Symbol.LIST;

    static final Symbol NAME_KEY = Keyword.NAME;

    static final Symbol ROOT_CHUNK_HASH = Lisp.internInPackage("ROOT-CHUNK-HASH", "FCFS");

    static final LispObject SUPERCLASSES_FORM = Lisp.readObjectFromString("(FUNDAMENTAL-BINARY-INPUT-STREAM FUNDAMENTAL-BINARY-OUTPUT-STREAM)");

    static final Symbol CANONICALIZE_DIRECT_SUPERCLASSES = Lisp.internInPackage("CANONICALIZE-DIRECT-SUPERCLASSES", "MOP");

    static final Symbol DIRECT_SUPERCLASSES_KEY = Keyword.DIRECT_SUPERCLASSES;

    static final Symbol FC_STREAM = Lisp.internInPackage("FC-STREAM", "FCFS");

    static final Symbol ENSURE_CLASS = Lisp.internInPackage("ENSURE-CLASS", "MOP");

    @Override
    public final LispObject execute() {
        LispThread thread = LispThread.currentThread();
        // The superclass names are canonicalized before they are passed as :DIRECT-SUPERCLASSES.
        LispObject direct_superclasses = thread.execute(CANONICALIZE_DIRECT_SUPERCLASSES, SUPERCLASSES_FORM);
        // ROOT-CHUNK-HASH is filled only from the :ROOT-CHUNK-HASH initarg. ROOT-CHUNK-HASH-ORIG,
        // HEADER and NEW-SIZE get neither initarg nor initform and stay unbound until set. The
        // remaining slots start at NIL or 0, except CUR-LEAF-BOUNDS, which starts at its quoted
        // list.
        LispObject direct_slots = thread.execute(LIST, new LispObject[]{new Cons(NAME_KEY, new Cons(ROOT_CHUNK_HASH, new Cons(INITARGS_KEY, new Cons(ROOT_CHUNK_HASH_INITARGS)))), new Cons(NAME_KEY, new Cons(ROOT_CHUNK_HASH_ORIG)), thread.execute(LIST, NAME_KEY, CHUNK_CACHE, INITFORM_KEY, NIL, INITFUNCTION_KEY, CHUNK_CACHE_INIT), thread.execute(LIST, NAME_KEY, NCACHE, INITFORM_KEY, ZERO, INITFUNCTION_KEY, NCACHE_INIT), new Cons(NAME_KEY, new Cons(HEADER)), thread.execute(LIST, NAME_KEY, POSITION, INITFORM_KEY, ZERO, INITFUNCTION_KEY, POSITION_INIT), thread.execute(LIST, NAME_KEY, CUR_LEAF, INITFORM_KEY, NIL, INITFUNCTION_KEY, CUR_LEAF_INIT), thread.execute(LIST, NAME_KEY, CUR_LEAF_BOUNDS, INITFORM_KEY, CUR_LEAF_BOUNDS_INITFORM, INITFUNCTION_KEY, CUR_LEAF_BOUNDS_INIT), thread.execute(LIST, NAME_KEY, CUR_LEAF_COPIED, INITFORM_KEY, NIL, INITFUNCTION_KEY, CUR_LEAF_COPIED_INIT), new Cons(NAME_KEY, new Cons(NEW_SIZE)), thread.execute(LIST, NAME_KEY, TAIL, INITFORM_KEY, NIL, INITFUNCTION_KEY, TAIL_INIT)});
        // Clears multiple values left by the LIST calls before the final call.
        thread._values = null;
        return thread.execute(ENSURE_CLASS, FC_STREAM, DIRECT_SUPERCLASSES_KEY, direct_superclasses, DIRECT_SLOTS_KEY, direct_slots);
    }

    public io_tmpXQEEJCLT_1() {
        // NIL name and NIL lambda list; the primitive is run by calling execute with no arguments.
        super(NIL, NIL);
    }
}
