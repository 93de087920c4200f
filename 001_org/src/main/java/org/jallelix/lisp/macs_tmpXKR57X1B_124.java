/*
 * Keyword constructor for RE-SCANNER structures. processArgs fills seven values from STR, POS,
 * END, MODE, REGNUM, UNGOT-TOKEN and UNGOT-VALUE, using each declared default when a keyword is
 * absent. These values are passed as one list to SYSTEM::%MAKE-STRUCTURE.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_124 extends CompiledClosure {
  static final Symbol MAKE_STRUCTURE = Lisp.internInPackage("%MAKE-STRUCTURE", "SYSTEM");
  static final Symbol RE_SCANNER = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
  static final Symbol LIST = Symbol.LIST;
  
  public LispObject execute(LispObject[] _keywords) {
    LispObject[] _parts = processArgs(_keywords, null);
    LispThread thread = LispThread.currentThread();
    // %MAKE-STRUCTURE receives the values by position, so this order must stay the same as the
    // keyword order in the constructor.
    return thread.execute(MAKE_STRUCTURE, RE_SCANNER, thread.execute(LIST, _parts[0], _parts[1], _parts[2], _parts[3], _parts[4], _parts[5], _parts[6]));
  }
  
  public macs_tmpXKR57X1B_124() {
    // Defaults are read from printed text. POS, END and REGNUM default to 0, MODE defaults to the
    // form 'IN-REGEX, and both UNGOT keywords default to NIL.
    this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] { new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("\"\""), Lisp.internKeyword("STR")), new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("POS")), new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("END")), new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("'IN-REGEX"), Lisp.internKeyword("MODE")), new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("REGNUM")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("UNGOT-TOKEN")), new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("UNGOT-VALUE"))}, true, false, null));
  }
  
  // The processor is handed to the superclass and then linked back to this function.
  private macs_tmpXKR57X1B_124(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
