/*
 * One-argument closure body that returns the EQUALP result of comparing a dirent's slot 3 with the
 * value held in its first closure binding. MakeDirentEditor2 fills that binding with a name and
 * passes the closure to MAKE-DIRENT-EDITOR as its test function.
 */
package org.jallelix.lisp;

public final class EqualpHashClosure extends CompiledClosure
{ 
  static final Symbol EQUALP = Symbol.EQUALP;
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol DIRENT = Lisp.internInPackage("DIRENT","FCFS");

  public final LispObject execute(LispObject dirent){
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;  
    Symbol equalp = EQUALP;
    thread.execute(REQUIRE_TYPE, dirent, DIRENT);
    // The type check above runs before slot 3 is read.
    return thread.execute(equalp, dirent.getSlotValue_3(), ctx[0].value);  
  }

  public EqualpHashClosure() {
    // Declares exactly one required argument, with no optional, keyword or rest parameters.
    this(new ArgumentListProcessor(null,
                                   1,
                                   new ArgumentListProcessor.OptionalParam[] {},
                                   new ArgumentListProcessor.KeywordParam[] {},
                                   false,
                                   false,
                                   null));
  }

  private EqualpHashClosure(ArgumentListProcessor _alp) {
    super(_alp);
    _alp.setFunction(this);
  }

}
