/*
 * Prints the captured separator and then ITEM to the captured stream, both with PRINC, and returns
 * the second PRINC's result. Slot 0 must hold the separator and slot 1 the stream, as PrSeparated
 * supplies them.
 */
package org.jallelix.lisp;

// from:
//
// (lambda (item)
//   (princ sep s)
//   (princ item s))
public final class PrSeparatedItem extends CompiledClosure
{
  static final Symbol PRINC = Symbol.PRINC;
  @Override
public final LispObject execute(LispObject item) {	  final LispThread thread = LispThread.currentThread();;
{
ClosureBinding[] closureBindings=ctx;
thread.execute(PRINC,closureBindings[0].value,closureBindings[1].value);
 thread._values=null;
return thread.execute(PRINC,item,closureBindings[1].value);
            }
}
private static final ArgumentListProcessor ARG_LIST_PROCESSOR = 
	new ArgumentListProcessor(null, 1,
	new ArgumentListProcessor.OptionalParam[] {}, 
	new ArgumentListProcessor.KeywordParam[] {
	}, false, false, null);
public PrSeparatedItem () {super ( ARG_LIST_PROCESSOR); 
	ARG_LIST_PROCESSOR.setFunction(this);
	}
}
