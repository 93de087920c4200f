/*
 * Turns a CREATE TABLE tree into SQL statements and records the table in the catalogue held by
 * *P-CAT*. CREATE-TABLE-NAME-AND-COLS supplies the name, columns, types and quoted flags as one
 * four-element list. The constraint text is stripped and reparsed to get candidate keys. A table
 * built from both parts is appended to the catalogue. The result joins the constraint statements
 * with a version-index statement through APPEND1.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transformer_tmpJE1MKS8D_71 extends CompiledPrimitive {
  static final Symbol CREATE_TABLE_NAME_AND_COLS =
      internInPackage("CREATE-TABLE-NAME-AND-COLS", "FCDB");
  static final Symbol LENGTH =
      Symbol.LENGTH;
  static final Symbol ARG_COUNT_ERROR =
      internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol DESTRUCTURING_BIND =
      Symbol.DESTRUCTURING_BIND;
  static final LispObject DESTRUCTURING_LAMBDA_LIST =
      readObjectFromString("(NAME COLS TYPES QUOTED)");
  static final LispInteger FOUR =
      Fixnum.constants[4];
  static final Symbol TRANSFORM_CREATE_TABLE_CONSTRAINTS =
      internInPackage("TRANSFORM-CREATE-TABLE-CONSTRAINTS", "FCDB");
  static final Symbol CREATE_TABLE_CANDIDATE_KEYS =
      internInPackage("CREATE-TABLE-CANDIDATE-KEYS", "FCDB");
  static final Symbol PARSE_SQL =
      internInPackage("PARSE-SQL", "FCDB");
  static final Symbol PR_STRIPPED =
      internInPackage("PR-STRIPPED", "FCDB");
  static final Symbol PUSH_END_CATALOGUE_TABLE =
      internInPackage("PUSH-END-CATALOGUE-TABLE", "FCDB");
  static final Symbol P_CAT =
      internInPackage("*P-CAT*", "FCDB");
  static final Symbol MAKE_TABLE =
      internInPackage("MAKE-TABLE", "FCDB");
  static final Symbol NAME =
      Keyword.NAME;
  static final Symbol FIELDS =
      internKeyword("FIELDS");
  static final Symbol MAPCAR =
      Symbol.MAPCAR;
  static final Symbol KEYS =
      internKeyword("KEYS");
  static final Symbol KEY =
      Keyword.KEY;
  static final Symbol FIRST_KEY =
      internInPackage("FIRST-KEY", "FCDB");
  static final Symbol APPEND1 =
      internInPackage("APPEND1", "FCDB");
  static final Symbol CREATE_VERSION_INDEX =
      internInPackage("CREATE-VERSION-INDEX", "FCDB");
  /**
   * A single shared instance used as the MAPCAR function; transformer_tmpJE1MKS8D_72 has no
   * per-call fields.
   */
  static final LispObject MAKE_FIELD_FUNCTION =
      new transformer_tmpJE1MKS8D_72();

  public transformer_tmpJE1MKS8D_71() {
    super(internInPackage("TRANSFORM-CREATE-TABLE", "FCDB"),
          readObjectFromString("(TREE)"));
  }

  @Override
  public LispObject execute(LispObject tree) {
    LispThread thread = LispThread.currentThread();
    LispObject nameAndCols = thread.execute(CREATE_TABLE_NAME_AND_COLS, tree);
    thread._values = null;
    // Matches DESTRUCTURING-BIND against (NAME COLS TYPES QUOTED). Any length other than exactly 4
    // reports an argument-count error, with 4 as both minimum and maximum. The cast assumes LENGTH
    // returns a fixnum.
    if (((Fixnum) thread.execute(LENGTH, nameAndCols)).value != 4)
      {
        thread.execute(ARG_COUNT_ERROR, DESTRUCTURING_BIND, NIL, nameAndCols,
                       DESTRUCTURING_LAMBDA_LIST, FOUR, FOUR);
      }
    LispObject name = nameAndCols.car();
    LispObject cols = nameAndCols.cadr();
    LispObject types = nameAndCols.cdr().cadr();
    LispObject quoted = nameAndCols.cdr().cdr().cadr();
    LispObject create_table_constraints =
        thread.execute(TRANSFORM_CREATE_TABLE_CONSTRAINTS, tree);
    thread._values = null;
    // Candidate keys come from the constraint statements themselves, innermost call first:
    // PR-STRIPPED, then PARSE-SQL, then CREATE-TABLE-CANDIDATE-KEYS.
    LispObject candidate_keys =
        thread.execute(CREATE_TABLE_CANDIDATE_KEYS,
                       thread.execute(PARSE_SQL,
                                      thread.execute(PR_STRIPPED,
                                                     create_table_constraints)));
    thread._values = null;
    // MAPCAR walks cols, types and quoted in step and stops at the shortest, so field i is built
    // from the i-th name, type and flag. :KEY is what FIRST-KEY picks from the candidate keys, and
    // the table is appended before the index statement is made.
    thread.execute(PUSH_END_CATALOGUE_TABLE,
                   P_CAT.symbolValue(thread),
                   thread.execute(MAKE_TABLE, NAME, name, FIELDS,
                                  thread.execute(MAPCAR,
                                                 MAKE_FIELD_FUNCTION,
                                                 cols, types, quoted),
                                  KEYS, candidate_keys, KEY,
                                  thread.execute(FIRST_KEY, candidate_keys)));
    thread._values = null;
    LispObject cow_version_index =
        thread.execute(CREATE_VERSION_INDEX, name);
    thread._values = null;
    // APPEND1 combines the constraint statements with the version-index string; for a table named
    // orders that string is CREATE INDEX orders_version_ ON orders(version_).
    return thread.execute(APPEND1,
                          create_table_constraints,
                          cow_version_index);
  }
}
