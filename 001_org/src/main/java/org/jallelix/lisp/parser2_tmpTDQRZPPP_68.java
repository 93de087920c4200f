/*
 * Turns a CREATE TABLE parse tree into a catalogue entry and returns the constraint statements
 * plus a version index statement. It first pulls the name, columns, types and quoted flags as one
 * four-element list. It then derives candidate keys by stripping and reparsing the constraints and
 * builds a table with one field per column. That table is stored in the tables of the catalogue
 * held in *P-CAT*, and the CREATE INDEX text is appended to the constraints. The catalogue is
 * changed in place, so the call has an effect beyond its result.
 */
package org.jallelix.lisp;

// (DEFUN TRANSFORM-CREATE-TABLE (TREE)
//   (DESTRUCTURING-BIND (NAME COLS TYPES QUOTED)
//       (CREATE-TABLE-NAME-AND-COLS TREE)
//     (LET* ((CONSTRAINTS (TRANSFORM-CREATE-TABLE-CONSTRAINTS TREE))
//            (KEYS (CREATE-TABLE-CANDIDATE-KEYS (PARSE-SQL (PR-STRIPPED CONSTRAINTS)))))
//       (SETF (CATALOGUE-TABLES *P-CAT*)
//             (APPEND1 (CATALOGUE-TABLES *P-CAT*)
//                      (MAKE-TABLE :NAME NAME
//                                  :FIELDS (MAPCAR (LAMBDA (COL TYPE QUOTEDP)
//                                                    (MAKE-FIELD :NAME COL :TYPE TYPE :QUOTED QUOTEDP))
//                                                  COLS TYPES QUOTED)
//                                  :KEYS KEYS
//                                  :KEY (FIRST-KEY KEYS))))
//       (APPEND1 CONSTRAINTS (CREATE-VERSION-INDEX NAME)))))
public final class parser2_tmpTDQRZPPP_68 extends CompiledPrimitive {

    final static Symbol LENGTH_SYMBOL = Symbol.LENGTH;
    final static Symbol ARG_COUNT_ERROR_SYMBOL = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    final static Symbol DESTRUCTURING_BIND_SYMBOL = Symbol.DESTRUCTURING_BIND;
    final static LispObject DESTRUCTURING_PATTERN;
    /**
     * Used only to report a wrong-length result: 4 is passed as both the minimum and the maximum
     * expected count.
     */
    final static LispInteger ARG_COUNT_LITERAL;
    final static Symbol CONSTRAINTS_SYMBOL = Lisp.internInPackage("TRANSFORM-CREATE-TABLE-CONSTRAINTS", "FCDB");
    final static Symbol CANDIDATE_KEYS_SYMBOL = Lisp.internInPackage("CREATE-TABLE-CANDIDATE-KEYS", "FCDB");
    final static Symbol PARSE_SQL_SYMBOL = Lisp.internInPackage("PARSE-SQL", "FCDB");
    final static Symbol PR_STRIPPED_SYMBOL = Lisp.internInPackage("PR-STRIPPED", "FCDB");
    final static Symbol P_CAT_SYMBOL = Lisp.internInPackage("*P-CAT*", "FCDB");
    final static Symbol APPEND1_SYMBOL = Lisp.internInPackage("APPEND1", "FCDB");
    final static Symbol REQUIRE_TYPE_SYMBOL = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    final static Symbol CATALOGUE_SYMBOL = Lisp.internInPackage("CATALOGUE", "FCDB");
    final static Symbol MAKE_TABLE_SYMBOL = Lisp.internInPackage("MAKE-TABLE", "FCDB");
    final static Symbol NAME_KEY = Keyword.NAME;
    final static Symbol FIELDS_KEY = Lisp.internKeyword("FIELDS");
    final static Symbol MAPCAR_SYMBOL = Symbol.MAPCAR;
    final static Symbol KEYS_KEY = Lisp.internKeyword("KEYS");
    final static Symbol KEY_KEY = Keyword.KEY;
    final static Symbol FIRST_KEY_SYMBOL = Lisp.internInPackage("FIRST-KEY", "FCDB");
    final static Symbol CATALOGUE_TABLES_SYMBOL = Lisp.internInPackage("CATALOGUE-TABLES", "FCDB");
    final static Symbol VERSION_INDEX_SYMBOL = Lisp.internInPackage("CREATE-VERSION-INDEX", "FCDB");
    final static Symbol CREATE_TABLE_NAME_AND_COLS_SYMBOL = Lisp.internInPackage("CREATE-TABLE-NAME-AND-COLS", "FCDB");
    final static LispObject MAKE_FIELD_LAMBDA;
    
    static {
        DESTRUCTURING_PATTERN = Lisp.readObjectFromString("(NAME COLS TYPES QUOTED)");
        ARG_COUNT_LITERAL = Fixnum.constants[4];
        MAKE_FIELD_LAMBDA = new parser2_tmpTDQRZPPP_69();
    }

    public parser2_tmpTDQRZPPP_68() {
        super(Lisp.internInPackage("TRANSFORM-CREATE-TABLE", "FCDB"), Lisp.readObjectFromString("(TREE)"));
    }

    @Override
    public final LispObject execute(LispObject tree) {
        final LispThread thread = LispThread.currentThread();
        final LispObject cols_and_name = thread.execute(CREATE_TABLE_NAME_AND_COLS_SYMBOL,tree);
        thread._values = null;
        // Mirrors DESTRUCTURING-BIND's arity check: a result of length 3 or 5 signals
        // ARG-COUNT-ERROR naming the pattern and the bounds 4..4.
        if (((Fixnum)thread.execute(LENGTH_SYMBOL,cols_and_name)).value != 4)
            thread.execute(ARG_COUNT_ERROR_SYMBOL,DESTRUCTURING_BIND_SYMBOL,Lisp.NIL,cols_and_name,DESTRUCTURING_PATTERN,ARG_COUNT_LITERAL,ARG_COUNT_LITERAL);
        final LispObject name = cols_and_name.car();
        final LispObject cols = cols_and_name.cadr();
        final LispObject types = cols_and_name.cdr().cadr();
        final LispObject quoted = cols_and_name.cdr().cdr().cadr();
        final LispObject constraints = thread.execute(CONSTRAINTS_SYMBOL,tree);
        thread._values = null;
        // Only the stripped text is reparsed to find keys; the unstripped constraints are what
        // gets returned at the end.
        final LispObject stripped = thread.execute(PR_STRIPPED_SYMBOL,constraints);
        thread._values = null;
        final LispObject parsed = thread.execute(PARSE_SQL_SYMBOL,stripped);
        thread._values = null;
        final LispObject keys = thread.execute(CANDIDATE_KEYS_SYMBOL,parsed);
        thread._values = null;
        final LispObject cat = P_CAT_SYMBOL.symbolValue(thread);
        // Checks that *P-CAT* is a CATALOGUE before reading slot 0 directly; in the form above,
        // that slot is the one reached by CATALOGUE-TABLES.
        thread.execute(REQUIRE_TYPE_SYMBOL,cat,CATALOGUE_SYMBOL);
        final LispObject tables = cat.getSlotValue_0();
        // MAPCAR walks the three lists in step and stops at the shortest, so 3 columns with only 2
        // types make just 2 fields.
        final LispObject fields = thread.execute(MAPCAR_SYMBOL,MAKE_FIELD_LAMBDA,cols,types,quoted);
        final LispObject first_key = thread.execute(FIRST_KEY_SYMBOL,keys);
        thread._values = null;
        final LispObject table = thread.execute(MAKE_TABLE_SYMBOL,NAME_KEY,name,FIELDS_KEY,fields,
            KEYS_KEY,keys,KEY_KEY,first_key);
        final LispObject new_tabs = thread.execute(APPEND1_SYMBOL,tables,table);
        thread._values = null;
        // The SETF function of CATALOGUE-TABLES takes the new value first and the catalogue
        // second, storing the extended table list back into *P-CAT*.
        thread.execute(CATALOGUE_TABLES_SYMBOL.getSymbolSetfFunctionOrDie(),new_tabs,cat);
        thread._values = null;
        // The index statement reuses NAME, so a name printing as emp gives "CREATE INDEX
        // emp_version_ ON emp(version_)".
        final LispObject version_index = thread.execute(VERSION_INDEX_SYMBOL,name);
        thread._values = null;
        return thread.execute(APPEND1_SYMBOL,constraints,version_index);
    }

}
