/*
 * Closure that turns one (logical-column unique-column) pair into a cols_ insert string. It takes
 * the table name from the binding it shares with CREATE-TABLE-SCHEMA.
 */
package org.jallelix.lisp;

public final class rename_tmpDKV60IC8_14 extends CompiledClosure {
  public final LispObject execute(LispObject value) {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    Symbol function = FORMAT_SYM;
    Symbol destination = Lisp.NIL;
    // The control string is STRCAT of the fixed prefix and VALUES_FORMAT, whose three ~A take the
    // table, logical and physical names in that order.
    LispObject format = thread.execute(STRCAT_SYM, COLS_FORMAT_PREFIX, VALUES_FORMAT);
    // CAAR of the captured value is the logical table name, which is the same for every column
    // within one call.
    LispObject tableName = thread.execute(CAAR_SYM, ctx[0].value);
    LispObject logicalColumn = value.car();
    LispObject physicalColumn = value.cadr();
    thread._values = null;
    // FORMAT with NIL as destination returns the text as a string instead of printing it.
    return thread.execute(function, destination, format, tableName, logicalColumn, physicalColumn);
  }

  static final AbstractString COLS_FORMAT_PREFIX = new SimpleString("insert into cols_(tab, logical, physical) ");
  static final AbstractString VALUES_FORMAT = new SimpleString("values('~A','~A','~A')");
  static final Symbol FORMAT_SYM = Symbol.FORMAT;
  static final Symbol STRCAT_SYM = Lisp.internInPackage("STRCAT", "FCDB");
  static final Symbol CAAR_SYM = Symbol.CAAR;

  public rename_tmpDKV60IC8_14() {
    this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
  }

  private rename_tmpDKV60IC8_14(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
