/*
 * Defines PARSE-SQL, which takes one SQL argument. It builds a lexer by calling SQL-LEXER on that
 * argument and reads the current value of *SQL-PARSER*. It then passes both to PARSE-WITH-LEXER
 * from the YACC package and returns its result.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_3 extends CompiledPrimitive {
    static final Symbol PARSE_WITH_LEXER;
    static final Symbol SQL_LEXER;
    static final Symbol SQL_PARSER;

    // ### parse-sql
    public transformer_tmpJE1MKS8D_3() {
	super(Lisp.internInPackage("PARSE-SQL", "FCDB"),
		Lisp.readObjectFromString("(SQL)"));
    }

    @Override
    public final LispObject execute(LispObject arg) {
	// Needs a pointer to the current thread
        final LispThread thread = LispThread.currentThread();
        // |Call|: `parse-with-lexer`
        final Symbol parseWithLexer = PARSE_WITH_LEXER;
        // |Call|: `sql-lexer`
        final Symbol sqlLexer = SQL_LEXER;
        // Value of `*sql-parser*`
        final Symbol sqlParser = SQL_PARSER;
        // A new lexer is made on each call, so no lexer state carries over between parses.
        final LispObject lexer = thread.execute(sqlLexer, arg);
	// Read on each call rather than cached, so rebinding *SQL-PARSER* dynamically selects a
	// different parser.
	final LispObject targ = sqlParser.symbolValue(thread);
	thread._values = null;
	return thread.execute(parseWithLexer, lexer, targ);
    }

    static {
	PARSE_WITH_LEXER = Lisp.internInPackage("PARSE-WITH-LEXER", "YACC");
	SQL_LEXER = Lisp.internInPackage("SQL-LEXER", "FCDB");
	SQL_PARSER = Lisp.internInPackage("*SQL-PARSER*", "FCDB");
    }
}
