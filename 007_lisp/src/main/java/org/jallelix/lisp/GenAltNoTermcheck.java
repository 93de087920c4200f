/*
 * Builds the closure info for an alternation over any number of continuations. The count and a
 * simple vector of continuations go into two bindings. The match closure calls each continuation
 * in turn, and the link closure resolves the vector's entries in place.
 */
package org.jallelix.lisp;

public final class GenAltNoTermcheck extends CompiledPrimitive {

  static final LispObject linkFn, matchFn;
  
  static final Symbol linkFnKey, initFnKey, matchFnKey;
  static final Symbol makeClosureInfoSym = 
    Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");
  
  public final LispObject execute (LispObject numNexts, LispObject nexts) {
    
    ClosureBinding[] passedArgs = 
      new ClosureBinding[]{new ClosureBinding(numNexts), new ClosureBinding(nexts)};

    // Both clones refer to the same vector object, so the entries the link closure resolves in
    // place are the ones the match closure later calls.
    return makeClosureInfoSym.execute(matchFnKey, 
				      makeCompiledClosure((CompiledClosure) matchFn, 
							  passedArgs.clone()),
				      initFnKey,
				      Symbol.NIL,
				      linkFnKey,
				      makeCompiledClosure((CompiledClosure) linkFn, 
							  passedArgs.clone()));
  }

  
  public GenAltNoTermcheck() {
    super(internInPackage("GEN-ALT-NO-TERMCHECK-CLOSURE", "LISPBUILDER-REGEX"),
	  readObjectFromString("(NUM-NEXTS NEXTS)"));
  }

  
  static {
    matchFnKey = internKeyword("MATCHFN");
    initFnKey = internKeyword("INITFN");
    linkFnKey = internKeyword("LINKFN");
    linkFn = new ResolveNextsVector();
    matchFn = new NextsDispatchLoop();
  }
};
