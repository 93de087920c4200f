package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class ApiVersionedSql extends CompiledPrimitive {
  static final AbstractString PACKAGE_NAME = new SimpleString("FCDB");
  static final Symbol PACKAGE_VAR_SYM = Symbol._PACKAGE_;
  static final Symbol FIND_PACKAGE_SYM = Symbol.FIND_PACKAGE;
  static final Symbol LEAFP_SYM = internInPackage("LEAFP", "FCDB");
  static final Symbol TRANSFORM_SQL_SYM = internInPackage("TRANSFORM-SQL", "FCDB");
  static final Symbol CUR_CAT_SYM = internInPackage("CUR-CAT", "FCDB");

  @Override
public final LispObject execute(LispObject sql, LispObject ver) {
	LispThread thread = LispThread.currentThread();
    // bind *PACKAGE* to FCDB for the duration of the call
    SpecialBindingsMark mark = thread.markSpecialBindings();
    // FIND-PACKAGE runs before the binding, so it sees the caller's *PACKAGE*.
    LispObject p = thread.execute(FIND_PACKAGE_SYM,PACKAGE_NAME);
    thread.bindSpecial(PACKAGE_VAR_SYM,p);
    LispObject result;
    try {
    // A non-leaf version gives NIL and leaves the SQL untransformed.
    LispObject leafp = (thread.execute(LEAFP_SYM,ver));
    thread._values = null;
    if (leafp != NIL) {
    Symbol transformsqlsym = TRANSFORM_SQL_SYM;
    Symbol curcatsym = CUR_CAT_SYM;
    LispObject curcat = (thread.execute(curcatsym));
    thread._values = null;
    // If this call exits non-locally, the reset below still undoes the *PACKAGE* binding.
    result = (thread.execute(transformsqlsym,sql,curcat,ver));
    } else result = NIL;
    } finally {
    // Undoes the *PACKAGE* binding on every path so it does not leak to the caller.
    thread.resetSpecialBindings(mark);
    }
    return result;
  }

  public ApiVersionedSql() {
      super(internInPackage("API-VERSIONED-SQL","FCDB"),readObjectFromString("(SQL VERSION)"));
  }
}
