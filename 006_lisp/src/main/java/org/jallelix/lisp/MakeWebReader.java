/*
 * Wraps a reader function FN in a closure of the shared WebReaderFunction template, so that each
 * call applies FN to its arguments with *READ-EVAL* bound to NIL.
 */
package org.jallelix.lisp;

public final class MakeWebReader extends CompiledPrimitive {
    static final LispObject READER_FUNCTION;

    @Override
    public final LispObject execute(LispObject arg1) {
        ClosureBinding[] ctx = new ClosureBinding[] {
      /*local var 1*/  new ClosureBinding(arg1), // Symbol FN
      };
        ClosureBinding[] ctx2 = new ClosureBinding[1];
        System.arraycopy(ctx, 0, ctx2, 0, 1);
        // FN sits in the one binding slot that WebReaderFunction reads as ctx[0]. The same
        // template object in READER_FUNCTION serves every closure made here.
        return Lisp.makeCompiledClosure((CompiledClosure)READER_FUNCTION, ctx2);
    }

    static {
        READER_FUNCTION = new WebReaderFunction();
    }
    
    public MakeWebReader() {
        super(Lisp.internInPackage("MAKE-WEB-READER", "FCFS"),
              Lisp.readObjectFromString("(FN)"));
    }
}
