package org.jallelix.lisp;

// (DEFUN CREATE-VERSION-INDEX (NAME)
//   (FORMAT NIL "CREATE INDEX ~A_version_ ON ~A(version_)" NAME NAME))
// The control string is compiled into the formatter closure.
public final class parser2_tmpTDQRZPPP_70 extends CompiledPrimitive {

    final static Symbol FORMAT_SYMBOL = Symbol.FORMAT;
    final static LispObject INDEX_LAMBDA;
    
    static {
        INDEX_LAMBDA = new parser2_tmpTDQRZPPP_71();
    }

    public parser2_tmpTDQRZPPP_70() { super(Lisp.internInPackage("CREATE-VERSION-INDEX", "FCDB"), Lisp.readObjectFromString("(NAME)")); }

    @Override
    public final LispObject execute(LispObject name) {
        // NAME is passed twice because the control string uses it both as the index name prefix
        // and as the table name.
        return LispThread.currentThread().execute(FORMAT_SYMBOL,Lisp.NIL,INDEX_LAMBDA,name,name);
    }

}
