package org.jallelix.lisp;

//(defun make-dirent-editor (testfn modifyfn)
//  (lambda (dirent stream)
//    (when (funcall testfn dirent)
//      (decf (stream-file-position stream) (dirent-length dirent))
//      (let ((copy (copy-dirent dirent)))
//        (incf (header-children-tree-size (slot-value stream 'header))
//              (funcall modifyfn copy))
//        (write-dirent copy stream)))))
public final class MakeDirentEditor extends CompiledPrimitive
{
  static final LispObject CLOSURE_FN = new WriteDirentClosure();
  /**
   * ctx[0] holds the test function and ctx[1] the modify function. WriteDirentClosure depends on
   * this order.
   */
  public final LispObject execute(LispObject TestFn, LispObject ModifyFn){
   ClosureBinding[] ctx = new ClosureBinding[2];
   ctx[0] = new ClosureBinding(TestFn);
   ctx[1] = new ClosureBinding(ModifyFn);
   return Lisp.makeCompiledClosure(((CompiledClosure) CLOSURE_FN), ctx);
  }

  public MakeDirentEditor() {    
    super(Lisp.internInPackage("MAKE-DIRENT-EDITOR", "FCFS"),
          Lisp.readObjectFromString("(TESTFN MODIFYFN)"));
  }  
}
