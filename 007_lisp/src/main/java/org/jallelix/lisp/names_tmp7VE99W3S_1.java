/*
 * Constructs a REFERENCED-OBJ structure from the FCDB package. It accepts :REF-COUNT and :OBJ
 * keywords, each defaulting to NIL. It passes the structure name and then those two values, in
 * that order, to SYSTEM's MAKE-STRUCTURE and returns the result.
 */
package org.jallelix.lisp;

public final class names_tmp7VE99W3S_1 extends CompiledClosure
{

  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] va = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject refCount = va[0];
    LispObject obj = va[1];
	  // The argument order decides which value comes first in the MAKE-STRUCTURE call: ref-count
	  // before obj. Reordering changes where each value lands.
	  return thread.execute(MAKE_STRUCTURE, REFERENCED_OBJ, refCount, obj);
  }


	static final Symbol MAKE_STRUCTURE =
    Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");

	static final Symbol REFERENCED_OBJ =
    Lisp.internInPackage("REFERENCED-OBJ", "FCDB");

  public names_tmp7VE99W3S_1()
  {
    // There are no required or optional parameters, only the two keywords. A call with no
    // arguments therefore passes NIL for both values.
    this(new ArgumentListProcessor(null,
                               0,
                               new ArgumentListProcessor.OptionalParam[0],
                               new ArgumentListProcessor.KeywordParam[] {
			new ArgumentListProcessor.KeywordParam(false,
                         Lisp.NIL,
                         Lisp.internKeyword("REF-COUNT")),
			new ArgumentListProcessor.KeywordParam(false,
                         Lisp.NIL,
                         Lisp.internKeyword("OBJ"))
      },
                               true,
                               false,
                               null));
  }

  // The processor is bound to this function once the function exists.
  private names_tmp7VE99W3S_1(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
