package org.jallelix.lisp;

/**
 * Defines FIELDS-WITH with parameters TAB, LAST-FIELD and CAT. It looks up TAB in catalog CAT and
 * checks it against TABLE. It then walks the field list held in the table's slot at index 1,
 * checking each element against FIELD and collecting its slot 0 in order. LAST-FIELD is appended
 * to the collected names, and the result is passed to PREFIX->INFIX with a comma as operator and
 * (#\,) as second argument. PARSER-COW-REAL and its closures use it to build column lists.
 */
public final class transformer_tmpJE1MKS8D_29 extends CompiledPrimitive {
    static final Symbol BACKQ_APPEND;
    static final LispObject COMMA_LIST;
    static final LispCharacter COMMA;
    static final Symbol PREFIX_TO_INFIX;
    static final Symbol REQUIRE_TYPE;
    static final Symbol CAT_TABLE;
    static final Symbol TABLE;
    static final Symbol FIELD;
    
    // ### fields-with
    public transformer_tmpJE1MKS8D_29() {
	super(Lisp.internInPackage("FIELDS-WITH", "FCDB"),
		Lisp.readObjectFromString("(TAB LAST-FIELD CAT)"));
    }

    @Override
    public final LispObject execute(LispObject tab, 
	    			    LispObject lastField, 
	    			    LispObject cat) {
	// Needs a pointer to the current thread
        final LispThread thread = LispThread.currentThread();
        // (prefix->infix <expr>)
        final Symbol prefixToInfix = PREFIX_TO_INFIX;
        final LispCharacter comma = COMMA;
        final Symbol backquoteAppend = BACKQ_APPEND;
	// (require-type (cat-table cat tab) 'table)
        final Symbol targetFn = REQUIRE_TYPE;
        final Symbol catTable = CAT_TABLE;
        final Symbol table = TABLE;
        // Unlike TABLE-PKEY, the catalog is the CAT argument rather than *P-CAT*.
        LispObject target = thread.execute(catTable, cat, tab);
        thread._values = null;
        thread.execute(targetFn, target, table);
        // Fields of the table
        target = target.getSlotValue_1();
        // Collect slot 0 of every field
        final LispObject head = new Cons(Lisp.NIL);
        LispObject ret = head;
        for (LispObject field = target; 
        	field != Lisp.NIL; 
        	field = field.cdr()) {
            // ret is always a Cons, either head or the last appended cell, so this cast holds.
            target = ((Cons) ret);
            final Symbol field_slot = FIELD;
            // (require-type field 'field)
            final LispObject field_1 = field.car();
            // Each element is checked against FIELD before its slot at index 0 is read. The
            // check's return value is ignored.
            thread.execute(targetFn, field_1, field_slot);
            final LispObject ensureList = field_1.getSlotValue_0();
	    LispObject ret_aux = new Cons(ensureList);
            target.setCdr(ret_aux);
            ret = ret_aux;
            // Checked once per field so a long walk can be interrupted.
            if (Lisp.interrupted)
        	Lisp.handleInterrupt();
        }
	thread._values = null;
	// (backq-append <names> (list last-field))
	target = thread.execute(backquoteAppend, head.cdr(), new Cons(lastField));
	// (prefix->infix (cons #\, <expr>) '(#\,))
	return thread.execute(prefixToInfix, new Cons(comma, target), COMMA_LIST);
    }

    static {
	BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
	CAT_TABLE = Lisp.internInPackage("CAT-TABLE", "FCDB");        
	COMMA = LispCharacter.getInstance(',');        
	PREFIX_TO_INFIX = Lisp.internInPackage("PREFIX->INFIX", "INFPRE");
	REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");        
	TABLE = Lisp.internInPackage("TABLE", "FCDB");        
	FIELD = Lisp.internInPackage("FIELD", "FCDB");        
	// The doubled backslash in the Java string makes the Lisp reader see #\, and produce a list
	// holding the comma character.
	COMMA_LIST = Lisp.readObjectFromString("(#\\,)");
    }
}
