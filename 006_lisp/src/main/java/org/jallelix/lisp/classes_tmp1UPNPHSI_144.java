/*
 * Expands a form into a LET that binds a fresh GENSYM variable, named from "INSTANCE", to the
 * form's third element. The LET body is a DEFINE-SLOTS-MACROLET form. execute reads the form's
 * parts, makes the variable and builds that body through BACKQ-LIST*. The static block interns the
 * needed symbols once, together with the two uninterned symbols passed along.
 */
package org.jallelix.lisp;

public final class classes_tmp1UPNPHSI_144 extends CompiledPrimitive {
    static final Symbol uninternedSymbol63;
    static final Symbol uninternedSymbol93;
    static final Symbol defineSlotsMacroletSymbol;
    static final Symbol backqListStarSymbol;
    static final Symbol letSymbol;
    static final AbstractString instanceName;
    static final Symbol gensymSymbol;
    
    /**
     * Example: (M s x a b) becomes (LET ((#:INSTANCEn x)) (DEFINE-SLOTS-MACROLET u93 u63 s
     * #:INSTANCEn a b)), where u93 and u63 are the uninterned symbols. x is evaluated once, and
     * the fresh name cannot clash with names used in the body. env is not read.
     */
    public final LispObject execute(final LispObject form, final LispObject env) {
        final LispThread thread = LispThread.currentThread();
        final LispObject structureName = form.cadr();
        final LispObject slotSpecs = form.cdr().cadr();
        // Everything after the third element. As the last argument to BACKQ-LIST*, it becomes the
        // tail, so its elements are spliced in rather than nested.
        final LispObject body = form.cdr().cdr().cdr();
        // Each expansion gets a new symbol, so nested expansions never share the variable.
        final LispObject instance = thread.execute(classes_tmp1UPNPHSI_144.gensymSymbol, classes_tmp1UPNPHSI_144.instanceName);
        return new Cons(classes_tmp1UPNPHSI_144.letSymbol, new Cons(new Cons(new Cons(instance, new Cons(slotSpecs))), new Cons(thread.execute(classes_tmp1UPNPHSI_144.backqListStarSymbol, classes_tmp1UPNPHSI_144.defineSlotsMacroletSymbol, classes_tmp1UPNPHSI_144.uninternedSymbol93, classes_tmp1UPNPHSI_144.uninternedSymbol63, structureName, instance, body))));
    }
    
    public classes_tmp1UPNPHSI_144() {
        // The NIL name leaves this function unnamed.
        super(Lisp.NIL, Lisp.readObjectFromString("(#91? #92?)"));
    }
    
    static {
        gensymSymbol = Symbol.GENSYM;
        instanceName = new SimpleString("INSTANCE");
        letSymbol = Symbol.LET;
        backqListStarSymbol = Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
        defineSlotsMacroletSymbol = Lisp.internInPackage("DEFINE-SLOTS-MACROLET", "LPARALLEL.UTIL");
        // Uninterned symbols cannot be found by name in a package, so they are fetched from Load
        // by index.
        uninternedSymbol93 = (Symbol)Load.getUninternedSymbol(93);
        uninternedSymbol63 = (Symbol)Load.getUninternedSymbol(63);
    }
}
