/*
 * A closure that applies the function in captured slot 0 to all of its arguments while *READ-EVAL*
 * is dynamically bound to NIL, and returns that call's result. MakeWebReader builds it around the
 * function being wrapped.
 */
package org.jallelix.lisp;

// from:
//
// (lambda (&rest args)
//   (let ((*read-eval* nil))
//     (apply fn args)))
public final class WebReaderClosure extends CompiledClosure
{
  static final Symbol READ_EVAL = Symbol.READ_EVAL;
  static final Symbol APPLY = Symbol.APPLY;
  @Override
  public final LispObject execute(LispObject[] interpreted) {final LispObject[] compiled=processArgs(interpreted,null);	  final LispThread thread = LispThread.currentThread();;
{
ClosureBinding[] closureBindings=ctx;
LispObject temp1;
// The mark records where the special bindings stand, so resetSpecialBindings can restore the outer
// *READ-EVAL* after the call.
final SpecialBindingsMark temp2=thread.markSpecialBindings();;
 thread.bindSpecial(READ_EVAL,Lisp.NIL);
temp1=thread.execute(APPLY,closureBindings[0].value,compiled[0]);
 thread.resetSpecialBindings(temp2);
return temp1;
            }
}
private static final ArgumentListProcessor ARG_LIST_PROCESSOR = 
	new ArgumentListProcessor(null, 0,
	new ArgumentListProcessor.OptionalParam[] {}, 
	new ArgumentListProcessor.KeywordParam[] {
	}, false, false, Lisp.T);
public WebReaderClosure () {super ( ARG_LIST_PROCESSOR); 
	ARG_LIST_PROCESSOR.setFunction(this);
	}
}
