/*
 * Closure called by TRANSFORM-1 from parser2_tmpTDQRZPPP_80 with four arguments for each
 * unique-constraint node. It computes the constraint's column names without "VERSION_" and stores
 * them in a fresh binding 2. It then runs TRANSFORM-1 over TREE1 twice. The first pass uses
 * closure parser2_tmpTDQRZPPP_82 for (UNIQUE-SPECIFICATION 0), pushing that list onto binding 0.
 * The second pass uses parser2_tmpTDQRZPPP_83 for (UNIQUE-SPECIFICATION 1), pushing it onto
 * binding 1.
 */
package org.jallelix.lisp;

public final class parser2_tmpTDQRZPPP_81 extends CompiledClosure 
{
  final static LispObject UNIQUE_SPEC_0 = Lisp.readObjectFromString("(UNIQUE-SPECIFICATION 0)");

  final static LispObject UNIQUE_SPEC_1 = Lisp.readObjectFromString("(UNIQUE-SPECIFICATION 1)");

  /**
   * The callback instances are created once at class load; each call wraps them over its own copy
   * of the bindings.
   */
  static final LispObject SPEC_CLOSURE_1 = new parser2_tmpTDQRZPPP_83();
  final static LispObject SPEC_CLOSURE_0 = new parser2_tmpTDQRZPPP_82();

  final static Symbol TRANSFORM_1_SYM = Lisp.internInPackage("TRANSFORM-1", "FCDB");

  final static Symbol CONSTRAINT_COLUMN_NAMES_SYM = Lisp.internInPackage("CONSTRAINT-COLUMN-NAMES", "FCDB");

  final static Symbol TEST_KEY_SYM = Keyword.TEST;

  final static Symbol STRING_EQUAL_SYM = Symbol.STRING_EQUAL;

  final static AbstractString VERSION_PREFIX = new SimpleString("VERSION_");

  final static Symbol REMOVE_SYM = Symbol.REMOVE;



  public final LispObject execute (LispObject tree1, LispObject version,
                   LispObject pCols, LispObject cols)
                    { 
                    LispThread thread = LispThread.currentThread();
                      // copy the closure bindings; the third one is rebound here
                      ClosureBinding[] ctx;
                      // Copying the array lets binding 2 be replaced for this call alone. Bindings
                      // 0 and 1 stay the objects created in parser2_tmpTDQRZPPP_80, so pushes made
                      // below reach its result lists.
                      System.arraycopy(this.ctx, 0, ctx = new ClosureBinding[3], 0, 3);
                      // column names of the constraint, without "VERSION_"
                      Symbol remove = REMOVE_SYM;
                      AbstractString versionPref = VERSION_PREFIX;
                      Symbol constraintColumnNames = CONSTRAINT_COLUMN_NAMES_SYM;
                      LispObject constraintColumnNames1 = thread.execute(constraintColumnNames, pCols);
                      Symbol testKey = TEST_KEY_SYM;
                      Symbol stringEqual = STRING_EQUAL_SYM;

                      LispObject stringEqualFunc = stringEqual.getSymbolFunctionOrDie();
                      thread.clearValues();
                      // REMOVE drops every element matching "VERSION_" under the case-insensitive
                      // STRING-EQUAL test, so ("ID" "version_" "NAME") becomes ("ID" "NAME").
                      LispObject result = thread.execute(remove, versionPref, constraintColumnNames1,
                                              testKey, stringEqualFunc);
                      // A new binding is created rather than assigned, so closures made for an
                      // earlier node keep that node's name list.
                      ctx[2] = new ClosureBinding(result);
                      // push the names once per unique specification of each kind
                      Symbol transform1 = TRANSFORM_1_SYM;
                      LispObject uniqueSpec1 = UNIQUE_SPEC_0;
                      CompiledClosure lfun1 = (CompiledClosure)SPEC_CLOSURE_0;
                      ClosureBinding[] binds = new ClosureBinding[3];
                      // Each callback pushes the same list object, so one constraint's names
                      // appear once for every match in either pass.
                      System.arraycopy(ctx, 0, binds, 0, 3);
                      lfun1 = Lisp.makeCompiledClosure(lfun1, binds);
                      // Only the side effects of TRANSFORM-1 are used; its return value is
                      // discarded here and in the second pass.
                      thread.execute(transform1, tree1, uniqueSpec1, lfun1);
                      thread.clearValues();
                      Symbol transform2 = TRANSFORM_1_SYM;
                      LispObject uniqueSpec2 = UNIQUE_SPEC_1;
                      CompiledClosure lfun2 = (CompiledClosure)SPEC_CLOSURE_1;
                      binds = new ClosureBinding[3];
                      System.arraycopy(ctx, 0, binds, 0, 3);
                      lfun2 = Lisp.makeCompiledClosure(lfun2, binds);
                      thread.execute(transform2, tree1, uniqueSpec2, lfun2);
                      thread.clearValues();
                      // Returns the four arguments as the list (tree1 version pCols cols).
                      return new Cons(tree1,
                           new Cons(version,
                             new Cons(pCols,
                               new Cons(cols))));
                    }

  public parser2_tmpTDQRZPPP_81() {
      this(new ArgumentListProcessor(null, 4, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private parser2_tmpTDQRZPPP_81(ArgumentListProcessor processor) {
      super(processor);
      processor.setFunction(this);
  }
}
