/*
 * Builds the closure info for a character-dispatch alternation from an entry count and a jump
 * table. The match closure is chosen once, while the info is built, from the dynamic value of
 * *MATCH-SIMPLE-STRINGS-ONLY*. Changing that variable later does not swap a match closure already
 * built. The link closure gets the same two bindings, and no init closure is given.
 */
package org.jallelix.lisp;

public final class GenCasealt extends CompiledPrimitive {

  static final LispObject linkFn, generalMatchFn, simpleStringMatchFn;
  
  static final Symbol linkFnKey, initFnKey, matchFnKey, matchSimpleStringsOnlySym;
  static final Symbol makeClosureInfoSym = 
    Lisp.internInPackage("MAKE-CLOSURE-INFO", "LISPBUILDER-REGEX");
   
  public final LispObject execute (LispObject numJumpEntries, LispObject jmptbl) {
    final LispThread thread = LispThread.currentThread();

    ClosureBinding[] passedArgs = 
      new ClosureBinding[]{new ClosureBinding(numJumpEntries), new ClosureBinding(jmptbl)};
    LispObject matchClosure;

    // Any non-NIL value selects CaseAltDispatch, which reads characters with SCHAR; NIL selects
    // the general dispatcher.
    if (matchSimpleStringsOnlySym.symbolValue(thread) != NIL) {

      matchClosure = makeCompiledClosure((CompiledClosure) simpleStringMatchFn, 
						  passedArgs.clone());
    }
    else {

      matchClosure = makeCompiledClosure((CompiledClosure) generalMatchFn, 
						  passedArgs.clone());
        
    }
    
    return makeClosureInfoSym.execute(matchFnKey, 
				      matchClosure,
				      initFnKey,
				      Symbol.NIL,
				      linkFnKey,
				      makeCompiledClosure((CompiledClosure) linkFn, 
							  passedArgs.clone()));
  }

  
  public GenCasealt() {
    super(internInPackage("GEN-CASEALT-CLOSURE", "LISPBUILDER-REGEX"),
	  readObjectFromString("(NUM-JUMP-ENTRIES JMPTBL)"));
  }

  
  static {
    matchFnKey = internKeyword("MATCHFN");
    matchSimpleStringsOnlySym = internInPackage("*MATCH-SIMPLE-STRINGS-ONLY*", "LISPBUILDER-REGEX");
    initFnKey = internKeyword("INITFN");
    linkFnKey = internKeyword("LINKFN");
    linkFn = new CaseAltLinkClosure();
    generalMatchFn = new CaseAltGeneralDispatch();
    simpleStringMatchFn = new CaseAltDispatch();
  }
};
