/*
 * Constructor for the FCDB TABLE structure, taking the keywords :NAME, :FIELDS, :KEY and :KEYS.
 * execute runs the raw arguments through the processor, which yields the four keyword values in
 * that order, each NIL when not supplied. It then passes them with TABLE to MAKE-STRUCTURE. For
 * example, (:KEYS k :NAME n) gives n, NIL, NIL, k.
 */
package org.jallelix.lisp;

// ============================================================================
// Constructor for FCDB::TABLE: (&key name fields key keys)
// ============================================================================

public final class catalogue_tmpHJ1Y8CWK_23 extends CompiledClosure
{
  static final Symbol MAKE_STRUCTURE =
    Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");
  static final Symbol TABLE =
    Lisp.internInPackage("TABLE", "FCDB");
  @Override
  public final LispObject execute(LispObject[] args)
  {
    // The indices 0 to 3 below depend on the order of the keywords array in
    // makeArgumentListProcessor; reordering one without the other swaps slot values.
    args = processArgs(args, null);
    return LispThread.currentThread().execute(MAKE_STRUCTURE, TABLE,
                                              args[0], args[1], args[2], args[3]);
  }
  public catalogue_tmpHJ1Y8CWK_23()
  {
    this(makeArgumentListProcessor());
  }
  private catalogue_tmpHJ1Y8CWK_23(ArgumentListProcessor processor)
  {
    super(processor);
    // The back link is set after super has taken the processor, because this cannot be referenced
    // in the argument to the delegating constructor call.
    processor.setFunction(this);
  }
  private static ArgumentListProcessor makeArgumentListProcessor()
  {
    ArgumentListProcessor.OptionalParam[] optionals = {};
    ArgumentListProcessor.KeywordParam[] keywords =
      { new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("NAME")),
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("FIELDS")),
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("KEY")),
        new ArgumentListProcessor.KeywordParam(false, Lisp.NIL, Lisp.internKeyword("KEYS")),};
    return new ArgumentListProcessor(null, 0, optionals, keywords, true, false, null);
  }
}
