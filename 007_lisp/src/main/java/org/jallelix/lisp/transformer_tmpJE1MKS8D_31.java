package org.jallelix.lisp;

/**
 * The closure body that PARSER-COW-REAL builds for each offshoot branch. It takes one range
 * argument and reads the table, catalog, where clause and INSERT form from context slots 0 to 3.
 * RANGE-MIN of the range's car becomes the last column of the FIELDS-WITH list. COW-PREDICATE of
 * the range's cdr and the catalog becomes the trailing predicate. The resulting SELECT form is
 * appended after the INSERT form.
 */
public final class transformer_tmpJE1MKS8D_31 extends CompiledClosure {
    static final Symbol BACKQ_LIST_STAR;
    static final Symbol BACKQ_APPEND;
    static final Symbol SELECT;
    static final Symbol FIELDS_WITH;
    static final Symbol FROM;
    static final Symbol RANGE_MIN;
    static final Symbol AND;
    static final Symbol COW_PREDICATE;
    
    public transformer_tmpJE1MKS8D_31() {
	// One required parameter and no optional or keyword parameters, matching execute(range).
	this(new ArgumentListProcessor(null, 
		1,
		new ArgumentListProcessor.OptionalParam[0], 
		new ArgumentListProcessor.KeywordParam[0], 
		false, false, null));
    }

    // The processor is handed this function once it has been constructed
    private transformer_tmpJE1MKS8D_31(ArgumentListProcessor processor) {
	super(processor);
	processor.setFunction(this);
    }

    @Override
    public final LispObject execute(final LispObject range) {
	// Needs a pointer to the current thread
	final LispThread thread = LispThread.currentThread();
	// ctx is the binding array passed to makeCompiledClosure. It must have four entries, with slot
	// 3 already set.
	final ClosureBinding[] bindings = super.ctx;        
	final Symbol backQuotedExpr2 = BACKQ_APPEND;
        final LispObject insert = bindings[3].value;
        final Symbol backQuotedExpr1 = BACKQ_LIST_STAR;
        final Symbol select = SELECT;
        final Symbol fieldsWith = FIELDS_WITH;
        final Symbol rangeMin = RANGE_MIN;
        final Symbol and = AND;
        final Symbol cowPred = COW_PREDICATE;
        final LispObject table = bindings[0].value;
        // range must be a cons: its car feeds RANGE-MIN here and its cdr feeds COW-PREDICATE
        // below.
        final LispObject rangeMin_1 = thread.execute(rangeMin, range.car());
        final LispObject cat = bindings[1].value;
        thread._values = null;
        LispObject target = thread.execute(fieldsWith, table, rangeMin_1, cat);
        final Symbol from = FROM;
        final LispObject table1 = bindings[0].value;
        final LispObject whereClause = bindings[2].value;
        final LispObject cat1 = bindings[1].value;
        final LispObject range_1 = range.cdr();
        final LispObject predicate = thread.execute(cowPred, range_1, cat1);
        thread._values = null;
        // BACKQ-LIST* uses the predicate as the tail. A predicate (X Y) yields (SELECT cols FROM
        // tab w AND X Y).
        target = thread.execute(backQuotedExpr1, select, target, from, table1, whereClause, and,
        	                        predicate);
        // For example, an INSERT form (INSERT INTO t |(| C |)|) gives (INSERT INTO t |(| C |)|
        // SELECT cols FROM t w AND X Y).
        return thread.execute(backQuotedExpr2,
        	insert,
        	target);
    }
    
    static {
	BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
	BACKQ_LIST_STAR = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
    	SELECT = Lisp.internInPackage("SELECT", "FCDB");
    	FIELDS_WITH = Lisp.internInPackage("FIELDS-WITH", "FCDB");
    	RANGE_MIN = Lisp.internInPackage("RANGE-MIN", "FCDB");
    	FROM = Lisp.internInPackage("FROM", "FCDB");
    	AND = Symbol.AND;
    	COW_PREDICATE = Lisp.internInPackage("COW-PREDICATE", "FCDB");
    }
}
