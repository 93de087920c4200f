/*
 * Turns a parsed delete statement into a list of evaluated code pieces. It passes the current
 * *P-VER* and a slot of the CATALOGUE in *P-CAT* to TREE-PARTS and takes offshoot branches and
 * twig from its three-element result. It then normalizes the statement's where clause and asks
 * GENERATE-DELETE-COW, GENERATE-DELETE-MOVE and GENERATE-DELETE-DELETE for code. Their results are
 * concatenated, run through EVAL-THUNKS element by element, and returned in order.
 */
package org.jallelix.lisp;

// ============================================================
// transform-delete (tree)
// ============================================================
public final class TransformDelete extends CompiledPrimitive {
    static final Symbol TREE_PARTS = Lisp.internInPackage("TREE-PARTS", "FCDB");
    static final Symbol P_VER = Lisp.internInPackage("*P-VER*", "FCDB");
    static final Symbol P_CAT = Lisp.internInPackage("*P-CAT*", "FCDB");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol CATALOGUE = Lisp.internInPackage("CATALOGUE", "FCDB");
    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol DESTRUCTURING_BIND = Symbol.DESTRUCTURING_BIND;
    static final LispObject OFFSHOOT_LAMBDA_LIST =
        Lisp.readObjectFromString("(OFFSHOOT-BRANCHES TWIG BRANCH-TO-TWIG)");
    static final LispInteger ARG_COUNT = (LispInteger)Fixnum.constants[3];
    static final Symbol NORMALIZE_WHERE_CLAUSE = Lisp.internInPackage("NORMALIZE-WHERE-CLAUSE", "FCDB");
    static final Symbol TRANSFORM_TABLE_REF_DELAYED = Lisp.internInPackage("TRANSFORM-TABLE-REF-DELAYED", "FCDB");
    static final Symbol BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");
    static final Symbol GENERATE_DELETE_COW = Lisp.internInPackage("GENERATE-DELETE-COW", "FCDB");
    static final Symbol GENERATE_DELETE_MOVE = Lisp.internInPackage("GENERATE-DELETE-MOVE", "FCDB");
    static final Symbol GENERATE_DELETE_DELETE = Lisp.internInPackage("GENERATE-DELETE-DELETE", "FCDB");
    static final Symbol EVAL_THUNKS = Lisp.internInPackage("EVAL-THUNKS", "FCDB");
    public TransformDelete() {
        super(Lisp.internInPackage("TRANSFORM-DELETE", "FCDB"),
              Lisp.readObjectFromString("(TREE)"));
    }
    public final LispObject execute(LispObject tree) {
        LispThread thread = LispThread.currentThread();
        LispObject offshootBranches, twig, i, code, tail;
        // Sentinel cons: each result is appended after it, tail keeps hold of it, and tail.cdr()
        // is the real list, NIL when code is empty.
        Cons last = new Cons(Lisp.NIL); // Head of the result list
        tail = last;
        {
            LispObject jinn1, jinn06;
            // (destructuring-bind (offshoot-branches twig branch-to-twig)
            //     (tree-parts *p-ver* (slot-value *p-cat* ...))
            //   ...)
            Symbol operator = TREE_PARTS;
            jinn1 = P_VER.symbolValue(thread);
            jinn06 = P_CAT.symbolValue(thread);
            // Requires *P-CAT* to be a CATALOGUE before its slot is read.
            thread.execute(REQUIRE_TYPE, jinn06, CATALOGUE);
            LispObject parts;
            parts = thread.execute(operator, jinn1, jinn06.getSlotValue_1());
            // Clears multiple values left by the call so later code sees only primary values; the
            // same step follows each later call.
            thread._values = null;
            // TREE-PARTS must return exactly three elements to match the lambda list; ARG_COUNT is
            // 3, passed as both the minimum and the maximum count.
            if (((Fixnum)thread.execute(LENGTH, parts)).value != 3)
                thread.execute(ARG_COUNT_ERROR, DESTRUCTURING_BIND, Lisp.NIL, parts, OFFSHOOT_LAMBDA_LIST, ARG_COUNT, ARG_COUNT);
            offshootBranches = parts.car();
            twig = parts.cadr();
            parts.cdr().cdr();
        }
        {
            // (normalize-where-clause (transform-table-ref-delayed tree))
            LispObject wherePredicate;
            Symbol operator = NORMALIZE_WHERE_CLAUSE;
            // Table references are rewritten first, and that rewritten tree, not the original, is
            // what gets normalized and handed to every generator.
            wherePredicate =
                thread.execute(TRANSFORM_TABLE_REF_DELAYED, tree);
            thread._values = null;
            wherePredicate = thread.execute(operator, wherePredicate);
            thread._values = null;
            operator = BACKQ_APPEND;
            // (when (cdr offshoot-branches)
            //   (generate-delete-cow w (cdr offshoot-branches)))
            LispObject remainingBranches = offshootBranches.cdr();
            // Example: offshoot branches (B1 B2 B3) send (B2 B3) to GENERATE-DELETE-COW and B1 to
            // GENERATE-DELETE-MOVE; with (B1) only the move runs, and with NIL neither runs, since
            // the cdr of NIL is NIL. The generators run in the order cow, move, delete.
            LispObject offshootBranchesCow = remainingBranches != Lisp.NIL
                    ? thread.execute(GENERATE_DELETE_COW,
                                     wherePredicate,
                                     remainingBranches)
                    : Lisp.NIL;
            // (when offshoot-branches (generate-delete-move w (car offshoot-branches)))
            LispObject twigMove = offshootBranches != Lisp.NIL
                    ? thread.execute(GENERATE_DELETE_MOVE,
                                     wherePredicate,
                                     offshootBranches.car())
                    : Lisp.NIL;
            // (when twig (generate-delete-delete w twig))
            LispObject twigDelete = twig != Lisp.NIL
                    ? thread.execute(GENERATE_DELETE_DELETE,
                                     wherePredicate,
                                     twig)
                    : Lisp.NIL;
            // BACKQ-APPEND concatenates the three lists in cow, move, delete order; a NIL piece
            // adds nothing.
            thread._values = null;
            // `(,@offshoot-branches-cow ,@twig-move ,@twig-delete)
            code = thread.execute(operator,
                                  offshootBranchesCow,
                                  twigMove,
                                  twigDelete);
        }

        // Collect (eval-thunks x) for each element of code into a fresh list.
        for (i = code; i != Lisp.NIL; i = i.cdr()) {
            LispObject one;

            one = thread.execute(EVAL_THUNKS, i.car());
            thread._values = null;

            // Appending at last keeps results in the same order as code without a final reverse.
            last.setCdr(new Cons(one));
            last = (Cons)last.cdr();
            // Polls for a pending interrupt once per element so a long list can be interrupted.
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }

        thread._values = null;
        return tail.cdr();
    }
}
