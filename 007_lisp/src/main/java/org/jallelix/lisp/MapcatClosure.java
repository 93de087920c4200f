/*
 * A closure that takes a function and any number of lists. It maps the function over the lists in
 * parallel with MAPCAR, then APPENDs the per-element results into one list. For LIST over (1 2)
 * and (a b), the mapping gives ((1 A) (2 B)) and the result is (1 A 2 B).
 */
package org.jallelix.lisp;

// (lambda (fn &rest lsts)
//   (apply #'append (apply #'mapcar fn lsts)))
public final class MapcatClosure extends CompiledClosure
{
  static final Symbol APPLY = Symbol.APPLY;
  static LispObject MAPCAR_FN;
  static LispObject APPEND_FN;
  @Override
public final LispObject execute(LispObject[] interpreted) {	final LispObject[] compiled=processArgs(interpreted,null);	  final LispThread thread = LispThread.currentThread();;
{
LispObject temp3;
LispObject temp1;
LispObject temp2;
temp3=APPEND_FN;
 temp1=APPLY;
// compiled[1] is the &rest list, so APPLY spreads it as MAPCAR's list arguments.
temp2= thread.execute(APPLY,MAPCAR_FN,compiled[0],compiled[1]);
 thread._values=null;
return thread.execute(temp1,temp3,temp2);
          }
}
private static final ArgumentListProcessor ARG_LIST_PROCESSOR = 
	new ArgumentListProcessor(null, 1,
	new ArgumentListProcessor.OptionalParam[] {}, 
	new ArgumentListProcessor.KeywordParam[] {
	}, false, false, Lisp.T);
public MapcatClosure () {super ( ARG_LIST_PROCESSOR); 
	ARG_LIST_PROCESSOR.setFunction(this);
	// Both functions are resolved only when an instance is constructed; until then the static
	// fields are null.
	APPEND_FN = Symbol.APPEND.getSymbolFunctionOrDie().resolve();
	MAPCAR_FN = Symbol.MAPCAR.getSymbolFunctionOrDie().resolve();
	}
}
