/*
 * Source transform for (SETF DIRENT-DELETED) calls. It turns a form holding a new value and then
 * an instance into (STRUCTURE-SET (THE DIRENT instance) 1 value), which writes slot index 1, the
 * slot DirentDeletedReaderExpander reads. Forms whose tail does not hold exactly two items are
 * returned unchanged.
 */
package org.jallelix.lisp;

public final class DirentDeletedSetfExpander extends CompiledPrimitive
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
    static final LispObject SETF_DIRENT_DELETED;
    static final Symbol NAME;
    static final Symbol DEFMACRO;
    static final Symbol KIND;
    static final Symbol ARG_COUNT_ERROR;
    static final Symbol LIST;
    static final Symbol LENGTH = Symbol.LENGTH;
    static final LispInteger ONE;
    
    static {
        LIST = Symbol.LIST;
        ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        KIND = Lisp.internKeyword("KIND");
        DEFMACRO = Symbol.DEFMACRO;
        NAME = Keyword.NAME;
        SETF_DIRENT_DELETED = Lisp.readObjectFromString("(SETF DIRENT-DELETED)");
        ARGUMENT = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        LAMBDA_LIST_VALUE_INSTANCE = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
        MINIMUM = Lisp.internKeyword("MINIMUM");
        TWO = Fixnum.constants[2];
        MAXIMUM = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
        THE = Symbol.THE;
        DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
        ONE = Fixnum.constants[1];
    }
    
    public LispObject execute(final LispObject lispObject) {
    	LispThread currentThread = LispThread.currentThread();
    	// For a form (f v d), cdr() is (v d) and LENGTH must be 2; the lambda list recorded below
    	// names VALUE before INSTANCE.
    	if (((Fixnum) currentThread.execute(LENGTH, lispObject.cdr())).value != 2) {
    		currentThread.execute(LIST, new LispObject[] {
    				ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
    				SETF_DIRENT_DELETED, ARGUMENT, lispObject.cdr(),
    				LAMBDA_LIST, LAMBDA_LIST_VALUE_INSTANCE, MINIMUM,
    				TWO, MAXIMUM, TWO });
    		currentThread._values = null;
    		return lispObject;
    	}
    	// Second element of the form: the new value v.
    	final LispObject cadr = lispObject.cadr();
    	// Third element of the form: the instance d, which comes after the value.
    	final LispObject cadr2 = lispObject.cdr().cadr();
    	// For (f v d) this yields (STRUCTURE-SET (THE DIRENT d) 1 v), with the instance first and
    	// the value last, the reverse of the incoming order.
    	return new Cons(STRUCTURE_SET,
    			new Cons(new Cons(THE,
    					new Cons(DIRENT, new Cons(cadr2))),
    					new Cons(ONE, new Cons(cadr))));
    }

    public DirentDeletedSetfExpander() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#10?)"));
    }
}
