/*
 * Builds a CHUNK instance from the :HASH, :SIZE and :DATA keywords by handing them, in that order,
 * to SYSTEM MAKE-STRUCTURE together with the CHUNK type symbol.
 */
package org.jallelix.lisp;

// Keyword constructor for the CHUNK structure.
public final class chunk_tmpDEDNNFIW_1 extends CompiledClosure {
    static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");

	public chunk_tmpDEDNNFIW_1() {
		// Each keyword defaults to NIL, and slots follow declaration order: HASH in 0, SIZE in 1,
		// DATA in 2.
		this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[] {}, new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("HASH")),
				new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("SIZE")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("DATA")) }, true, false, null));
	}

	private chunk_tmpDEDNNFIW_1(final ArgumentListProcessor processor) {
		super(processor);
		processor.setFunction(this);
	}
    
    static final Symbol CHUNK_TYPE = Lisp.internInPackage("CHUNK", "FCFS");

    @Override
    public final LispObject execute(final LispObject[] array) {
        final LispObject[] processArgs = this.processArgs(array, null);
        final LispThread currentThread = LispThread.currentThread();
        // Positional order matters here; a call with only :SIZE 4 passes CHUNK, NIL, 4, NIL.
        return currentThread.execute(MAKE_STRUCTURE, chunk_tmpDEDNNFIW_1.CHUNK_TYPE, processArgs[0], processArgs[1], processArgs[2]);
    }
}
