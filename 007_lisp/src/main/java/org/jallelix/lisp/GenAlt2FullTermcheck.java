/*
 * Builds the closure info for a two-way alternation with re-entry checks. Five bindings hold the
 * two continuations, a flag starting at T and two fresh hash tables. The match, init and link
 * closures are each made over a copy of that array: link resolves the continuations, init resets
 * the flag, and match does the guarded dispatch.
 */
package org.jallelix.lisp;

public final class GenAlt2FullTermcheck extends CompiledPrimitive {

  static final LispObject linkFn, initFn, matchFn;
  
  static final Symbol linkFnKey, initFnKey, matchFnKey;
  static final Symbol makeClosureInfoSym = 
    Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");

  static final Symbol makeHashTableSym = Symbol.MAKE_HASH_TABLE;
  
  public final LispObject execute (LispObject next1, LispObject next2) {
    
    
    ClosureBinding[] passedArgs = 
      new ClosureBinding[]{new ClosureBinding(next1), new ClosureBinding(next2),
			   new ClosureBinding(null), new ClosureBinding(null),
			   new ClosureBinding(null)};

    Symbol truth = T;

    passedArgs[2] = new ClosureBinding(truth);
    passedArgs[3] = new ClosureBinding(makeHashTableSym.execute());
    passedArgs[4] = new ClosureBinding(makeHashTableSym.execute());
    
    // Array clone is shallow, so the three copies hold the same ClosureBinding objects. Writes to
    // the flag or continuations through one copy are seen through the others.
    return makeClosureInfoSym.execute(matchFnKey, 
				      makeCompiledClosure((CompiledClosure) matchFn, 
							  passedArgs.clone()),
				      initFnKey,
				      makeCompiledClosure((CompiledClosure) initFn, 
							  passedArgs.clone()),
				      linkFnKey,
				      makeCompiledClosure((CompiledClosure) linkFn, 
							  passedArgs.clone()));
  }

  
  public GenAlt2FullTermcheck() {
    super(internInPackage("GEN-ALT-2-FULL-TERMCHECK-CLOSURE", "LISPBUILDER-REGEX"),
	  readObjectFromString("(NEXT1 NEXT2)"));
  }

  
  static {
    matchFnKey = internKeyword("MATCHFN");
    initFnKey = internKeyword("INITFN");
    linkFnKey = internKeyword("LINKFN");
    linkFn = new ResolveNextsPair();
    initFn = new SetTermcheckFlag();
    matchFn = new AltFullTermcheckBody();
  }
  

};
