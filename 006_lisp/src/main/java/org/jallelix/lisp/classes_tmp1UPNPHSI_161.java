/*
 * Rewrites a one-argument call form of %%%%.CHANNEL.QUEUE into a typed read of slot 0 of a
 * CHANNEL. execute counts the arguments with LENGTH; any count other than one gives back the form
 * as is. Slot 0 and the CHANNEL type match the reader that classes_tmp1UPNPHSI_159 installs under
 * the same name. Expanded and unexpanded calls therefore read the same slot.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_161 extends CompiledPrimitive {
    static final Symbol channelSymbol;
    static final LispInteger zero;
    static final Symbol queueSymbol;
    static final Symbol theSymbol;
    static final Symbol maximumKeyword;
    static final LispInteger one;
    static final Symbol minimumKeyword;
    static final LispObject instanceLambdaList;
    static final Symbol lambdaListKeyword;
    static final Symbol argumentKeyword;
    static final Symbol channelQueueSymbol;
    static final Symbol nameKeyword;
    static final Symbol defmacroSymbol;
    static final Symbol kindKeyword;
    static final Symbol argCountErrorSymbol;
    static final Symbol listSymbol;
    static final Symbol lengthSymbol;
    
    public final LispObject execute(final LispObject form) {
        final LispThread thread = LispThread.currentThread();
        // Example: (%%%%.CHANNEL.QUEUE c) has one argument and expands, while a call with no
        // arguments or with two is left alone. The cast assumes LENGTH returns a Fixnum.
        if (((Fixnum)thread.execute(classes_tmp1UPNPHSI_161.lengthSymbol, form.cdr())).value != 1) {
            final Symbol symbol = classes_tmp1UPNPHSI_161.listSymbol;
            // ARG-COUNT-ERROR plus six keyword/value pairs: kind DEFMACRO, this accessor's name,
            // the arguments given, lambda list (INSTANCE), minimum 1 and maximum 1.
            final LispObject[] array = new LispObject[13];
            array[0] = classes_tmp1UPNPHSI_161.argCountErrorSymbol;
            array[1] = classes_tmp1UPNPHSI_161.kindKeyword;
            array[2] = classes_tmp1UPNPHSI_161.defmacroSymbol;
            array[3] = classes_tmp1UPNPHSI_161.nameKeyword;
            array[4] = classes_tmp1UPNPHSI_161.channelQueueSymbol;
            array[5] = classes_tmp1UPNPHSI_161.argumentKeyword;
            array[6] = form.cdr();
            array[7] = classes_tmp1UPNPHSI_161.lambdaListKeyword;
            array[8] = classes_tmp1UPNPHSI_161.instanceLambdaList;
            array[9] = classes_tmp1UPNPHSI_161.minimumKeyword;
            array[10] = classes_tmp1UPNPHSI_161.one;
            array[11] = classes_tmp1UPNPHSI_161.maximumKeyword;
            array[12] = classes_tmp1UPNPHSI_161.one;
            thread.execute(symbol, array);
            // Clears the multiple values of the LIST call, so only the returned form is seen.
            thread._values = null;
            // Returning the original form keeps the call as written instead of expanding it.
            return form;
        }
        final LispObject instance = form.cadr();
        // Example: (%%%%.CHANNEL.QUEUE c) becomes (THE QUEUE (STRUCTURE-REF (THE CHANNEL c) 0)),
        // with QUEUE taken from LPARALLEL.QUEUE. c is inserted as is, and 0 is the slot index.
        return new Cons(classes_tmp1UPNPHSI_161.theSymbol, new Cons(classes_tmp1UPNPHSI_161.queueSymbol, new Cons(new Cons(classes_tmp1UPNPHSI_161.structureRefSymbol, new Cons(new Cons(classes_tmp1UPNPHSI_161.theSymbol, new Cons(classes_tmp1UPNPHSI_161.channelSymbol, new Cons(instance))), new Cons(classes_tmp1UPNPHSI_161.zero))))));
    }
    
    public classes_tmp1UPNPHSI_161() {
        // The NIL name leaves this function unnamed.
        super(Lisp.NIL, Lisp.readObjectFromString("(#105?)"));
    }
    
    static {
        lengthSymbol = Symbol.LENGTH;
        listSymbol = Symbol.LIST;
        argCountErrorSymbol = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
        kindKeyword = Lisp.internKeyword("KIND");
        defmacroSymbol = Symbol.DEFMACRO;
        nameKeyword = Keyword.NAME;
        channelQueueSymbol = Lisp.internInPackage("%%%%.CHANNEL.QUEUE", "LPARALLEL.KERNEL");
        argumentKeyword = Lisp.internKeyword("ARGUMENT");
        lambdaListKeyword = Lisp.internKeyword("LAMBDA-LIST");
        instanceLambdaList = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
        minimumKeyword = Lisp.internKeyword("MINIMUM");
        one = Fixnum.constants[1];
        maximumKeyword = Lisp.internKeyword("MAXIMUM");
        theSymbol = Symbol.THE;
        queueSymbol = Lisp.internInPackage("QUEUE", "LPARALLEL.QUEUE");
        structureRefSymbol = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
        channelSymbol = Lisp.internInPackage("CHANNEL", "LPARALLEL.KERNEL");
        zero = Fixnum.constants[0];
    }
    
    /**
     * Assigned in the static block above. Java allows a static initializer to assign a field
     * declared later, as long as it does not read it there.
     */
    static final Symbol structureRefSymbol;
}
