/*
 * Renames the element after the head of its first argument to a fresh name from GEN-UNIQ-NAME. It
 * records (old new) at the front of the second element of *CREATE-TABLE-NAMES*, which is the list
 * CreateTableColumnName searches. It returns the new name consed onto the remaining arguments.
 */
package org.jallelix.lisp;

// (lambda (tree &rest rest)
//	  (let ((old-name (cadr tree)))
//	    (let ((new-name (gen-uniq-name)))
//	      (push (list old-name new-name) (cadr *create-table-names*))
//	      (cons new-name rest))))
public final class CreateTableNameGen extends CompiledClosure {
    
    public CreateTableNameGen() {
        // One required parameter, then the rest of the arguments, which arrive in the second
        // processed slot.
        this(new ArgumentListProcessor
	      (null, 1,
	       new ArgumentListProcessor.OptionalParam[] {
		},
		  new ArgumentListProcessor.KeywordParam[] {},
		  false, false, Lisp.T
		  ));
    }

    private CreateTableNameGen(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    final static Symbol GEN_UNIQ_NAME_SYMBOL =
      Lisp.internInPackage("GEN-UNIQ-NAME", "FCDB");
    final static Symbol CREATE_TABLE_NAMES_SYMBOL =
      Lisp.internInPackage("*CREATE-TABLE-NAMES*", "FCDB");
    final static Symbol SETCADR_SYMBOL = // Let's call it a setter
      Lisp.internInPackage("%SET-CADR", "SYSTEM");

    @Override public final LispObject execute(LispObject[] args) {
      LispObject[] processedArgs = processArgs(args, null);
      LispThread thread = LispThread.currentThread();
      LispObject varOLD_NAME = processedArgs[0].cadr();
      LispObject varNEW_NAME = thread.execute(GEN_UNIQ_NAME_SYMBOL);
      // Drops any extra values GEN-UNIQ-NAME left on the thread.
      thread._values = null;
      
      Cons nameEntry;
      nameEntry =
        new Cons(varOLD_NAME,
               new Cons(varNEW_NAME));
      LispObject newColumnNames;
      LispObject createTableNames;
	  createTableNames = CREATE_TABLE_NAMES_SYMBOL.symbolValue(thread);
      newColumnNames =
        new Cons(nameEntry,
                 createTableNames.cadr());

                 // Writes the longer list back into the existing second position, so later readers
                 // of the variable see it. For example, ((T X) ((A B))) with old name C becomes
                 // ((T X) ((C new) (A B))).
                 thread.execute(SETCADR_SYMBOL,
			     createTableNames,
			     newColumnNames);
	thread._values = null;
      return new Cons(varNEW_NAME, processedArgs[1]);
    }
}
