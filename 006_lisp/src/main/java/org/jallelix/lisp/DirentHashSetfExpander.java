/*
 * Source transform for (SETF DIRENT-HASH) calls: the form (f value instance) becomes
 * (STRUCTURE-SET (THE DIRENT instance) 0 value), which writes slot index 0 of the DIRENT
 * structure. It has the same shape as the other setf expanders here and differs only in the slot
 * index and the name. A form whose tail does not contain exactly two items is returned unchanged.
 */
package org.jallelix.lisp;

public final class DirentHashSetfExpander extends CompiledPrimitive
{

    static final Symbol DIRENT;
    static final Symbol THE;
    static final Symbol STRUCTURE_SET;
    static final Symbol MAXIMUM;
    static final LispInteger TWO;
    static final Symbol MINIMUM;
    static final LispObject LAMBDA_LIST_VALUE_INSTANCE;
    static final Symbol LAMBDA_LIST;
    static final Symbol ARGUMENT;
    static final LispObject SETF_DIRENT_HASH;
    static final Symbol NAME;
    static final Symbol DEFMACRO;
    static final Symbol KIND;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol LIST;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final LispInteger ZERO;
    
    static {
        LIST = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND = Lisp.internKeyword("KIND");
        DEFMACRO = Symbol.DEFMACRO;
        NAME = Keyword.NAME;
        SETF_DIRENT_HASH = Lisp.readObjectFromString("(SETF DIRENT-HASH)");
        ARGUMENT = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        LAMBDA_LIST_VALUE_INSTANCE = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM = Lisp.internKeyword("MINIMUM");
        TWO = Fixnum.constants[2];
        MAXIMUM = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE = Symbol.THE;
        DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
        ZERO = Fixnum.constants[0];
    }
    
    public LispObject execute(final LispObject lispObject) {
    	LispThread currentThread = LispThread.currentThread();
    	// The tail must have LENGTH 2: one new value and one instance.
    	if (((Fixnum) currentThread.execute(LENGTH, lispObject.cdr())).value != 2) {
    		currentThread.execute(LIST, new LispObject[] {
    				ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
    				SETF_DIRENT_HASH, ARGUMENT, lispObject.cdr(),
    				LAMBDA_LIST, LAMBDA_LIST_VALUE_INSTANCE, MINIMUM,
    				TWO, MAXIMUM, TWO });
    		currentThread._values = null;
    		return lispObject;
    	}
    	// Second element of the form: the value to store.
    	final LispObject cadr = lispObject.cadr();
    	// Third element of the form: the DIRENT instance.
    	final LispObject cadr2 = lispObject.cdr().cadr();
    	// ZERO is the slot index; for (f h d) the result is (STRUCTURE-SET (THE DIRENT d) 0 h).
    	return new Cons(STRUCTURE_SET,
    			new Cons(new Cons(THE,
    					new Cons(DIRENT, new Cons(cadr2))),
    					new Cons(ZERO, new Cons(cadr))));
    }

    public DirentHashSetfExpander() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#8?)"));
    }
}
