/*
 * Defines VIEW with parameters TAB, VERSION and VERSIONS. It builds the SELECT form with
 * BRANCH-SELECT, renders it through PRINT-AST, and joins "(", the rendering and ")" with STRCAT.
 * The parenthesis strings are created once in the static initializer and shared by every call.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_26 extends CompiledPrimitive {
    static final AbstractString OPEN_PAREN;
    static final Symbol PRINT_AST;
    static final Symbol STRCAT;
    static final Symbol BRANCH_SELECT;
    static final AbstractString CLOSE_PAREN;
    
    // ### view
    public transformer_tmpJE1MKS8D_26() {
	super(Lisp.internInPackage("VIEW", "FCDB"),
		Lisp.readObjectFromString("(TAB VERSION VERSIONS)"));
    }

    @Override
    public final LispObject execute(LispObject tab, 
	    			    LispObject version, 
	    			    LispObject versions) {
	// Needs a pointer to the current thread
        final LispThread thread = LispThread.currentThread();
        // (strcat "(" (print-ast (branch-select tab version versions)) ")")
        final Symbol strcat = STRCAT;
        final AbstractString openParen = OPEN_PAREN;
	final Symbol printAst = PRINT_AST;
	final Symbol branchSelect = BRANCH_SELECT;
	// The form is built first, and its PRINT-AST rendering replaces it in target.
	LispObject target = thread.execute(branchSelect, tab, version, versions);
	thread._values = null;
	target = thread.execute(printAst, target);
	final AbstractString closeParen = CLOSE_PAREN;
	thread._values = null;
	// The order of the three arguments sets the output. If PRINT-AST gave "S", the result would be
	// STRCAT of "(", "S" and ")".
	return thread.execute(strcat, openParen, target, closeParen);
    }
    
    static {
	STRCAT = Lisp.internInPackage("STRCAT", "FCDB");        
	OPEN_PAREN = new SimpleString("(");
	PRINT_AST = Lisp.internInPackage("PRINT-AST", "FCDB");
	BRANCH_SELECT = Lisp.internInPackage("BRANCH-SELECT", "FCDB");
	CLOSE_PAREN = new SimpleString(")");
    }
}
