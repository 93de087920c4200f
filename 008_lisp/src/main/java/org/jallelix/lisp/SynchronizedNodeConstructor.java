/*
 * Keyword constructor for SYNCHRONIZED-NODE. The ArgumentListProcessor built in the public
 * constructor parses :FORM, :CHILDREN and :COMPILAND into an array. Those values go, in that
 * order, to SYSTEM::MAKE-STRUCTURE, which puts :FORM and :CHILDREN in the slots 0 and 1 that the
 * two reader installers expose. :FORM and :CHILDREN default to NIL. The compiland falls back to
 * the calling thread's *CURRENT-COMPILAND* at call time.
 */
package org.jallelix.lisp;

// Constructor for SYNCHRONIZED-NODE; :COMPILAND defaults to *CURRENT-COMPILAND*.
public final class SynchronizedNodeConstructor extends CompiledClosure
{
    @Override
    public LispObject execute(LispObject[] args)
    {
        LispObject[] rest = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        // rest[0] to rest[2] hold the :FORM, :CHILDREN and :COMPILAND values. rest[3] is the extra
        // entry tied to the COMPILAND parameter, the only one built with true. When it is non-NIL,
        // rest[2] is used as given, even if it is NIL. Otherwise the special variable is read.
        LispObject compiland = rest[3] != NIL ? rest[2] : CURRENT_COMPILAND.symbolValue(thread);
        return
            (LispObject) thread.execute(MAKE_STRUCTURE,
                                        SYNCHRONIZED_NODE,
                                        rest[0], rest[1],
                                        compiland);
    }
    static final Symbol CURRENT_COMPILAND =
        Lisp.internInPackage("*CURRENT-COMPILAND*", "JVM");
    static final Symbol MAKE_STRUCTURE =
        Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
    static final Symbol SYNCHRONIZED_NODE =
        Lisp.internInPackage("SYNCHRONIZED-NODE", "JVM");

    public SynchronizedNodeConstructor()
    {
        // Keyword order here fixes the positions in rest that execute reads. Reordering these
        // entries would shift the slots the values land in.
        this(new ArgumentListProcessor(null,
                                       0,
                                       new ArgumentListProcessor.OptionalParam[]
                                           {
                                           },
                                       new ArgumentListProcessor.KeywordParam[]
                                           {
                                           new ArgumentListProcessor.KeywordParam(false,
                                                                                  NIL,
                                                                                  Lisp.internKeyword("FORM")),
                                           new ArgumentListProcessor.KeywordParam(false,
                                                                                  NIL,
                                                                                  Lisp.internKeyword("CHILDREN")),
                                           new ArgumentListProcessor.KeywordParam(true,
                                                                                  NIL,
                                                                                  Lisp.internKeyword("COMPILAND")),
                                           },
                                       true,
                                       false,
                                       null));
    }

    private SynchronizedNodeConstructor(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor is linked back to this function only after super has run, because this
        // cannot be passed to it from the public constructor's this(...) call.
        processor.setFunction(this);
    }
}
