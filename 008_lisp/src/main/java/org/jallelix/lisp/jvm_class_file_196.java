/*
 * Rewrites a two-argument setter call (op value instance) into a direct write of slot index 1 of a
 * CONSTANT-NAME/TYPE structure. execute counts the arguments with LENGTH and builds (STRUCTURE-SET
 * (THE CONSTANT-NAME/TYPE instance) 1 value) only when there are exactly two. With any other count
 * it assembles an ARG-COUNT-ERROR description through LIST and hands back the original form. All
 * symbols and constants are interned or read once, into static fields, when the class loads.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_196 extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;


    static final Symbol STRUCTURE_SET = internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol CONSTANT_NAME_TYPE =
        internInPackage("CONSTANT-NAME/TYPE", "JVM");
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    /**
     * Operator name reported in the error data; it is read as a list because a SETF function name
     * is not a symbol.
     */
    static final LispObject SETF_CONSTANT_NAME_TYPE_INDEX =
        readObjectFromString("(SETF CONSTANT-NAME/TYPE-INDEX)");
    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        internKeyword("LAMBDA-LIST");

    /**
     * Lambda list reported in the error data, with both symbols read into the SYSTEM package.
     */
    static final LispObject VALUE_INSTANCE_ARGS =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");
    static final LispInteger ONE = Fixnum.constants[1];
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");

    @Override
    public LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // form.cdr() drops the operator, so LENGTH counts only the arguments, and the result is
        // cast straight to Fixnum.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2) {
            // Wrong argument count: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KIND_KEYWORD,
                           DEFMACRO,
                           NAME_KEYWORD,
                           SETF_CONSTANT_NAME_TYPE_INDEX,
                           ARGUMENT_KEYWORD,
                           form.cdr(),
                           LAMBDA_LIST_KEYWORD,
                           VALUE_INSTANCE_ARGS,
                           MINIMUM_KEYWORD,
                           TWO,
                           MAXIMUM_KEYWORD,
                           TWO });
            // Resets the thread's multiple-value state left by LIST, so the returned form stands
            // as a single value.
            thread._values = null;
            return form;
        }
        // The value is the first argument and the instance the second, following the (VALUE
        // INSTANCE) lambda list.
        LispObject value = form.cadr();
        LispObject instance = form.cdr().cadr();
        // Example: (op v obj) becomes (STRUCTURE-SET (THE CONSTANT-NAME/TYPE obj) 1 v), so the
        // instance moves to the front and v goes into slot index 1.
        return (new Cons(STRUCTURE_SET,
                         new Cons(new Cons(THE,
                                           new Cons(CONSTANT_NAME_TYPE,
                                                    new Cons(instance))),
                                  new Cons(ONE,
                                           new Cons(value)))));
    }

    public jvm_class_file_196()
    {
        super(NIL, readObjectFromString("(#70?)"));
    }
}
