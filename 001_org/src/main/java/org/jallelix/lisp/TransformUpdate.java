/*
 * Turns a parsed update statement into a list of evaluated code pieces. It passes *P-VER* and a
 * slot of the CATALOGUE in *P-CAT* to TREE-PARTS, binds the three results as offshoot branches,
 * twig and branch-to-twig, and normalizes the statement's where clause. GENERATE-UPDATE-COW
 * receives all offshoot branches, and GENERATE-UPDATE-UPDATE receives branch-to-twig appended with
 * twig. Their results, cow first, are concatenated, passed one by one to EVAL-THUNKS, and returned
 * in order.
 */
package org.jallelix.lisp;

// ============================================================
// transform-update (tree)
// ============================================================
public final class TransformUpdate extends CompiledPrimitive {
    static final Symbol TREE_PARTS = Lisp.internInPackage("TREE-PARTS", "FCDB");
    static final Symbol P_VER = Lisp.internInPackage("*P-VER*", "FCDB");
    static final Symbol P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol DESTRUCTURING_BIND = Symbol.DESTRUCTURING_BIND;
    static final LispObject OFFSHOOT_LAMBDA_LIST = Lisp.readObjectFromString("(OFFSHOOT-BRANCHES TWIG BRANCH-TO-TWIG)");
    static final LispInteger ARG_COUNT = (LispInteger)Fixnum.constants[3];
    static final Symbol NORMALIZE_WHERE_CLAUSE = Lisp.internInPackage("NORMALIZE-WHERE-CLAUSE", "FCDB");
    static final Symbol TRANSFORM_TABLE_REF_DELAYED = Lisp.internInPackage("TRANSFORM-TABLE-REF-DELAYED", "FCDB");
    static final Symbol BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
    static final Symbol GENERATE_UPDATE_COW = Lisp.internInPackage("GENERATE-UPDATE-COW", "FCDB");
    static final Symbol GENERATE_UPDATE_UPDATE = Lisp.internInPackage("GENERATE-UPDATE-UPDATE", "FCDB");
    static final Symbol APPEND = Symbol.APPEND;
    static final Symbol EVAL_THUNKS = Lisp.internInPackage("EVAL-THUNKS", "FCDB");
    public TransformUpdate() {
        super(Lisp.internInPackage("TRANSFORM-UPDATE", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
    }
    public final LispObject execute(LispObject tree) {
        LispThread thread = LispThread.currentThread();
        LispObject offshootBranches, branchToTwig, twig, i, clause1, clause2, code, tail;
        // Sentinel cons; tail keeps it so tail.cdr() returns the collected list, NIL when code is
        // empty.
        Cons last = new Cons(Lisp.NIL); // Head of the result list
        tail = last;
        {
            LispObject jinn1, jinn06;
            Symbol operator = TREE_PARTS;
            // (tree-parts *p-ver* (slot-value *p-cat* ...))
            jinn1 = P_VER.symbolValue(thread);
            jinn06 = P_CAT.symbolValue(thread);
            // Requires *P-CAT* to be a CATALOGUE before its slot is read.
            thread.execute(REQUIRE_TYPE, jinn06, CATALOGUE);
            LispObject parts;
            parts = thread.execute(operator, jinn1, jinn06.getSlotValue_1());
            thread._values = null;
            // (destructuring-bind (offshoot-branches twig branch-to-twig) parts ...)
            if (((Fixnum)thread.execute(LENGTH, parts)).value != 3)
                thread.execute(ARG_COUNT_ERROR, DESTRUCTURING_BIND, Lisp.NIL, parts, OFFSHOOT_LAMBDA_LIST, ARG_COUNT, ARG_COUNT);
            // Example: parts (OB T BT) give offshoot branches OB, twig T and branch-to-twig BT;
            // any other length reaches ARG-COUNT-ERROR first, with 3 as both minimum and maximum.
            offshootBranches = parts.car();
            twig = parts.cadr();
            branchToTwig = parts.cdr().cadr();
        }
        {
            LispObject wherePredicate;
            Symbol operator = NORMALIZE_WHERE_CLAUSE;
            // (normalize-where-clause (transform-table-ref-delayed tree))
            wherePredicate = thread.execute(TRANSFORM_TABLE_REF_DELAYED, tree);
            // Clears multiple values after each call so only primary values flow onward.
            thread._values = null;
            wherePredicate = thread.execute(operator, wherePredicate);
            thread._values = null;
            operator = BACKQ_APPEND;
            // The whole offshoot-branches list goes to the cow generator, not its cdr; with NIL no
            // cow code is made.
            clause2 = offshootBranches != Lisp.NIL ? thread.execute(GENERATE_UPDATE_COW, wherePredicate, offshootBranches)
                                                   : Lisp.NIL;
            // APPEND runs before GENERATE-UPDATE-UPDATE: with branch-to-twig (A B) and twig (C),
            // the branch passed is (A B C), whose last element C GenerateUpdateUpdate then takes
            // as its twig.
            clause1 = twig != Lisp.NIL ? thread.execute(GENERATE_UPDATE_UPDATE,
                                                        wherePredicate,
                                                        thread.execute(APPEND, branchToTwig, twig))
                                       : Lisp.NIL;
            // Cow code comes before update code in the result; a NIL clause contributes nothing.
            thread._values = null;
            // `(,@update-cow ,@update-update)
            code = thread.execute(operator, clause2, clause1);
        }

        // Collect (eval-thunks x) for each element of code into a fresh list.
        for (i = code; i != Lisp.NIL; i = i.cdr()) {
            LispObject one;

            // Results are appended in code order, and the loop polls for interrupts once per
            // element.
            one = thread.execute(EVAL_THUNKS, i.car());
            thread._values = null;

            last.setCdr(new Cons(one));
            last = (Cons)last.cdr();
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }

        thread._values = null;
        return tail.cdr();
    }
}
