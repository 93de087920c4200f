/*
 * Rewrites ((SETF HEADER-DEPTH) v x) into (STRUCTURE-SET (THE HEADER x) 5 v), which stores v into
 * slot 5 of a HEADER instance. The fields hold symbols and constants interned at class load.
 * execute(form) accepts only exactly two arguments, ordered value then instance as in the lambda
 * list (VALUE INSTANCE), and builds the replacement form from new conses.
 */
package org.jallelix.lisp;

// Source transform: ((SETF HEADER-DEPTH) value instance) -> STRUCTURE-SET of slot 5.
public final class chunk_tree_tmpCYTP5ZY5_32 extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol LIST = Symbol.LIST;

    static final Symbol ARG_COUNT_ERROR =
        Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

    static final Symbol KIND = Lisp.internKeyword("KIND");

    static final Symbol DEFMACRO = Symbol.DEFMACRO;

    static final Symbol NAME = Keyword.NAME;

    static final LispObject SETF_HEADER_DEPTH =
        Lisp.readObjectFromString("(SETF HEADER-DEPTH)");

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
     * This must equal the slot 5 read by chunk_tree_tmpCYTP5ZY5_30 and by the reader from
     * chunk_tree_tmpCYTP5ZY5_28.
     */
    static final LispInteger INDEX = Fixnum.constants[5];

    public chunk_tree_tmpCYTP5ZY5_32()
    {
        super(Lisp.NIL, Lisp.readObjectFromString("(#21?)"));
    }

    @Override
    public final LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // ((SETF HEADER-DEPTH) v h) has cdr (v h) of length 2; any other count takes the branch
        // below.
        if (((Fixnum)thread.execute(LENGTH, form.cdr())).value != 2)
          {
            // Wrong argument count: the form is returned untransformed.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR, KIND, DEFMACRO, NAME,
                           SETF_HEADER_DEPTH, ARGUMENT, form.cdr(),
                           LAMBDA_LIST, VALUE_INSTANCE_LAMBDA_LIST, MINIMUM,
                           TWO, MAXIMUM, TWO });
            // Resets the thread's multiple-value slot left by the LIST call before the unchanged
            // form is returned.
            thread._values = null;
            return form;
          }
        // For cdr (v h), this is v, the value being stored.
        LispObject value = form.cadr();
        // This is the second argument, h, the instance.
        LispObject header = form.cdr().cadr();
        // Produces (STRUCTURE-SET (THE HEADER h) 5 v), with the instance first and the value last.
        return new Cons(STRUCTURE_SET,
                        new Cons(new Cons(THE,
                                          new Cons(HEADER, new Cons(header))),
                                 new Cons(INDEX, new Cons(value))));
    }
}
