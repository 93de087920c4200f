/*
 * Source transform for DIRENT-NAMELEN calls. The whole call form comes in and (STRUCTURE-REF (THE
 * DIRENT x) 2) comes out, so compiled code reads slot index 2 without calling the reader function.
 * It first counts the arguments with LENGTH, and any count other than one leaves the form as it
 * was.
 */
package org.jallelix.lisp;

public final class DirentNamelenReaderExpander extends CompiledPrimitive
{
    /**
     * TWO is the slot index written into the expansion; ONE only supplies the expected argument
     * count in the error data.
     */
    static final LispInteger TWO;
    static final Symbol DIRENT;
    static final Symbol THE;
    static final Symbol STRUCTURE_REF;
    static final Symbol MAXIMUM;
    static final LispInteger ONE;
    static final Symbol MINIMUM;
    static final LispObject LAMBDA_LIST_INSTANCE;
    static final Symbol LAMBDA_LIST;
    static final Symbol ARGUMENT;
    static final Symbol DIRENT_NAMELEN;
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
        DIRENT_NAMELEN = Lisp.internInPackage("DIRENT-NAMELEN", "FCFS");
        ARGUMENT = Lisp.internKeyword("ARGUMENT");
        LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
        LAMBDA_LIST_INSTANCE = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        MINIMUM = Lisp.internKeyword("MINIMUM");
        ONE = Fixnum.constants[1];
        MAXIMUM = Lisp.internKeyword("MAXIMUM");
        STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        THE = Symbol.THE;
        DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
        TWO = Fixnum.constants[2];
    }
    
    public LispObject execute(final LispObject lispObject) {
    	final LispThread currentThread = LispThread.currentThread();
    	// For (DIRENT-NAMELEN d) the tail (d) has length 1; (DIRENT-NAMELEN) or (DIRENT-NAMELEN a
    	// b) give 0 or 2 and go into this branch.
    	if (((Fixnum) currentThread.execute(DirentNamelenReaderExpander.LENGTH, lispObject.cdr())).value != 1) {
    		// The list carries the accessor name, the actual arguments and the expected lambda
    		// list (INSTANCE), with minimum and maximum both 1.
    		currentThread.execute(DirentNamelenReaderExpander.LIST, new LispObject[] { DirentNamelenReaderExpander.ARG_COUNT_ERROR, DirentNamelenReaderExpander.KIND, DirentNamelenReaderExpander.DEFMACRO, DirentNamelenReaderExpander.NAME, DirentNamelenReaderExpander.DIRENT_NAMELEN, DirentNamelenReaderExpander.ARGUMENT, lispObject.cdr(), DirentNamelenReaderExpander.LAMBDA_LIST, DirentNamelenReaderExpander.LAMBDA_LIST_INSTANCE, DirentNamelenReaderExpander.MINIMUM, DirentNamelenReaderExpander.ONE, DirentNamelenReaderExpander.MAXIMUM, DirentNamelenReaderExpander.ONE });
    		currentThread._values = null;
    		// The form is returned unchanged, so nothing is rewritten when the argument count is
    		// wrong.
    		return lispObject;
    	}
    	// The single argument, d in (DIRENT-NAMELEN d).
    	final LispObject cadr = lispObject.cadr();
    	// Result for (DIRENT-NAMELEN d): (STRUCTURE-REF (THE DIRENT d) 2).
    	return new Cons(DirentNamelenReaderExpander.STRUCTURE_REF, new Cons(new Cons(DirentNamelenReaderExpander.THE, new Cons(DirentNamelenReaderExpander.DIRENT, new Cons(cadr))), new Cons(DirentNamelenReaderExpander.TWO)));
    }
    
    public DirentNamelenReaderExpander() {
        super(Lisp.NIL, Lisp.readObjectFromString("(#11?)"));
    }
}
