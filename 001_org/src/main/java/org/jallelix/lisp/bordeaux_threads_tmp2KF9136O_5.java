/*
 * Returns T when closure slot 1 holds anything other than NIL, and NIL otherwise, so any non-NIL
 * object is reported as T.
 */
package org.jallelix.lisp;

public final class bordeaux_threads_tmp2KF9136O_5 extends
		CompiledClosure {

	public LispObject execute() {
		LispObject x = ctx[1].value;
		if(x != Lisp.NIL)
		{
			return Lisp.T;
		}else
		{
			return Lisp.NIL;
		}
	}

	public bordeaux_threads_tmp2KF9136O_5() {
		this(new ArgumentListProcessor(null, 0,
				new ArgumentListProcessor.OptionalParam[0],
				new ArgumentListProcessor.KeywordParam[0], false, false,null));
	}

	private bordeaux_threads_tmp2KF9136O_5(ArgumentListProcessor processor) {
		super(processor);
		processor.setFunction(this);
	}

}
