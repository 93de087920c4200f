/*
 * Closure that records one column. It takes the logical name from the cadr of its first argument
 * and pairs it with a fresh GEN-UNIQ-NAME result. It then prepends that pair to the cadr of
 * *CREATE-TABLE-NAMES*.
 */
package org.jallelix.lisp;

public final class rename_tmpDKV60IC8_18 extends CompiledClosure {
  public final LispObject execute(LispObject[] args) {
    args = processArgs(args, null);
    LispObject firstArg = args[0];
    LispThread thread = LispThread.currentThread();
    LispObject logicalName = firstArg.cadr();
    LispObject uniqueName = thread.execute(GEN_UNIQ_NAME_SYM);
    thread._values = null;
    logicalName = new Cons(logicalName, new Cons(uniqueName));
    LispObject oldList = CREATE_TABLE_NAMES.symbolValue(thread);
    // Prepending puts later columns first, which is why PHYS-CREATE-TABLE reverses the list
    // afterwards. For example, after QTY then PRICE the cadr reads ((PRICE G3) (QTY G2) ...).
    LispObject newList = new Cons(logicalName, oldList.cadr());
    thread.execute(SET_CADR_SYM, oldList, newList);
    thread._values = null;
    // Returns the unique name consed onto the processed-array slot after the first argument.
    return new Cons(uniqueName, args[1]);
  }

  static final Symbol GEN_UNIQ_NAME_SYM = Lisp.internInPackage("GEN-UNIQ-NAME", "FCDB");
  static final Symbol CREATE_TABLE_NAMES = Lisp.internInPackage("*CREATE-TABLE-NAMES*", "FCDB");
  static final Symbol SET_CADR_SYM = Lisp.internInPackage("%SET-CADR", "SYSTEM");

  public rename_tmpDKV60IC8_18() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, Lisp.T));
  }

  private rename_tmpDKV60IC8_18(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
