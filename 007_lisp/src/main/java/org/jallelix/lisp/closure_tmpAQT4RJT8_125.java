/*
 * Builds the closure info for a step that consumes any single character, registered as
 * GEN-ANY-CLOSURE with the one argument NEXT. Its environment has one binding, so the closures
 * built here get a one-slot array holding NEXT, unlike the two-slot class builders.
 * *MATCH-SIMPLE-STRINGS-ONLY* picks the SCHAR matcher over the CHAR one, and :INITFN is NIL.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_125 extends CompiledPrimitive
  {
    static final Symbol MAKE_CLOSURE_INFO = Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");

    static final Symbol MATCHFN_KEY = Lisp.internKeyword("MATCHFN");
    static final Symbol MATCH_SIMPLE_VAR = Lisp.internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*", "LISPBUILDER-REGEX");
    static final Symbol INITFN_KEY = Lisp.internKeyword("INITFN");
    static final Symbol LINKFN_KEY = Lisp.internKeyword("LINKFN");

    static final LispObject LINK_FN = new closure_tmpAQT4RJT8_128();
    static final LispObject GENERIC_MATCH_FN = new closure_tmpAQT4RJT8_127();
    static final LispObject SIMPLE_MATCH_FN = new closure_tmpAQT4RJT8_126();

    public LispObject execute(LispObject nextVal)
      {
        LispThread _thread = LispThread.currentThread();
        // Slot 0 is NEXT, and this array has no slot 1.
        ClosureBinding[] environment = new ClosureBinding[] {new ClosureBinding(nextVal)};
        LispObject matchFn;
        if (MATCH_SIMPLE_VAR.symbolValue(_thread) != Lisp.NIL)
          {
            CompiledClosure toClose = (CompiledClosure) SIMPLE_MATCH_FN;
            ClosureBinding[] copy = new ClosureBinding[1];
            System.arraycopy(environment, 0, copy, 0, 1);
            matchFn = Lisp.makeCompiledClosure(toClose, copy);
          }
        else
          {
            CompiledClosure toClose = (CompiledClosure) GENERIC_MATCH_FN;
            ClosureBinding[] copy = new ClosureBinding[1];
            System.arraycopy(environment, 0, copy, 0, 1);
            matchFn = Lisp.makeCompiledClosure(toClose, copy);
          }
        // linkCopy refers to the same ClosureBinding object as the matcher's copy, not a new
        // binding with the same value.
        ClosureBinding[] linkCopy = new ClosureBinding[1];
        System.arraycopy(environment, 0, linkCopy, 0, 1);
        return MAKE_CLOSURE_INFO.execute(
                                         MATCHFN_KEY, matchFn,
                                         INITFN_KEY, Lisp.NIL,
                                         LINKFN_KEY, Lisp.makeCompiledClosure((CompiledClosure) LINK_FN,
                                                                              linkCopy));
      }

    public closure_tmpAQT4RJT8_125()
      {
        super(Lisp.internInPackage("GEN-ANY-CLOSURE", "LISPBUILDER-REGEX"),
              Lisp.readObjectFromString("(NEXT)"));
      }
  }
