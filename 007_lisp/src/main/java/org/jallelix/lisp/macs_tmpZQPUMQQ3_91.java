/*
 * Builds a special-class node: a two-element list holding the required kind argument. The list is
 * headed by NSPECCLASS when :NEGATED is non-NIL and by SPECCLASS otherwise. SPECCLASS-NODE-P,
 * SPECCLASS-NODE-NEGATED-P and SPECCLASS-NODE-CLASS read this shape back.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_91 extends CompiledClosure
{

  @Override
  public final LispObject execute(LispObject[] args)
  {
    LispObject[] va = processArgs(args, null);
    LispObject kind = va[0];
    // Any non-NIL keyword value counts as negated. Without :NEGATED, the default NIL gives a
    // SPECCLASS node.
    boolean negated = (va[1] != Lisp.NIL);

    // if negated return an NSPECCLASS otherwise a SPECCLASS
    return negated? 
      new Cons(NSPECCLASS, new Cons(kind)):
      new Cons(SPECCLASS, new Cons(kind));
  }

	static final Symbol SPECCLASS =
    Lisp.internInPackage("SPECCLASS", "LISPBUILDER-REGEX");

	static final Symbol NSPECCLASS =
    Lisp.internInPackage("NSPECCLASS", "LISPBUILDER-REGEX");

  public macs_tmpZQPUMQQ3_91()
  {
    // One required parameter, no optionals, and one :NEGATED keyword whose default is NIL.
    this(new ArgumentListProcessor(null,
                               1,
                               new ArgumentListProcessor.OptionalParam[0],
                               new ArgumentListProcessor.KeywordParam[] {
			new ArgumentListProcessor.KeywordParam(false,
                         Lisp.NIL,
                         Lisp.internKeyword("NEGATED"))
      },
                               true,
                               false,
                               null));
  }

  // The processor is bound to this function once the function exists.
  private macs_tmpZQPUMQQ3_91(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
