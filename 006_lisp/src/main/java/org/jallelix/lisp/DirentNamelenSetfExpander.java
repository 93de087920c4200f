/*
 * Source transform for (SETF DIRENT-NAMELEN) calls. It turns (f value instance) into
 * (STRUCTURE-SET (THE DIRENT instance) 2 value), a direct write to slot index 2, the slot
 * DirentNamelenReaderExpander reads. Only forms with exactly two items after the head are
 * rewritten; other forms are returned as they came.
 */
package org.jallelix.lisp;

public final class DirentNamelenSetfExpander extends CompiledPrimitive
{

    static final Symbol DIRENT;
    static final Symbol THE;
    static final Symbol STRUCTURE_SET;
    static final Symbol MAXIMUM;
    /**
     * TWO serves twice: as the expected argument count in the error data and as the slot index in
     * the expansion.
     */
    static final LispInteger TWO;
    static final Symbol MINIMUM;
    static final LispObject LAMBDA_LIST_VALUE_INSTANCE;
    static final Symbol LAMBDA_LIST;
    static final Symbol ARGUMENT;
    static final LispObject SETF_DIRENT_NAMELEN;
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
        SETF_DIRENT_NAMELEN = Lisp.readObjectFromString("(SETF DIRENT-NAMELEN)");
        ARGUMENT = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        LAMBDA_LIST_VALUE_INSTANCE = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM = Lisp.internKeyword("MINIMUM");
        TWO = Fixnum.constants[2];
        MAXIMUM = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE = Symbol.THE;
        DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
    }
    
    public LispObject execute(final LispObject lispObject) {
    	LispThread currentThread = LispThread.currentThread();
    	// The tail length must be 2, matching the lambda list (VALUE INSTANCE).
    	if (((Fixnum) currentThread.execute(LENGTH, lispObject.cdr())).value != 2) {
    		currentThread.execute(LIST, new LispObject[] {
    				ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
    				SETF_DIRENT_NAMELEN, ARGUMENT, lispObject.cdr(),
    				LAMBDA_LIST, LAMBDA_LIST_VALUE_INSTANCE, MINIMUM,
    				TWO, MAXIMUM, TWO });
    		currentThread._values = null;
    		return lispObject;
    	}
    	// New value: the second element of the form.
    	final LispObject cadr = lispObject.cadr();
    	// Instance: the third element of the form.
    	final LispObject cadr2 = lispObject.cdr().cadr();
    	// For (f n d) this builds (STRUCTURE-SET (THE DIRENT d) 2 n).
    	return new Cons(STRUCTURE_SET,
    			new Cons(new Cons(THE,
    					new Cons(DIRENT, new Cons(cadr2))),
    					new Cons(TWO, new Cons(cadr))));
    }

    public DirentNamelenSetfExpander() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#12?)"));
    }
}
