package org.jallelix.lisp;

// from:
//
// (defun make-web-reader (fn)
//   #'(lambda (&rest args)
//       (let ((*read-eval* nil))
//         (apply fn args))))
public final class MakeWebReader extends CompiledPrimitive
{
  static final LispObject WEB_READER_FN = new WebReaderClosure();
  @Override
public final LispObject execute(LispObject fn) {
	  // Each call captures fn in its own binding, and WebReaderClosure reads that binding from
	  // slot 0.
	  return ((LispObject)Lisp.makeCompiledClosure(((LispObject)WEB_READER_FN),(new ClosureBinding[]{((ClosureBinding)(new ClosureBinding(fn)))})));
          }
public MakeWebReader () { super(Lisp.internInPackage("MAKE-WEB-READER", "FCDB"), Lisp.readObjectFromString("(FN)")); }
}
