/*
 * Rewrites a two-argument setter call (op value instance) into (STRUCTURE-SET (THE
 * CONSTANT-NAME/TYPE instance) 2 value), storing into slot index 2. That is the same slot that the
 * CONSTANT-NAME/TYPE-NAME-INDEX reader in jvm_class_file_197 and jvm_class_file_199 reads. execute
 * checks with LENGTH that exactly two arguments follow the operator. Otherwise it builds an
 * ARG-COUNT-ERROR description through LIST and returns the original form.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_201
    extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;


    static final Symbol STRUCTURE_SET =
        internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol CONSTANT_NAME_TYPE =
        internInPackage("CONSTANT-NAME/TYPE", "JVM");
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    static final LispObject SETF_CONSTANT_NAME_TYPE_NAME_INDEX =
        readObjectFromString("(SETF CONSTANT-NAME/TYPE-NAME-INDEX)");
    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        internKeyword("LAMBDA-LIST");

    /**
     * Lambda list quoted in the error data, with both symbols read into the SYSTEM package.
     */
    static final LispObject VALUE_INSTANCE_ARGS =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");
    /**
     * Used both as the exact argument count and as the slot index of the write.
     */
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");

    @Override
    public LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // cdr removes the operator, so LENGTH counts only the arguments, and the cast expects a
        // fixnum result.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2) {
            // Wrong argument count: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KIND_KEYWORD,
                           DEFMACRO,
                           NAME_KEYWORD,
                           SETF_CONSTANT_NAME_TYPE_NAME_INDEX,
                           ARGUMENT_KEYWORD,
                           form.cdr(),
                           LAMBDA_LIST_KEYWORD,
                           VALUE_INSTANCE_ARGS,
                           MINIMUM_KEYWORD,
                           TWO,
                           MAXIMUM_KEYWORD,
                           TWO });
            // Clears multiple values left by LIST so the form is returned as a single value.
            thread._values = null;
            return form;
        }
        // The value is the first argument and the instance the second.
        LispObject value = form.cadr();
        LispObject instance = form.cdr().cadr();
        // Example: (op 7 nt) becomes (STRUCTURE-SET (THE CONSTANT-NAME/TYPE nt) 2 7).
        return (new Cons(STRUCTURE_SET,
                         new Cons(new Cons(THE,
                                           new Cons(CONSTANT_NAME_TYPE,
                                                    new Cons(instance))),
                                  new Cons(TWO,
                                           new Cons(value)))));
    }

    public jvm_class_file_201()
    {
        super(NIL, readObjectFromString("(#72?)"));
    }
}
