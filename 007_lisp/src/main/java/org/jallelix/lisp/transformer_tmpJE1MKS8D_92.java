/*
 * Closure run for each column constraint (NAME-DEFINITION CONSTRAINT ATTRIBUTES). When the third
 * element of CONSTRAINT's first element is 1, it builds a node whose column list is CONSTRAINT's
 * second element followed by a ( symbol, the column name from binding 1 and the tail , VERSION_ ).
 * It pushes that node onto binding 0 and returns NIL. Otherwise it returns the three parts as a
 * fresh list.
 */
package org.jallelix.lisp;

public final class transformer_tmpJE1MKS8D_92 extends CompiledClosure
{
  final static Symbol CADDAR_SYM = Symbol.CADDAR;

  final static Symbol BACKQ_APPEND_SYM =
    Lisp.internInPackage("BACKQ-APPEND", "SYSTEM");

  final static Symbol OPEN_PAREN_SYM = Lisp.internInPackage("(", "FCDB");

  final static LispObject CONSTRAINT_TAIL_OBJ =
    Lisp.readObjectFromString("(|,| VERSION_ |)|)");

  @Override
  public final LispObject execute(final LispObject nameDefinition, final LispObject constraint, final LispObject attributes)
  {
    final LispThread thread = LispThread.currentThread();

    LispObject result1;

    result1 = thread.execute(CADDAR_SYM, constraint);

    thread.clearValues();

    LispObject result = Lisp.NIL;

    // such a column constraint becomes a table constraint on (column, VERSION_)
    if (result1.isEqualTo(1))
      {
	// The cons built here points at the static tail itself rather than at a copy.
	result = new Cons(new Cons(nameDefinition,
				   new Cons(new Cons(constraint.car(),
						     new Cons(thread.execute(BACKQ_APPEND_SYM,
									     constraint.cadr(),
									     new Cons(OPEN_PAREN_SYM,
										      new Cons(ctx[1].value,
											       CONSTRAINT_TAIL_OBJ)))
								)
					     ),
					    new Cons(attributes)
					    )
				   ),
			  ctx[0].value);

	ctx[0].value = result; // update constraints
	return Lisp.NIL; // drop from three-part list
      }
    else
      {
	return new Cons(nameDefinition,
			new Cons(constraint, new Cons(attributes)));
      }
  }

  public transformer_tmpJE1MKS8D_92()
  {
    this(new ArgumentListProcessor(null, 3, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{}, false, false, null));
  }

  private transformer_tmpJE1MKS8D_92(final ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
