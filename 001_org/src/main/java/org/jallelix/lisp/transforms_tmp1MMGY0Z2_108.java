/*
 * Defines V-DELETE-TEST, a zero-argument check that calls V-DELETE on the catalogue in
 * *TEST-CAT2*, for version 3 of TABLE1 with the where form (< A 10). It then hands that result and
 * a hand-built expected list to IS. The expected list has the shape V-DELETE produces. Its first
 * part is an INSERT into TABLE1 of the columns (ID A B C D VERSION_), drawn from a UNION of two
 * V-SELECT results for versions 2 and 4. Its second part is a DELETE from TABLE1 whose where
 * combines (< A 10) with the value of BRANCH-PREDICATE for 3 and (1 2 3 4). Both V-SELECT calls
 * and BRANCH-PREDICATE run during the test, so their values, not their call forms, appear in the
 * expected list.
 */
package org.jallelix.lisp;

public final class transforms_tmp1MMGY0Z2_108 extends CompiledPrimitive
{
    static final Symbol IS_SYMBOL = Lisp.internInPackage("IS", "FCDB");
    static final Symbol V_DELETE_SYMBOL;
    static final Symbol TEST_CAT2_SYMBOL;
    static final LispInteger FIXNUM_THREE;
    static final Symbol TABLE1_SYMBOL;
    static final LispObject LESS_THAN_10_FORM;
    static final Symbol INSERT_SYMBOL;
    static final LispObject ID_FIELDS;
    static final Symbol UNION_SYMBOL;
    static final Symbol V_SELECT_SYMBOL;
    static final LispInteger FIXNUM_TWO;
    static final LispObject SELECT_COLUMNS1;
    static final LispObject SELECT_TABLES1;
    static final LispObject SELECT_WHERE1;
    static final LispInteger FIXNUM_FOUR;
    static final LispObject SELECT_COLUMNS2;
    static final LispObject SELECT_TABLES2;
    static final LispObject SELECT_WHERE2;
    static final Symbol DELETE_SYMBOL;
    static final Symbol AND_SYMBOL;
    static final LispObject LESS_THAN_10_FORM2;
    static final Symbol BRANCH_PREDICATE_SYMBOL;
    static final LispObject ONE_TO_FOUR;
    static {
        V_DELETE_SYMBOL =
            Lisp.internInPackage("V-DELETE", "FCDB");
        TEST_CAT2_SYMBOL =
            Lisp.internInPackage("*TEST-CAT2*", "FCDB");
        FIXNUM_THREE = Fixnum.constants[3];
        TABLE1_SYMBOL =
            Lisp.internInPackage("TABLE1", "FCDB");
        LESS_THAN_10_FORM =
            Lisp.readObjectFromString("(< A 10)");
        INSERT_SYMBOL =
            Lisp.internInPackage("INSERT", "FCDB");
        ID_FIELDS =
            Lisp.readObjectFromString("(ID A B C D VERSION_)");
        UNION_SYMBOL = Symbol.UNION;
        V_SELECT_SYMBOL =
            Lisp.internInPackage("V-SELECT", "FCDB");
        FIXNUM_TWO = Fixnum.constants[2];
        // #1= labels the symbol T1, and each #1# reads as that same symbol, so the list is ((T1
        // ID) (T1 A) (T1 B) (T1 C) (T1 D) 2); the trailing 2 is a plain number, not a column pair.
        SELECT_COLUMNS1 =
            Lisp.readObjectFromString("((#1=T1 ID) (#1#  A) (#1#  B) " +
                "(#1#  C) (#1#  D) 2)");
        SELECT_TABLES1 =
            Lisp.readObjectFromString("((TABLE1 T1))");
        SELECT_WHERE1 =
            Lisp.readObjectFromString("(AND (#1=< A 10) (#1#  VERSION_ 2))");
        FIXNUM_FOUR = Fixnum.constants[4];
        SELECT_COLUMNS2 =
            Lisp.readObjectFromString("((#1=T1 ID) (#1#  A) (#1#  B) " +
                "(#1#  C) (#1#  D) 4)");
        SELECT_TABLES2 =
            Lisp.readObjectFromString("((TABLE1 T1))");
        SELECT_WHERE2 =
            Lisp.readObjectFromString("(AND (#1=< A 10) (#1#  VERSION_ 4))");
        DELETE_SYMBOL = Symbol.DELETE;
        AND_SYMBOL = Symbol.AND;
        // Read from its own string instead of reusing LESS_THAN_10_FORM, so the expected DELETE
        // form holds a list separate from the one passed to V-DELETE, with equal contents.
        LESS_THAN_10_FORM2 =
            Lisp.readObjectFromString("(< A 10)");
        BRANCH_PREDICATE_SYMBOL =
            Lisp.internInPackage("BRANCH-PREDICATE", "FCDB");
        ONE_TO_FOUR = Lisp.readObjectFromString("(1 2 3 4)");
    }

// ### v-delete-test
    public final LispObject execute() {
        final LispThread thread = LispThread.currentThread();
// #_is (#_vDelete #_*test-cat2* 3 #_table1 (< a 10))
// #_vDelete #_*test-cat2* 3 #_table1 (< a 10) 
        final LispObject VDelete = (thread.execute(
               V_DELETE_SYMBOL,
               TEST_CAT2_SYMBOL.symbolValue(thread),
               FIXNUM_THREE,
               TABLE1_SYMBOL,
               LESS_THAN_10_FORM));
// #_insert #_table1 (id a b c d version_)
// #_union
// #_vSelect #_*test-cat2* 2 selectColumns1 selectTables1 selectWhere1
// #_vSelect #_*test-cat2* 4 selectColumns2 selectTables2 selectWhere2 
        final Symbol INSERT_SYMBOL2 = INSERT_SYMBOL;
        final Symbol TABLE12 = TABLE1_SYMBOL;
        final LispObject ID_FIELDS2 = ID_FIELDS;
        final Symbol UNION_SYMBOL2 = UNION_SYMBOL;
        final Symbol V_SELECT_SYMBOL2 = V_SELECT_SYMBOL;
        // symbolValue(thread) returns the current dynamic value of *TEST-CAT2*, so any binding in
        // effect when the test runs is the catalogue used.
        final LispObject selected = TEST_CAT2_SYMBOL.symbolValue(thread);
        final LispInteger TWO = FIXNUM_TWO;
        final LispObject SELECT_COLUMNS1_2 = SELECT_COLUMNS1;
        final LispObject SELECT_TABLES1_2 = SELECT_TABLES1;
        final LispObject SELECT_WHERE1_2 = SELECT_WHERE1;
        // The version 2 select runs before the version 4 select, and that call order fixes their
        // order inside the UNION.
        final LispObject result =
            thread.execute(V_SELECT_SYMBOL2,
                selected,
                TWO,
                SELECT_COLUMNS1_2,
                SELECT_TABLES1_2,
                SELECT_WHERE1_2);
        final Symbol V_SELECT_SYMBOL3 = V_SELECT_SYMBOL;
        final LispObject selected2 = 
                TEST_CAT2_SYMBOL.symbolValue(thread);
        final LispInteger FOUR = FIXNUM_FOUR;
        final LispObject SELECT_COLUMNS2_2 = SELECT_COLUMNS2;
        final LispObject SELECT_TABLES2_2 = SELECT_TABLES2;
        final LispObject SELECT_WHERE2_2 = SELECT_WHERE2;
        final LispObject result2 =
                thread.execute(V_SELECT_SYMBOL3,
                selected2,
                FOUR,
                SELECT_COLUMNS2_2,
                SELECT_TABLES2_2,
                SELECT_WHERE2_2);
        // Assembles (INSERT TABLE1 (ID A B C D VERSION_) (UNION r2 r4)), the counterpart of the
        // first element V-DELETE takes from COW.
        final Cons append =
            new Cons(INSERT_SYMBOL2,
            new Cons(TABLE12,
            new Cons(ID_FIELDS2,
            new Cons((new Cons(UNION_SYMBOL2,
            new Cons(result,
            new Cons(result2)))))))); 
        thread._values = null;
// #_delete table1 (and (< a 10)
                        //(#_branchPredicate 3 (1 2 3 4))) 
        final Symbol DELETE_SYMBOL2 = DELETE_SYMBOL;
        final Symbol TABLE13 = TABLE1_SYMBOL;
        final Symbol AND_SYMBOL2 = AND_SYMBOL;
        final LispObject LESS_THAN_10_FORM3 = LESS_THAN_10_FORM2;
        final Symbol BRANCH_PREDICATE_SYMBOL2 = BRANCH_PREDICATE_SYMBOL;
        final LispInteger THREE_2 = FIXNUM_THREE;
        final LispObject ONE_TO_FOUR2 = ONE_TO_FOUR;
        // Called now with 3 and (1 2 3 4); its value is placed as the last conjunct of the
        // expected where.
        final LispObject append2 =
            (thread.execute(
            BRANCH_PREDICATE_SYMBOL2,
            THREE_2,
            ONE_TO_FOUR2)); 
        thread._values = null;
        // The expected value is (insert-form (DELETE TABLE1 (AND (< A 10) p))), a two-element list
        // like the one V-DELETE returns.
        final LispObject append3 =
                new Cons(append,
                new Cons((new Cons(DELETE_SYMBOL2,
                new Cons(TABLE13,
                new Cons((new Cons(AND_SYMBOL2,
                new Cons(LESS_THAN_10_FORM3,
                new Cons(append2))))))))));
        thread._values = null;
        // IS receives the actual value first and the expected list second, and the test returns
        // whatever IS returns.
        return thread.execute(IS_SYMBOL, VDelete, append3);
    }

    public transforms_tmp1MMGY0Z2_108() {
        super(Lisp.internInPackage("V-DELETE-TEST", "FCDB"),
              Lisp.NIL);
    }
}
