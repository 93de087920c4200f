/*
 * Walks a path tree in pre-order. Each call first hands PATH and the two captured closure values
 * to SERIALIZE-ENTITY1, then resolves PATH with FC-NAMEI and asks DIRECTORYP about the resulting
 * node. For a directory it builds the list of child paths from LS and recurses into each child
 * with this same closure object, so every level of the walk shares the captured values. The return
 * value holds only the immediate children of PATH, or is NIL when PATH is not a directory.
 */
package org.jallelix.lisp;

public final class share_tmpVETHVAN1_20 extends CompiledClosure {
    static final Symbol SYM31337 = ((Symbol) Lisp.internInPackage("SERIALIZE-ENTITY1", "FCFS"));

    static final Symbol SYM31340 = ((Symbol) Lisp.internInPackage("DIRECTORYP", "FCFS"));

    static final Symbol SYM31341 = ((Symbol) Lisp.internInPackage("FC-NAMEI", "FCFS"));

    static final Symbol SYM31342 = ((Symbol) Lisp.internInPackage("LS", "FCFS"));

    static final Symbol SYM31351 = ((Symbol) Lisp.internInPackage("CURRY", "FCFS"));

    static final Symbol SYM31352 = ((Symbol) Lisp.internInPackage("APPEND1", "FCFS"));

    @Override
    public final LispObject execute(LispObject path) {
        LispThread thread = LispThread.currentThread();
        // ctx[0] and ctx[1] fill the STREAM and DONELIST parameters of SERIALIZE-ENTITY1, so every
        // level of the recursion writes to the same stream and updates the same done list.
        thread.execute(this.SYM31337, path, this.ctx[0].value, this.ctx[1].value);
        // Clearing _values discards any extra return values the previous call left on the thread;
        // the same step follows most calls below.
        thread._values = null;
        final Symbol directoryp = this.SYM31340;
        final Symbol namei = this.SYM31341;
        final LispObject node = thread.execute(namei, path);
        thread._values = null;
        final LispObject isDirectory = thread.execute(directoryp, node);
        thread._values = null;
        if (isDirectory != Lisp.NIL) {
            LispObject entries = thread.execute(this.SYM31342, path);
            // A dummy head cell lets each child be appended at TAIL in constant time; the real
            // list starts at head.cdr().
            final Cons head = new Cons(Lisp.NIL);
            LispObject tail = head;
            thread._values = null;
            // Collect the child paths: each directory entry appended to PATH.
            while (entries != Lisp.NIL) {
                // CURRY is given APPEND1's function object and PATH, and its result is called on
                // one entry to form that child's path.
                final LispObject appendToPath = thread.execute(this.SYM31351, ((LispObject) this.SYM31352).getSymbolFunctionOrDie(), path);
                thread._values = null;
                final Cons cell = new Cons(thread.execute(appendToPath, entries.car()));
                thread._values = null;
                tail.setCdr(cell);
                tail = cell;
                entries = entries.cdr();
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            }
            thread._values = null;
            final LispObject children = head.cdr();
            LispObject rest = children;
            // Each child is walked with this same closure object, so its captured values carry
            // down; the lists returned by the recursive calls are discarded.
            while (rest != Lisp.NIL) {
                this.execute(rest.car());
                rest = rest.cdr();
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            }
            thread._values = null;
            return children;
        }
        return Lisp.NIL;
    }

    public share_tmpVETHVAN1_20() {
        // One required argument, with no optional, keyword or rest parameters.
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private share_tmpVETHVAN1_20(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
