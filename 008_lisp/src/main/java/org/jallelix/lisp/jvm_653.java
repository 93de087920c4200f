/*
 * Builds M-V-B-NODE structures from the keyword arguments :form, :children, :compiland,
 * :environment-register, :vars and :free-specials, each defaulting to NIL except :compiland. The
 * argument processor fills an array of parsed values, and execute passes them in slot order to
 * MAKE-STRUCTURE.
 */
package org.jallelix.lisp;

// Constructor for M-V-B-NODE structures
public final class jvm_653 extends CompiledClosure {
  public jvm_653() {
    // Only :compiland is declared with the true flag, which gives it an extra supplied-p entry;
    // that is why execute reads indexes 2 and 3 for it and later keywords sit one index higher.
    this(
      new ArgumentListProcessor(
        null,
        0,
        new ArgumentListProcessor.OptionalParam[] {},
        new ArgumentListProcessor.KeywordParam[] {
          new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
                                                 Lisp.internKeyword("FORM")),
          new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
                                                 Lisp.internKeyword("CHILDREN")),
          new ArgumentListProcessor.KeywordParam(true, Lisp.NIL,
                                                 Lisp.internKeyword("COMPILAND")),
          new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
                                                 Lisp.internKeyword("ENVIRONMENT-REGISTER")),
          new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
                                                 Lisp.internKeyword("VARS")),
          new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
                                                 Lisp.internKeyword("FREE-SPECIALS"))
        },
        true,
        false,
        null
      )
    );
  }

  // The processor must know its function, which only exists after super()
  private jvm_653(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  private static final Symbol M_V_B_NODE = Lisp.internInPackage(
    "M-V-B-NODE", "JVM"
  );
  private static final Symbol CURRENT_COMPILAND_SYMBOL = Lisp.internInPackage(
    "*CURRENT-COMPILAND*", "JVM"
  );
  private static final Symbol MAKE_STRUCTURE = Lisp.internInPackage(
    "MAKE-STRUCTURE", "SYSTEM"
  );
    
  public final LispObject execute(LispObject[] args) {
    // Resulting layout: 0 form, 1 children, 2 compiland, 3 whether compiland was supplied, 4
    // environment-register, 5 vars, 6 free-specials.
    final LispObject[] keywordArgs = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    // An omitted :compiland takes the value of *CURRENT-COMPILAND* at call time, while an explicit
    // :compiland nil is kept as NIL.
    LispObject compiland =
      keywordArgs[3] != Lisp.NIL
      ? keywordArgs[2]
      : CURRENT_COMPILAND_SYMBOL.symbolValue(thread);
    // Arguments must stay in the structure's slot order, with compiland as the third slot value.
    return thread.execute(MAKE_STRUCTURE, M_V_B_NODE, keywordArgs[0],
                          keywordArgs[1], compiland, keywordArgs[4],
                          keywordArgs[5], keywordArgs[6]);
  }
}
