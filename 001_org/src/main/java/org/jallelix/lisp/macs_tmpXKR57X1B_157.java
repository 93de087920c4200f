/*
 * Registers the expander in EXPANDER as the source transform for RE-SCANNER-UNGOT-VALUE each time
 * execute runs, so calls to that accessor can be rewritten into direct slot access.
 */
package org.jallelix.lisp;

public final class macs_tmpXKR57X1B_157 extends CompiledPrimitive {
  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final Symbol RE_SCANNER_UNGOT_VALUE = Lisp.internInPackage("RE-SCANNER-UNGOT-VALUE", "LISPBUILDER-REGEX");
  /**
   * Built once when the class loads, so every execute call registers the same expander object.
   */
  static final LispObject EXPANDER = new macs_tmpXKR57X1B_158();

  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM, RE_SCANNER_UNGOT_VALUE, EXPANDER);
  }

  public macs_tmpXKR57X1B_157() {
    super(Lisp.NIL, Lisp.NIL);
  }

}
