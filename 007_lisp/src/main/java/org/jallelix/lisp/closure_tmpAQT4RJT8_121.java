/*
 * Builds the closure info for a negated character-class step, registered as
 * GEN-NOT-SPECCLASS-CLOSURE with arguments CLASSFN and NEXT. The chosen matcher advances only
 * where CLASSFN returns NIL. *MATCH-SIMPLE-STRINGS-ONLY* selects the SCHAR variant over the CHAR
 * one. The matcher and the link closure under :LINKFN are both closed over copies of the same two
 * bindings, and :INITFN is NIL.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_121 extends CompiledPrimitive
  {
    static final Symbol MAKE_CLOSURE_INFO = Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");

    static final Symbol MATCHFN_KEY = Lisp.internKeyword("MATCHFN");
    static final Symbol MATCH_SIMPLE_VAR = Lisp.internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*", "LISPBUILDER-REGEX");
    static final Symbol INITFN_KEY = Lisp.internKeyword("INITFN");
    static final Symbol LINKFN_KEY = Lisp.internKeyword("LINKFN");

    static final LispObject LINK_FN = new closure_tmpAQT4RJT8_124();
    static final LispObject GENERIC_MATCH_FN = new closure_tmpAQT4RJT8_123();
    static final LispObject SIMPLE_MATCH_FN = new closure_tmpAQT4RJT8_122();

    /**
     * Each call makes new ClosureBinding objects, so closures from separate calls never share a
     * binding object.
     */
    public LispObject execute(LispObject classfnVal, LispObject nextVal)
      {
        LispThread _thread = LispThread.currentThread();
        ClosureBinding[] environment = new ClosureBinding[] {new ClosureBinding(classfnVal), new ClosureBinding(nextVal)};
        LispObject matchFn;
        // The value of *MATCH-SIMPLE-STRINGS-ONLY* at build time fixes which matcher is used.
        // Later changes to it do not affect closures already made.
        if (MATCH_SIMPLE_VAR.symbolValue(_thread) != Lisp.NIL)
          {
            CompiledClosure toClose = (CompiledClosure) SIMPLE_MATCH_FN;
            ClosureBinding[] copy = new ClosureBinding[2];
            System.arraycopy(environment, 0, copy, 0, 2);
            matchFn = Lisp.makeCompiledClosure(toClose, copy);
          }
        else
          {
            CompiledClosure toClose = (CompiledClosure) GENERIC_MATCH_FN;
            ClosureBinding[] copy = new ClosureBinding[2];
            System.arraycopy(environment, 0, copy = new ClosureBinding[2], 0, 2);
            matchFn = Lisp.makeCompiledClosure(toClose, copy);
          }
        ClosureBinding[] linkCopy = new ClosureBinding[2];
        System.arraycopy(environment, 0, linkCopy, 0, 2);
        return MAKE_CLOSURE_INFO.execute(
                                         MATCHFN_KEY, matchFn,
                                         INITFN_KEY, Lisp.NIL,
                                         LINKFN_KEY, Lisp.makeCompiledClosure((CompiledClosure) LINK_FN,
                                                                              linkCopy));
      }

    public closure_tmpAQT4RJT8_121()
      {
        super(Lisp.internInPackage("GEN-NOT-SPECCLASS-CLOSURE", "LISPBUILDER-REGEX"),
              Lisp.readObjectFromString("(CLASSFN NEXT)"));
      }
  }
