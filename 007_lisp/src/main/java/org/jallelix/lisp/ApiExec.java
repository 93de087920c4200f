/*
 * Lisp primitive FCDB::API-EXEC, which takes one statement string, splits it into words and
 * dispatches on the first word. A statement that starts with a dot is returned without the dot. An
 * SQL verb sends the statement to API-VERSIONED-SQL with the version in *VER*. VERSION, VERSIONS,
 * CLONE, PRUNE and BREAK run version commands, and any other statement comes back as a one-element
 * list. VERSION, VERSIONS and CLONE results pass through RETURN-VALS. The while loop never
 * repeats, because every path in its body returns.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ApiExec extends CompiledPrimitive {
	static final AbstractString EMPTY_STR = new SimpleString("");
	static final Symbol SPLIT_SYM = internInPackage("SPLIT", "CL-PPCRE");
	/**
	 * Scanner built once through LOAD-TIME-VALUE; it matches runs of spaces, tabs or newlines, so
	 * repeated whitespace acts as one separator.
	 */
	static final LispObject SPLIT_SCANNER = loadTimeValue(readObjectFromString("(CREATE-SCANNER \"[ \\\\t\\\\n]+\")"));
	static final Symbol TEST_KEY = Keyword.TEST;
	static final Symbol REMOVE_SYM = Symbol.REMOVE;
	static final Symbol VECTOR_FIND_SYM = internInPackage("VECTOR-FIND*","SYSTEM");
	static final Symbol STRING_EQUAL_SYM = Symbol.STRING_EQUAL;
	static final Symbol LENGTH_SYM = Symbol.LENGTH;
	static final Symbol SUBSEQ_SYM = Symbol.SUBSEQ;
	static final Symbol POSITION_SYM = Symbol.POSITION;
	static final LispInteger ZERO = Fixnum.constants[0];
	static final LispInteger ONE = Fixnum.constants[1];
	static final LispCharacter DOT_CHAR = LispCharacter.getInstance('.');
	/**
	 * Verbs are compared with STRING-EQUAL, which ignores case, so "select" matches too.
	 */
	static final LispObject VERBS = readObjectFromString("(\"SELECT\" \"UPDATE\" \"INSERT\" \"DELETE\" \"CREATE\" \"DROP\")");
	static final Symbol LIST_FIND_SYM = internInPackage("LIST-FIND*","SYSTEM");
	static final Symbol API_VERSIONED_SQL_SYM = internInPackage("API-VERSIONED-SQL","FCDB");
	static final Symbol VER_SYM = internInPackage("*VER*","FCDB");
	static final AbstractString VERSION_STR = new SimpleString("VERSION");
	static final Symbol RETURN_VALS_SYM = internInPackage("RETURN-VALS","FCDB");
	static final AbstractString VERSIONS_STR = new SimpleString("VERSIONS");
	static final Symbol PRINC_TO_STRING_SYM = Symbol.PRINC_TO_STRING;
	static final Symbol CUR_CAT_SYM = internInPackage("CUR-CAT","FCDB");
	static final Symbol REQUIRE_TYPE_SYM = internInPackage("REQUIRE-TYPE","SYSTEM");
	static final Symbol CATALOGUE_SYM = internInPackage("CATALOGUE","FCDB");
	static final AbstractString CLONE_STR = new SimpleString("CLONE");
	static final Symbol API_CLONE_VERSION_SYM = internInPackage("API-CLONE-VERSION", "FCDB");
	static final AbstractString PRUNE_STR = new SimpleString("PRUNE");
	static final Symbol API_DELETE_VERSION_SYM = internInPackage("API-DELETE-VERSION","FCDB");
	static final AbstractString BREAK_STR = new SimpleString("BREAK");
	static final Symbol BREAK_SYM = Symbol.BREAK;
	@SuppressWarnings("rawtypes")
	static final Primitive PARSE_INT_FN = new ParseInt();
	/**
	 * Applied to the word list to get the argument of VERSION, CLONE and PRUNE.
	 */
	static final LispObject ARG_FN = new api_repl_tmpKQBK1N4O_7();
	/**
	 * Set in the constructor rather than at class load, so it stays null until an ApiExec has been
	 * built.
	 */
	static LispObject EQUAL_FN;

	@Override
	public final LispObject execute(LispObject word) {
		LispThread thread = LispThread.currentThread();
		Symbol removesym = REMOVE_SYM;
		AbstractString emptystr = EMPTY_STR;
		Symbol splitsym = SPLIT_SYM;
		LispObject splitscanner = SPLIT_SCANNER;
		thread._values = null;
		// split the statement on whitespace and drop empty words
		LispObject split = thread.execute(splitsym, splitscanner, word);
		thread._values = null;
		Symbol testkey = TEST_KEY;
		LispObject equalfn = EQUAL_FN;
		// REMOVE with :TEST EQUAL drops the empty words that SPLIT leaves. For example, "  select
		// x" splits to ("" "select" "x") and becomes ("select" "x"), so the verb is "select".
		LispObject words = thread.execute(removesym, emptystr, split, testkey, equalfn);
		LispObject verb = words.car();
		while (true) {
			// a leading dot passes the rest of the statement through unchanged
			if (((LispObject) ZERO).equal(thread.execute(POSITION_SYM, DOT_CHAR, word))) {
				return new Cons(thread.execute(SUBSEQ_SYM, word, ONE));
			}
		    Symbol findsym;
			{
				// plain SQL statements run against the current version
				findsym = LIST_FIND_SYM;
				LispObject v = VERBS;
				// VERBS is read as a list, so the LIST-FIND* branch is the one taken; the
				// VECTOR-FIND* branch serves a vector.
				if ((v.listp())) {
					// Searches VERBS for the verb with STRING-EQUAL as the test, over the whole
					// sequence from 0 to its length.
					if (thread.execute(findsym, verb, v, NIL, ((LispObject) STRING_EQUAL_SYM).getSymbolFunctionOrDie(),
							NIL, ZERO, (thread.execute(LENGTH_SYM, v)), NIL) != NIL) {
						return thread.execute(API_VERSIONED_SQL_SYM, word, VER_SYM.symbolValue(thread));
					}
				} else {
					findsym = VECTOR_FIND_SYM;
					if (thread.execute(findsym, verb, v, NIL, ((LispObject) STRING_EQUAL_SYM).getSymbolFunctionOrDie(),
							NIL, ZERO, (thread.execute(LENGTH_SYM, v)), NIL) != NIL) {
						return thread.execute(API_VERSIONED_SQL_SYM, word, VER_SYM.symbolValue(thread));
					}
				}
			}
			thread._values = null;
			{
				Symbol stringequalsym = STRING_EQUAL_SYM;
				AbstractString version = VERSION_STR;
				LispObject verb_1 = verb;
				// "version 3" and "VERSION 3" both match here, since STRING-EQUAL ignores case.
				LispObject temp = (thread.execute(stringequalsym, version, verb_1));
				thread._values = null;
				if (temp != NIL) {
					thread._values = null;
					Symbol returnvalssym = RETURN_VALS_SYM;
					Symbol versym = VER_SYM;
					LispObject argfn = ARG_FN;
					thread._values = null;
					LispObject arg = argfn.execute(words);
					thread._values = null;
					// Sets the special *VER* to the parsed argument and returns that value in a
					// one-element list, so later SQL statements run against this version.
					return thread.execute(returnvalssym, new Cons(thread.setSpecialVariable(versym, arg)));
				}
			}
			thread._values = null;
			Symbol stringequalsym = STRING_EQUAL_SYM;
			AbstractString versions = VERSIONS_STR;
			LispObject verb_1 = verb;
			LispObject temp = (thread.execute(stringequalsym, versions, verb_1));
			thread._values = null;
			if (temp != NIL) {
				Symbol returnvalssym = RETURN_VALS_SYM;
				Symbol princtostringsym = PRINC_TO_STRING_SYM;
				Symbol curcatsym = CUR_CAT_SYM;
				LispObject curcat = (thread.execute(curcatsym));
				thread._values = null;
				thread.execute(REQUIRE_TYPE_SYM, curcat, CATALOGUE_SYM);
				LispObject catslot = (curcat.getSlotValue_1());
				thread._values = null;
				// The catalogue's first slot, printed by PRINC-TO-STRING, comes back as a
				// one-element list.
				return thread.execute(returnvalssym, new Cons(thread.execute(princtostringsym, catslot)));
			}
			thread._values = null;
			Symbol stringequalsym_1 = STRING_EQUAL_SYM;
			AbstractString clone = CLONE_STR;
			LispObject verb_2 = verb;
			LispObject temp_1 = (thread.execute(stringequalsym_1, clone, verb_2));
			thread._values = null;
			if (temp_1 != NIL) {
				Symbol returnvalssym = RETURN_VALS_SYM;
				Symbol apicloneversionsym = API_CLONE_VERSION_SYM;
				LispObject argfn = ARG_FN;
				thread._values = null;
				LispObject arg = argfn.execute(words);
				thread._values = null;
				// The clone result is passed on without being wrapped in a list; it is NIL when
				// the version is not a leaf.
				return thread.execute(returnvalssym, (thread.execute(apicloneversionsym, arg)));
			}
			thread._values = null;
			
			Symbol stringequalsym_2 =  STRING_EQUAL_SYM;
			AbstractString prune = PRUNE_STR;
			LispObject verb_3 = verb;
			LispObject temp_2 = (thread.execute(stringequalsym_2, prune, verb_3));
			thread._values = null;
			if (temp_2 != NIL) {
				Symbol apideleteversionsym = API_DELETE_VERSION_SYM;
				LispObject argfn = ARG_FN;
				thread._values = null;
				LispObject arg = argfn.execute(words);
				thread._values = null;
				// PRUNE's result bypasses RETURN-VALS, so it is never turned into a VALUES clause.
				return thread.execute(apideleteversionsym, arg);
			}
			thread._values = null;
			Symbol stringequalsym_3 = STRING_EQUAL_SYM;
			AbstractString brk = BREAK_STR;
			LispObject verb_4 = verb;
			LispObject temp_3 = (thread.execute(stringequalsym_3, brk, verb_4));
			thread._values = null;
			if (temp_3 != NIL) {
				Symbol breaksym = BREAK_SYM;
				// Calls CL:BREAK, which enters the debugger.
				return thread.execute(breaksym);
			}
			thread._values = null;
			// Any other first word, including none at all, returns the whole statement in a
			// one-element list.
			return new Cons(word);
		}
	}

	public ApiExec() {
		super(internInPackage("API-EXEC", "FCDB"), readObjectFromString("(STMT)"));
		// EQUAL's function object is resolved once and stored in the static field that all
		// instances share.
		EQUAL_FN = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
	}
}
