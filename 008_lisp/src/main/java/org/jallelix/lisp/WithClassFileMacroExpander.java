/*
 * Expands a macro form into a LET* that evaluates the second element of the form once into a
 * gensym. It binds *CLASS-FILE* to that object, and *POOL*, *EXTERNALIZED-OBJECTS* and
 * *DECLARED-FUNCTIONS* to its constants, objects and functions accessors. It then runs the rest of
 * the form as a PROGN body. Finally it SETFs the objects and functions accessors from the two
 * specials' current values. The binding list and the final SETF are built at expansion time by
 * SYSTEM::BACKQ-LIST and BACKQ-LIST*.
 */
package org.jallelix.lisp;

// Macro expander binding *CLASS-FILE*, *POOL*, *EXTERNALIZED-OBJECTS* and *DECLARED-FUNCTIONS*
// around a body and storing the latter two back into the class file afterwards.
public final class WithClassFileMacroExpander extends CompiledPrimitive
{
    @Override
    public LispObject execute(LispObject form, LispObject env)
    {
        LispThread thread = LispThread.currentThread();
        // For (m x a b), args is the single expression x and body is (a b).
        LispObject args = form.cadr();
        LispObject body = form.cdr().cdr();
        // A new gensym per expansion keeps x evaluated once and cannot clash with any name the
        // body uses.
        Symbol classFile = Lisp.gensym(thread);
        // Builds (LET* ((g x) (*CLASS-FILE* g) (*POOL* (ABCL-CLASS-FILE-CONSTANTS g))
        // (*EXTERNALIZED-OBJECTS* (ABCL-CLASS-FILE-OBJECTS g)) (*DECLARED-FUNCTIONS*
        // (ABCL-CLASS-FILE-FUNCTIONS g))) (PROGN a b) (SETF ...)). LET* is needed because every
        // binding after the first refers to g. The trailing SETF comes after the PROGN, so it runs
        // once the body returns normally. Whatever the body left in the two specials is then
        // written back into g.
        return
            (LispObject) new Cons(LET_STAR,
                                  new Cons(thread.execute(BACKQ_LIST,
                                                          new Cons(classFile,
                                                                   new Cons(args)),
                                                          new Cons(CLASS_FILE,
                                                                   new Cons(classFile)),
                                                          new Cons(POOL,
                                                                   new Cons(new Cons(ABCL_CLASS_FILE_CONSTANTS,
                                                                                     new Cons(classFile)))),
                                                          new Cons(EXTERNALIZED_OBJECTS,
                                                                   new Cons(new Cons(ABCL_CLASS_FILE_OBJECTS,
                                                                                     new Cons(classFile)))),
                                                          new Cons(DECLARED_FUNCTIONS,
                                                                   new Cons(new Cons(ABCL_CLASS_FILE_FUNCTIONS,
                                                                                     new Cons(classFile))))),
                                           new Cons(new Cons(PROGN,
                                                             body),
                                                    new Cons(thread.execute(BACKQ_LIST_STAR,
                                                                            SETF,
                                                                            new Cons(ABCL_CLASS_FILE_OBJECTS,
                                                                                     new Cons(classFile)),
                                                                            EXTERNALIZED_OBJECTS,
                                                                            new Cons(ABCL_CLASS_FILE_FUNCTIONS,
                                                                                     new Cons(classFile)),
                                                                            DECLARED_FUNCTIONS_LIST)))));
    }
    /**
     * BACKQ-LIST* splices this list in as the tail, so its single element becomes the value stored
     * into (ABCL-CLASS-FILE-FUNCTIONS g). It is read once when the class loads.
     */
    static final LispObject DECLARED_FUNCTIONS_LIST;

    static
    {
        DECLARED_FUNCTIONS_LIST = Lisp.readObjectFromString("(*DECLARED-FUNCTIONS*)");
    }
    static final Symbol PROGN =
        (Symbol) Symbol.PROGN;
    static final Symbol LET_STAR =
        (Symbol) Symbol.LET_STAR;
    /**
     * Called at expansion time with five two-element lists, returning them as the LET* binding
     * list.
     */
    static final Symbol BACKQ_LIST =
        Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
    static final Symbol CLASS_FILE =
        Lisp.internInPackage("*CLASS-FILE*", "JVM");
    static final Symbol POOL =
        Lisp.internInPackage("*POOL*", "JVM");
    static final Symbol ABCL_CLASS_FILE_CONSTANTS =
        Lisp.internInPackage("ABCL-CLASS-FILE-CONSTANTS", "JVM");
    static final Symbol EXTERNALIZED_OBJECTS =
        Lisp.internInPackage("*EXTERNALIZED-OBJECTS*", "JVM");
    static final Symbol ABCL_CLASS_FILE_OBJECTS =
        Lisp.internInPackage("ABCL-CLASS-FILE-OBJECTS", "JVM");
    static final Symbol DECLARED_FUNCTIONS =
        Lisp.internInPackage("*DECLARED-FUNCTIONS*", "JVM");
    static final Symbol ABCL_CLASS_FILE_FUNCTIONS =
        Lisp.internInPackage("ABCL-CLASS-FILE-FUNCTIONS", "JVM");
    /**
     * Called at expansion time. Its last argument is used as the tail of the list rather than as
     * an element.
     */
    static final Symbol BACKQ_LIST_STAR =
        Lisp.internInPackage("BACKQ-LIST*", "SYSTEM");
    static final Symbol SETF =
        (Symbol) Symbol.SETF;

    public WithClassFileMacroExpander()
    {
        super(NIL,
              Lisp.readObjectFromString("(#47? #48?)"));
    }
}
