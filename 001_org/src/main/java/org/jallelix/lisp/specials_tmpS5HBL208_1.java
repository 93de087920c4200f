/*
 * Builds an association list that maps each external symbol of the CL-PPCRE package to "#"
 * followed by its lower-cased name. It then installs HYPERDOC-LOOKUP as a closure over that list
 * and returns the symbol. A package iterator yields one symbol per call until its first value is
 * false. Entries are appended through a pointer to the last cons, so they keep iteration order.
 * The lookup itself is specials_tmpS5HBL208_2, which reads the list from slot 0 of the binding
 * array.
 */
package org.jallelix.lisp;

// (let* ((list (list nil)) (last list)
//        (iter (system::package-iterator-function :cl-ppcre '(:external))))
//   (loop
//    (multiple-value-bind (more? sym) (funcall iter)
//      (unless more? (return))
//      (setf (cdr last)
//            (list (cons sym (system::concatenate-to-string
//                             (list "#" (string-downcase sym))))))
//      (setf last (cdr last))))
//   (let ((env (cdr list)))
//     (fset 'hyperdoc-lookup
//           #'(lambda (symbol package)
//               (declare (ignore package))
//               (cdr (assq symbol env)))))
//   'hyperdoc-lookup)
public final class specials_tmpS5HBL208_1 extends CompiledPrimitive {
    static final Symbol CL_PPCRE_KEYWORD = Lisp.internKeyword("CL-PPCRE");
    
    static final Symbol PACKAGE_ITERATOR_FUNCTION =
        Lisp.internInPackage("PACKAGE-ITERATOR-FUNCTION", "SYSTEM");
    
    static final LispObject EXTERNAL_ARGS =
        Lisp.readObjectFromString("(:EXTERNAL)");
    
    static final Symbol CONCATENATE_TO_STRING = 
        Lisp.internInPackage("CONCATENATE-TO-STRING", "SYSTEM");
    
    static final AbstractString HASH_PREFIX = new SimpleString("#");
    
    static final Symbol STRING_DOWNCASE = Symbol.STRING_DOWNCASE;
    
    static final Symbol FSET = Symbol.FSET;
    
    static final Symbol HYPERDOC_LOOKUP = Lisp.internInPackage("HYPERDOC-LOOKUP",
                                                               "CL-PPCRE");
    
    /**
     * Template for the lookup closure; execute binds it to the finished list.
     */
    static final LispObject HYPERDOC_LOOKUP_FUNCTION =
        new specials_tmpS5HBL208_2();
    
    @Override
    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctx = { new ClosureBinding(null) };
        
        LispObject list_0 = Lisp.NIL;

        // Dummy head cons: the first entry is appended the same way as later ones, and cons.cdr()
        // after the loop is the real list, NIL if no symbol was yielded.
        LispObject cons = new Cons(list_0);
        LispObject last = cons;
        // Iterator over the external symbols of the package designated by :CL-PPCRE, as selected
        // by the (:EXTERNAL) list.
        LispObject iter =
	    thread.execute(PACKAGE_ITERATOR_FUNCTION,
			   CL_PPCRE_KEYWORD,
			   EXTERNAL_ARGS);
        thread._values = null;

        do {
            thread._values = null;
            LispObject f_0 = iter;
            // Each call yields two values: whether a symbol remains, and that symbol.
            LispObject values = thread.execute(f_0);
            LispObject[] val = thread._values;
            // When the call did not leave two values in _values, getValues builds the pair from
            // the returned value.
            if (val == null || val.length < 2) {
                val = thread.getValues(values, 2);
            }

            LispObject more = val[0];
            LispObject sym = val[1];
            thread._values = null;

            LispObject bind_0 = more;
            LispObject bind_1 = sym;
            LispObject symbol = bind_1;
            // Re-establishes the pair; its result is what the test below treats as more?.
            values = thread.setValues(bind_0, bind_1);
            thread._values = null;

            // Example: a symbol named SCAN yields the entry (SCAN . "#scan"), appended after the
            // current last cons, which then becomes the new last.
            if (values != Lisp.NIL) {
                Cons cons_0 = ((Cons)(last));
                LispObject f_1 = CONCATENATE_TO_STRING;
                LispObject f_2 = HASH_PREFIX;
                LispObject f_3 = STRING_DOWNCASE;
                LispObject pkg_2 = thread.execute(f_3, symbol);
                LispObject pro_1 = new Cons(pkg_2);
                LispObject pkg_1 = new Cons(f_2, pro_1);
                LispObject prog_0 = thread.execute(f_1, pkg_1);
                LispObject pro_0 = new Cons(symbol, prog_0);
                LispObject pkg_0 = new Cons(pro_0);
                cons_0.setCdr(last = pkg_0);
                
                // Interrupts are polled on each iteration, so a package with many symbols does not
                // hold them off until the end.
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            } else {
                break;
            }
        } while (true);
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }

        thread._values = null;
        LispObject env = cons.cdr();
        // The binding is filled only after the loop, so the closure sees the complete list.
        ctx[0] = new ClosureBinding(env);
        thread.execute(FSET, HYPERDOC_LOOKUP,
		       Lisp.makeCompiledClosure((CompiledClosure)HYPERDOC_LOOKUP_FUNCTION, ctx));
        // Returns the symbol itself, not the function stored under it.
        return HYPERDOC_LOOKUP;
    }
    
    public specials_tmpS5HBL208_1() {
        super(Lisp.NIL, Lisp.NIL);
    }
}
