/*
 * Rewrites a two-argument setter call (op value instance) into (STRUCTURE-SET (THE JVM-CLASS-NAME
 * instance) 2 value), a direct write of slot index 2 of a JVM-CLASS-NAME structure. execute
 * accepts exactly two arguments, counted by LENGTH on the form's cdr. Otherwise it builds an
 * ARG-COUNT-ERROR description through LIST that names (SETF CLASS-ARRAY-CLASS) with lambda list
 * (VALUE INSTANCE), then returns the form it was given.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_20 extends CompiledPrimitive
{
    static final Symbol LENGTH = Symbol.LENGTH;


    static final Symbol STRUCTURE_SET =
        internInPackage("STRUCTURE-SET", "SYSTEM");
    static final Symbol THE = Symbol.THE;
    static final Symbol JVM_CLASS_NAME =
        internInPackage("JVM-CLASS-NAME", "JVM");
    static final Symbol LIST = Symbol.LIST;
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    static final Symbol KIND_KEYWORD = internKeyword("KIND");
    static final Symbol DEFMACRO = Symbol.DEFMACRO;
    static final Symbol NAME_KEYWORD = Keyword.NAME;
    /**
     * Operator name for the error data, read as a list because it is a SETF function name.
     */
    static final LispObject SETF_CLASS_ARRAY_CLASS =
        readObjectFromString("(SETF CLASS-ARRAY-CLASS)");
    static final Symbol ARGUMENT_KEYWORD = internKeyword("ARGUMENT");
    static final Symbol LAMBDA_LIST_KEYWORD =
        internKeyword("LAMBDA-LIST");

    static final LispObject VALUE_INSTANCE_ARGS =
        readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

    static final Symbol MINIMUM_KEYWORD = internKeyword("MINIMUM");
    /**
     * Serves as both the required argument count and the slot index written by the rewritten form.
     */
    static final LispInteger TWO = Fixnum.constants[2];
    static final Symbol MAXIMUM_KEYWORD = internKeyword("MAXIMUM");

    @Override
    public LispObject execute(LispObject form)
    {
        LispThread thread = LispThread.currentThread();
        // Only the arguments are counted, since cdr drops the operator, so (op v) or (op a b c)
        // fall into the error branch.
        if (((Fixnum) thread.execute(LENGTH, form.cdr())).value != 2) {
            // Wrong argument count: the form is returned unchanged.
            thread.execute(LIST, new LispObject[] {
                           ARG_COUNT_ERROR,
                           KIND_KEYWORD,
                           DEFMACRO,
                           NAME_KEYWORD,
                           SETF_CLASS_ARRAY_CLASS,
                           ARGUMENT_KEYWORD,
                           form.cdr(),
                           LAMBDA_LIST_KEYWORD,
                           VALUE_INSTANCE_ARGS,
                           MINIMUM_KEYWORD,
                           TWO,
                           MAXIMUM_KEYWORD,
                           TWO });
            // Clears the multiple-value state left by LIST so the caller sees one value.
            thread._values = null;
            return form;
        }
        // The new value comes first and the instance second, matching the (VALUE INSTANCE) lambda
        // list.
        LispObject value = form.cadr();
        LispObject instance = form.cdr().cadr();
        // Example: (op c obj) becomes (STRUCTURE-SET (THE JVM-CLASS-NAME obj) 2 c), with the
        // instance first and the new value last.
        return (new Cons(STRUCTURE_SET,
                         new Cons(new Cons(THE,
                                           new Cons(JVM_CLASS_NAME,
                                                    new Cons(instance))),
                                  new Cons(TWO,
                                           new Cons(value)))));
    }

    public jvm_class_file_20()
    {
        super(NIL, readObjectFromString("(#9?)"));
    }
}
