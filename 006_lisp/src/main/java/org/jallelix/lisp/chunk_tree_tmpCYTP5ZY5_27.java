/*
 * Rewrites a setf call form ((SETF HEADER-CHILDREN-TREE-SIZE) v x) into (STRUCTURE-SET (THE HEADER
 * x) 4 v), which stores v into slot 4 of a HEADER instance. The fields hold interned symbols and
 * constants resolved at class load. execute(form) checks that there are exactly two arguments,
 * value first and instance second, before it builds the new form.
 */
package org.jallelix.lisp;

// Source transform: ((SETF HEADER-CHILDREN-TREE-SIZE) value instance) -> STRUCTURE-SET of slot 4.
public final class chunk_tree_tmpCYTP5ZY5_27 extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME = Keyword.NAME;

    static final LispObject SETF_HEADER_CHILDREN_TREE_SIZE =
        Lisp.readObjectFromString("(SETF HEADER-CHILDREN-TREE-SIZE)");

    static final Symbol ARGUMENT = Lisp.internKeyword("ARGUMENT");

    static final Symbol LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");

    static final LispObject VALUE_INSTANCE_LAMBDA_LIST =
        Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM = Lisp.internKeyword("MINIMUM");

    static final LispInteger TWO = Fixnum.constants[2];

    static final Symbol MAXIMUM = Lisp.internKeyword("MAXIMUM");

    static final Symbol STRUCTURE_SET =
        Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

    static final Symbol THE = Symbol.THE;

    static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");

    /**
     * This must match the slot 4 read by the transform in chunk_tree_tmpCYTP5ZY5_25.
     */
    static final LispInteger INDEX = Fixnum.constants[4];

    public chunk_tree_tmpCYTP5ZY5_27()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#19?)"));
    }

    @Override
    public final LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // The setf lambda list is (VALUE INSTANCE), so exactly two arguments are needed; ((SETF
        // HEADER-CHILDREN-TREE-SIZE) v h) has cdr (v h) with length 2.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2)
          {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           SETF_HEADER_CHILDREN_TREE_SIZE, ARGUMENT,
                           form.cdr(), LAMBDA_LIST,
                           VALUE_INSTANCE_LAMBDA_LIST, MINIMUM, TWO, MAXIMUM,
                           TWO });
            // Resets the thread's multiple-value slot left by the LIST call before the unchanged
            // form is returned.
            thread._values = null;
            return form;
          }
        // For cdr (v h), cadr of the whole form is v, the new value.
        LispObject value = form.cadr();
        // cdr gives (v h), and its cadr is h, the HEADER instance.
        LispObject header = form.cdr().cadr();
        // Builds (STRUCTURE-SET (THE HEADER h) 4 v). The instance comes before the index and the
        // value, the reverse of the positions in the call form.
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(HEADER, new Cons(header))),
                                 new Cons(INDEX, new Cons(value))));
    }
}
