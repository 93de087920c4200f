/*
 * A closure that takes a function and any number of lists. It builds RANGE of the first list's
 * length and passes that index list, followed by the lists, to MAPPEND through APPLY. The function
 * therefore gets each index alongside the matching elements: for lists (a b) the call is (MAPPEND
 * fn (0 1) (A B)).
 */
package org.jallelix.lisp;

// (lambda (fn &rest lists)
//   (apply #'mappend fn (range (length (car lists))) lists))
public final class RangeMappend extends CompiledClosure
{
  static final LispObject MAPPEND_NAME = Lisp.readObjectFromString("MAPPEND");
  static final Symbol RANGE
    = Lisp.internInPackage("RANGE", "FCDB");
  static final Symbol APPLY = Symbol.APPLY;
  static final Symbol LENGTH = Symbol.LENGTH;
  static LispObject MAPPEND_FN;
  @Override
public final LispObject execute(LispObject[] interpreted) {	final LispObject[] compiled=processArgs(interpreted,null);	  final LispThread thread = LispThread.currentThread();;
{
LispObject temp2;
LispObject temp3;
LispObject temp1;
temp3=compiled[1];
 temp1=APPLY;
temp2=MAPPEND_FN;
LispObject temp5;
LispObject temp6;
LispObject temp7;
temp6=compiled[0];
 temp7=RANGE;
temp5 = thread.execute(LENGTH,temp3.car());
 thread._values=null;
thread._values=null;
temp5=thread.execute(temp7,temp5);
 thread._values=null;
temp5=new Cons(temp5,temp3);
thread._values=null;
return thread.execute(temp1,temp2,temp6,temp5);
          }
}
private static final ArgumentListProcessor ARG_LIST_PROCESSOR = 
	new ArgumentListProcessor(null, 1,
	new ArgumentListProcessor.OptionalParam[] {}, 
	new ArgumentListProcessor.KeywordParam[] {
	}, false, false, Lisp.T);
public RangeMappend () {super ( ARG_LIST_PROCESSOR); 
	ARG_LIST_PROCESSOR.setFunction(this);
	// MAPPEND is resolved when an instance is constructed, and the shared static field is
	// overwritten by each new instance.
	MAPPEND_FN = ((Symbol)MAPPEND_NAME).getSymbolFunctionOrDie().resolve();
	}
}
