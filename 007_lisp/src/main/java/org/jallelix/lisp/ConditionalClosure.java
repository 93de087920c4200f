/*
 * A one-argument closure that calls the function in captured slot 0 on the argument. On a non-NIL
 * answer it returns slot 1's function applied to the same argument; otherwise it uses slot 2's
 * function.
 */
package org.jallelix.lisp;

// (lambda (var)
//   (cond ((funcall pred var) (funcall then var))
//         (else (funcall else var))))
public final class ConditionalClosure extends CompiledClosure
{
  
  @Override
public final LispObject execute(LispObject var) {	  final LispThread thread = LispThread.currentThread();;
{
ClosureBinding[] closureBindings=ctx;
LispObject temp1;
temp1=thread.execute(closureBindings[0].value,var);
 thread._values=null;
// A slot 2 holding NIL means there is no else function, and the closure then returns NIL without
// calling anything.
if(!(temp1==Lisp.NIL)) return thread.execute(closureBindings[1].value,var);
else if(!(closureBindings[2].value==Lisp.NIL)) return thread.execute(closureBindings[2].value,var);
else return Lisp.NIL;
            }
}
private static final ArgumentListProcessor ARG_LIST_PROCESSOR = 
	new ArgumentListProcessor(null, 1,
	new ArgumentListProcessor.OptionalParam[] {}, 
	new ArgumentListProcessor.KeywordParam[] {
	}, false, false, null);
public ConditionalClosure () {super ( ARG_LIST_PROCESSOR); 
	ARG_LIST_PROCESSOR.setFunction(this);
	}
}
