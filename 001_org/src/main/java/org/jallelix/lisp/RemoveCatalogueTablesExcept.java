package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ============================================================================
//(defun remove-catalogue-tables-except (tabs cat-tables)
//	;; returns the new cat-tables and the sqls
//	(let ((tabhash (make-hash-table :test #'equal)))
//	  (do ((i tabs (cdr i))) ((endp i))
//	    (setf (gethash (car i) tabhash) t))
//	  (labels ((table-lookup (tab-name)
//		;; not deleting this table?
//		(gethash (table-name tab-name) tabhash)))
//	    (let ((remain (remove-if-not #'table-lookup cat-tables)))
//	      (let* ((dels (remove-if #'table-lookup cat-tables))
//		     (sqls (let ((head (cons nil nil)))
//			     (do ((i dels (cdr i))
//				  (j head (cdr j)))
//				 ((null i))
//			       ;; output drop table ...
//			       (setf (cdr j)
//				     (list (let ((table (car i)))
//					     (format nil "DROP TABLE ~A"
//						     (table-name table))))))
//			     (cdr head))))
//		(list remain sqls))))))
//
// ============================================================================
public final class RemoveCatalogueTablesExcept extends CompiledPrimitive
{
  // ============================================================================
  static final LispObject TABLE_LOOKUP = new HashTableLookup();

  static final Symbol MAKE_HASH_TABLE = Symbol.MAKE_HASH_TABLE;

  /**
   * This is filled in by the constructor, not at class load, so it stays null until one instance
   * has been created.
   */
  static LispObject EQUAL_TEST;

  static final Symbol TEST_KEYWORD = Keyword.TEST;

  static final Symbol REMOVE_IF_NOT = Symbol.REMOVE_IF_NOT;

  static final Symbol REMOVE_IF = Symbol.REMOVE_IF;

  static final LispObject DROP_TABLE_FORMATTER = new DropTableFormatter();

  // ============================================================================
  @Override
  public final LispObject execute(LispObject tabs, LispObject catTables)
  {
    LispObject temp, new$value, tabhash, remain, dels, sqls;
    ClosureBinding[] ctx = null;

    LispThread thread = LispThread.currentThread();
    {
      // The single closure slot holds the name hash, which both lookup closures share.
      ctx = new ClosureBinding[1];
      /* (let ((tabhash (make-hash-table :test #'equal)))
       * ...
       * (let* (...))
       *
       * tabhash
       *
       * ----
       * closure variable #1
       */
      LispObject tempArg1 = MAKE_HASH_TABLE;
      temp = TEST_KEYWORD ;
      new$value =
          thread.execute(tempArg1, temp, EQUAL_TEST);
      tabhash = new$value;
      ctx[0] = new ClosureBinding(tabhash);
      /* (do ((i tabs (cdr i))) ((endp i))
       * ...
       * )
       *
       * i
       *
       * ----
       */
      new$value = tabs ;
      // Every name in TABS becomes a key mapped to T. Duplicate names simply overwrite, and an
      // empty TABS leaves the hash empty so every table is dropped.
      LispObject i = new$value;
      while (!i.endp()) {
        temp = i.car();
        i = i.cdr();
        /* (setf (gethash (car i) tabhash) t)
         */
        ((HashTable)ctx[0].value).put(
            temp,
            T);
        if (interrupted)
            handleInterrupt();
      }
      /* (labels ((table-lookup (tab-name) ...))
       * ...
       * )
       *
       * table-lookup
       *
       * ----
       */

      ClosureBinding[] tempClos = null;
      /* (remove-if-not #'table-lookup cat-tables)
       */
      LispObject tempArg4 = REMOVE_IF_NOT;
      tempClos = new ClosureBinding[1];
      // Each closure gets its own copy of the binding array, but both copies point to the same
      // hash binding.
      System.arraycopy(ctx, 0, tempClos, 0, 1);
      temp =
          thread.execute(tempArg4,
              makeCompiledClosure(TABLE_LOOKUP, tempClos),
              catTables);
      // REMAIN and DELS split CAT-TABLES by the same test. Every table lands in exactly one of
      // them, and each keeps its original order.
      remain = temp;
      /* (remove-if #'table-lookup cat-tables)
       */
      LispObject tempArg5 = REMOVE_IF;
      tempClos = new ClosureBinding[1];
      System.arraycopy(ctx, 0, tempClos, 0, 1);
      temp =
          thread.execute(tempArg5,
              makeCompiledClosure(TABLE_LOOKUP, tempClos),
              catTables);
      dels = temp;
      {
        /* (let ((head (cons nil nil)))
         * ...
         * (cdr head))
         *
         * head
         *
         * ----
         */
        new$value = new Cons(NIL);
        // HEAD is a dummy cons so the loop can append without treating the first element as a
        // special case. Its cdr is the result list, which is NIL when nothing is deleted.
        LispObject head = new$value;
        /* (do ((i dels (cdr i))
         *      (j head (cdr j)))
         *     ((null i))
         * ...
         * )
         *
         * i
         *
         * ----
         */
        new$value = dels ;
        i = new$value;
        LispObject j = head;
        while (i != NIL) {
          /* (setf (cdr j) (list ...))
           */
          tempClos = new ClosureBinding[1];
          System.arraycopy(ctx, 0, tempClos, 0, 1);
          temp = new Cons(
              thread.execute(
                  makeCompiledClosure(DROP_TABLE_FORMATTER, tempClos),
                  i.car()));
          thread.clearValues() ;
          j.setCdr(temp);
          // J always points at the last cons, so appending stays linear. For two deletions, the
          // result is ("DROP TABLE A" "DROP TABLE B").
          j = temp;

          i = i.cdr();
          if (interrupted)
              handleInterrupt();
        }
        sqls = head.cdr();
      }
      thread.clearValues() ;
      // This builds the two-element list (REMAIN SQLS) that the caller destructures.
      LispObject values =
          new Cons(
              remain,
              new Cons(sqls));

      return values;
    }
  }

  // ============================================================================
  public RemoveCatalogueTablesExcept()
  {
    super(internInPackage("REMOVE-CATALOGUE-TABLES-EXCEPT", "FCDB"),
        Lisp.readObjectFromString("(TABS CAT-TABLES)"));
    // This resolves EQUAL at construction time so that string table names compare by content.
    EQUAL_TEST = Symbol.EQUAL.getSymbolFunctionOrDie().resolve();
  }
}
