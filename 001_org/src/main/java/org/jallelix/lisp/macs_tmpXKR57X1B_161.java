/*
 * Constructs a CLOSURE-INFO structure from the keyword arguments :MATCHFN, :INITFN and :LINKFN,
 * each defaulting to NIL. execute parses its arguments with the processor built by getLambdaList.
 * It then hands the three values, in that order, to MAKE-STRUCTURE. Slot 0 receives matchfn and
 * slot 1 initfn, the same slots read by macs_tmpXKR57X1B_163 and macs_tmpXKR57X1B_168.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_161 extends CompiledClosure {
  static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  static final Symbol CLOSURE_INFO = Lisp.internInPackage("CLOSURE-INFO", "LISPBUILDER-REGEX");

  public final LispObject execute(LispObject[] args) {
    // inits follows the keyword order in getLambdaList, so reordering those parameters reorders
    // the structure slots; e.g. passing only :linkfn f leaves inits[0] and inits[1] NIL.
    LispObject[] inits = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    return thread.execute(MAKE_STRUCTURE, CLOSURE_INFO,
                          inits[0], inits[1], inits[2]);
  }

  public macs_tmpXKR57X1B_161() {
    this(getLambdaList());
  }

  private macs_tmpXKR57X1B_161(ArgumentListProcessor processor) {
    super(processor);
    // The processor is linked back to this closure only after super has stored it, since Java
    // allows no use of this before super returns.
    processor.setFunction(this);
  }

  // &key matchfn initfn linkfn
  private static ArgumentListProcessor getLambdaList() {
    ArgumentListProcessor.OptionalParam[] optionals = new ArgumentListProcessor.OptionalParam[0];
    ArgumentListProcessor.KeywordParam[] keys = new ArgumentListProcessor.KeywordParam[] {
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("MATCHFN")),
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("INITFN")),
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("LINKFN")),
        };
    return new ArgumentListProcessor(null, 0, optionals, keys, true, false, null);
  }
}
