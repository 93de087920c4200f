/*
 * Rewrites a call form of %%%%.WORKER-INFO.NAME into a typed read of slot 2 of a WORKER-INFO
 * structure. execute first counts the arguments with LENGTH. With exactly one argument it builds
 * the expansion; with any other count it returns the form as given. The static block interns every
 * symbol and keyword once, at class load.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_15 extends CompiledPrimitive {
    static final LispInteger two;
    static final Symbol workerInfoSymbol;
    static final Symbol structureRefSymbol;
    static final Symbol stringSymbol;
    static final Symbol theSymbol;
    static final Symbol maximumKeyword;
    static final LispInteger one;
    static final Symbol minimumKeyword;
    static final LispObject instanceLambdaList;
    static final Symbol lambdaListKeyword;
    static final Symbol argumentKeyword;
    static final Symbol workerInfoNameSymbol;
    static final Symbol nameKeyword;
    static final Symbol defmacroSymbol;
    static final Symbol kindKeyword;
    static final Symbol argCountErrorSymbol;
    static final Symbol listSymbol;
    static final Symbol lengthSymbol;
    
    public final LispObject execute(final LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // form.cdr() is the argument list. (NAME w) gives a length of 1 and expands, while (NAME)
        // or (NAME a b) give 0 or 2 and are left alone. The cast assumes LENGTH returns a Fixnum.
        if (((Fixnum)thread.execute(classes_tmp1UPNPHSI_15.lengthSymbol, form.cdr())).value != 1) {
            final Symbol symbol = classes_tmp1UPNPHSI_15.listSymbol;
            // Thirteen elements: ARG-COUNT-ERROR followed by six keyword/value pairs. They
            // describe a DEFMACRO-kind call with lambda list (INSTANCE) that needs at least and at
            // most one argument. LIST only assembles this data.
            final LispObject[] array = new LispObject[13];
            array[0] = classes_tmp1UPNPHSI_15.argCountErrorSymbol;
            array[1] = classes_tmp1UPNPHSI_15.kindKeyword;
            array[2] = classes_tmp1UPNPHSI_15.defmacroSymbol;
            array[3] = classes_tmp1UPNPHSI_15.nameKeyword;
            array[4] = classes_tmp1UPNPHSI_15.workerInfoNameSymbol;
            array[5] = classes_tmp1UPNPHSI_15.argumentKeyword;
            array[6] = form.cdr();
            array[7] = classes_tmp1UPNPHSI_15.lambdaListKeyword;
            array[8] = classes_tmp1UPNPHSI_15.instanceLambdaList;
            array[9] = classes_tmp1UPNPHSI_15.minimumKeyword;
            array[10] = classes_tmp1UPNPHSI_15.one;
            array[11] = classes_tmp1UPNPHSI_15.maximumKeyword;
            array[12] = classes_tmp1UPNPHSI_15.one;
            thread.execute(symbol, array);
            // Clears the multiple values left by the LIST call, so the caller sees only the
            // returned form.
            thread._values = null;
            // Returning the original form keeps the call as written instead of expanding it.
            return form;
        }
        final LispObject instance = form.cadr();
        // Example: (%%%%.WORKER-INFO.NAME w) becomes (THE STRING (STRUCTURE-REF (THE WORKER-INFO
        // w) 2)). The inner THE declares the type of w, the outer one the type of the slot value,
        // and 2 is the slot index. w is placed in the result as is.
        return new Cons(classes_tmp1UPNPHSI_15.theSymbol, new Cons(classes_tmp1UPNPHSI_15.stringSymbol, new Cons(new Cons(classes_tmp1UPNPHSI_15.structureRefSymbol, new Cons(new Cons(classes_tmp1UPNPHSI_15.theSymbol, new Cons(classes_tmp1UPNPHSI_15.workerInfoSymbol, new Cons(instance))), new Cons(classes_tmp1UPNPHSI_15.two))))));
    }
    
    public classes_tmp1UPNPHSI_15() {
        // The NIL name leaves this function unnamed.
        super(Lisp.NIL, Lisp.readObjectFromString("(#8?)"));
    }
    
    static {
        lengthSymbol = Symbol.LENGTH;
        listSymbol = Symbol.LIST;
        argCountErrorSymbol = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        kindKeyword = Lisp.internKeyword("KIND");
        defmacroSymbol = Symbol.DEFMACRO;
        nameKeyword = Keyword.NAME;
        workerInfoNameSymbol = Lisp.internInPackage("%%%%.WORKER-INFO.NAME", "LPARALLEL.KERNEL");
        argumentKeyword = Lisp.internKeyword("ARGUMENT");
        lambdaListKeyword = Lisp.internKeyword("LAMBDA-LIST");
        // Read from text, so the lambda list reported in the error data is the list
        // (SYSTEM::INSTANCE).
        instanceLambdaList = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        minimumKeyword = Lisp.internKeyword("MINIMUM");
        // Shared Fixnum objects from the constants table rather than new instances.
        one = Fixnum.constants[1];
        maximumKeyword = Lisp.internKeyword("MAXIMUM");
        theSymbol = Symbol.THE;
        stringSymbol = Symbol.STRING;
        structureRefSymbol = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        workerInfoSymbol = Lisp.internInPackage("WORKER-INFO", "LPARALLEL.KERNEL");
        two = Fixnum.constants[2];
    }
}
