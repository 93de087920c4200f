/*
 * Turns a table reference into a subselect over the physical table. The reference is stripped of
 * annotations and its CAAAR is looked up with PHYSICAL-DEF. Each column entry in the definition's
 * CADR is formatted through MAPPLY and MappedFormatPrimitive, and PR-SEPARATED joins the pieces
 * with commas.
 */
package org.jallelix.lisp;

// ### phys-transform-table-ref0
// Primitive PHYS-TRANSFORM-TABLE-REF0 in package FCDB
public final class PhysTransformTableRef0Primitive extends CompiledPrimitive
{
    static final Symbol PHYSICAL_DEF = Lisp.internInPackage("PHYSICAL-DEF", "FCDB");
	static final Symbol CAAAR;
    static final Symbol STRIP_ANNOTATIONS;
    static final Symbol BACKQ_LIST_STAR;
    static final LispCharacter OPEN_PAREN;
    static final AbstractString SELECT_STRING;
    static final Symbol PR_SEPARATED;
    static final LispCharacter COMMA;
    static final Symbol MAPPLY;
    static final AbstractString FROM_STRING;
    static final Symbol CADAR;
	static final LispObject CLOSE_PAREN_LIST;
    static final LispObject MAPPED_FORMAT_FUNCTION;

	static {
		CAAAR = Symbol.CAAAR;
		STRIP_ANNOTATIONS = Lisp.internInPackage("STRIP-ANNOTATIONS", "FCDB");
		BACKQ_LIST_STAR = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
		OPEN_PAREN = LispCharacter.getInstance('(');
		SELECT_STRING = new SimpleString("select");
		PR_SEPARATED = Lisp.internInPackage("PR-SEPARATED", "FCDB");
		COMMA = LispCharacter.getInstance(',');
		MAPPLY = Lisp.internInPackage("MAPPLY", "FCDB");
		FROM_STRING = new SimpleString("from");
		CADAR = Symbol.CADAR;
		// Read as a one-element list so it can serve as the tail of the LIST* call.
		CLOSE_PAREN_LIST = Lisp.readObjectFromString("(#\\))");
		MAPPED_FORMAT_FUNCTION = new MappedFormatPrimitive();
	}

    @Override
	public final LispObject execute(LispObject arg0) {
		LispThread thread = LispThread.currentThread();
        LispObject strippedAnnotations = thread.execute(STRIP_ANNOTATIONS, arg0);
        thread._values = null;
        LispObject caaar = thread.execute(CAAAR, strippedAnnotations);
        thread._values = null;
        LispObject physicalDef = thread.execute(PHYSICAL_DEF, caaar);
        thread._values = null;
        LispObject mappedColumns = thread.execute(MAPPLY, MAPPED_FORMAT_FUNCTION, physicalDef.cadr());
        thread._values = null;
        LispObject columns = thread.execute(PR_SEPARATED, COMMA, mappedColumns);
        // The final BACKQ-LIST* call uses CLOSE_PAREN_LIST as the tail, giving the flat
        // six-element list (#\( select columns from table #\)). Here table is the definition's
        // CADAR, for example B for ((A B) ...).
        LispObject tableName = thread.execute(CADAR, physicalDef);
        thread._values = null;
        // Builds "(select <columns> from <table>)" as a list
        return thread.execute(BACKQ_LIST_STAR, OPEN_PAREN, SELECT_STRING, columns, FROM_STRING, tableName, CLOSE_PAREN_LIST);
    }

    public PhysTransformTableRef0Primitive() {
        super(Lisp.internInPackage("PHYS-TRANSFORM-TABLE-REF0", "FCDB"), Lisp.readObjectFromString("(TAB)"));
    }
}
