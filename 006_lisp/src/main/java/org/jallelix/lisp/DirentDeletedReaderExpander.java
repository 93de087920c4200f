/*
 * Source transform for DIRENT-DELETED calls: it receives the whole call form and rewrites
 * (DIRENT-DELETED x) into (STRUCTURE-REF (THE DIRENT x) 1), so slot index 1 is read directly. It
 * checks the argument count first with LENGTH on the form's tail, and a form without exactly one
 * argument is returned as is. DirentDeletedReaderSourceTransform registers an instance of this
 * class.
 */
package org.jallelix.lisp;

public final class DirentDeletedReaderExpander extends CompiledPrimitive {

    static final Symbol DIRENT;
    static final Symbol THE;
    static final Symbol STRUCTURE_REF;
    static final Symbol MAXIMUM;
    static final LispInteger ONE;
    static final Symbol MINIMUM;
    static final LispObject LAMBDA_LIST_INSTANCE;
    static final Symbol LAMBDA_LIST;
    static final Symbol ARGUMENT;
    static final Symbol DIRENT_DELETED;
    static final Symbol NAME;
    static final Symbol DEFMACRO;
    static final Symbol KIND;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol LIST;
    static final Symbol LENGTH = Symbol.LENGTH;
    
    static {
        LIST = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND = Lisp.internKeyword("KIND");
        DEFMACRO = Symbol.DEFMACRO;
        NAME = Keyword.NAME;
        DIRENT_DELETED = Lisp.internInPackage("DIRENT-DELETED", "FCFS");
        ARGUMENT = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        LAMBDA_LIST_INSTANCE = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        MINIMUM = Lisp.internKeyword("MINIMUM");
        ONE = Fixnum.constants[1];
        MAXIMUM = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        THE = Symbol.THE;
        DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
    }
    
    public LispObject execute(final LispObject lispObject) {
    	LispThread currentThread = LispThread.currentThread();
    	// lispObject is the full form, so cdr() is the argument list; for (DIRENT-DELETED d)
    	// LENGTH gives 1 and expansion goes ahead. The cast assumes LENGTH yields a Fixnum.
    	if (((Fixnum) currentThread.execute(LENGTH, lispObject.cdr())).value != 1) {
    		currentThread.execute(LIST, new LispObject[] {
    				ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
    				DIRENT_DELETED, ARGUMENT, lispObject.cdr(),
    				LAMBDA_LIST, LAMBDA_LIST_INSTANCE, MINIMUM,
    				ONE, MAXIMUM, ONE });
    		// Discards any extra values left by the LIST call.
    		currentThread._values = null;
    		return lispObject;
    	}
    	// The single argument, d in (DIRENT-DELETED d).
    	final LispObject cadr = lispObject.cadr();
    	// Builds (STRUCTURE-REF (THE DIRENT d) 1); THE declares the argument's type for the
    	// compiler.
    	return new Cons(STRUCTURE_REF,
    			new Cons(new Cons(THE,
    					new Cons(DIRENT, new Cons(cadr))),
    					new Cons(ONE)));
    }

    public DirentDeletedReaderExpander() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#9?)"));
    }
}
