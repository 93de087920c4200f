/*
 * Constructs DIRENT structures. It accepts the keyword arguments :hash, :deleted, :namelen and
 * :name, each defaulting to NIL, and passes them in that order as slot values to MAKE-STRUCTURE
 * from SYSTEM.
 */
package org.jallelix.lisp;

public final class dir_tmp9GRPL217_21 extends CompiledClosure {
    static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");

    static final Symbol HASH_KEY = Lisp.internKeyword("HASH");

    static final Symbol DELETED_KEY = Lisp.internKeyword("DELETED");

    static final Symbol NAMELEN_KEY = Lisp.internKeyword("NAMELEN");

    static final Symbol NAME_KEY = Lisp.internKeyword("NAME");

    static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");

    @Override
    public LispObject execute(LispObject[] args)
    {
        LispObject[] processedArgs = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        // The slot order follows the keyword order in the argument processor, so processedArgs[0],
        // the :hash value, fills slot 0. That is the slot DIRENT-HASH reads and the slot its
        // source transform accesses directly. Reordering the keywords would put values into
        // different slots and break those readers.
        return thread.execute(MAKE_STRUCTURE, DIRENT, processedArgs[0], processedArgs[1], processedArgs[2], processedArgs[3]);
    }
    public dir_tmp9GRPL217_21()
    {
        this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] {
                new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, HASH_KEY),
                new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, DELETED_KEY),
                new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, NAMELEN_KEY),
                new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, NAME_KEY) }, true, false, null));
    }

    private dir_tmp9GRPL217_21(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
