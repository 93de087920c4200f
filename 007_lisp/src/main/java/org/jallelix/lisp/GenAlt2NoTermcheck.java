/*
 * Builds the closure info for a two-way alternation without re-entry checks. The two continuations
 * go into two bindings, the match closure tries them in order, the link closure resolves them, and
 * no init closure is given.
 */
package org.jallelix.lisp;

public final class GenAlt2NoTermcheck extends CompiledPrimitive {

  static final LispObject linkFn, matchFn;
  
  static final Symbol linkFnKey, initFnKey, matchFnKey;
  static final Symbol makeClosureInfoSym = 
    Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");
  
  public final LispObject execute (LispObject next1, LispObject next2) {
    
    ClosureBinding[] passedArgs = 
      new ClosureBinding[]{new ClosureBinding(next1), new ClosureBinding(next2)};

    // Init is NIL; the two bindings hold no flag or tables, so there is nothing to reset between
    // matches.
    return makeClosureInfoSym.execute(matchFnKey, 
				      makeCompiledClosure((CompiledClosure) matchFn, 
							  passedArgs.clone()),
				      initFnKey,
				      Symbol.NIL,
				      linkFnKey,
				      makeCompiledClosure((CompiledClosure) linkFn, 
							  passedArgs.clone()));
  }

  
  public GenAlt2NoTermcheck() {
    super(internInPackage("GEN-ALT-2-NO-TERMCHECK-CLOSURE", "LISPBUILDER-REGEX"),
	  readObjectFromString("(NEXT1 NEXT2)"));
  }

  
  static {
    matchFnKey = internKeyword("MATCHFN");
    initFnKey = internKeyword("INITFN");
    linkFnKey = internKeyword("LINKFN");
    linkFn = new ResolveNextsPairAlt();
    matchFn = new AltNoTermcheckBody();
  }
};
