/*
 * Runs a recursive entry function through an FC I/O stream. It curries DIRENT-REC1's function with
 * the first argument and the optional third argument, which defaults to NIL. It then hands the
 * curried function and the second argument fc to CALL-WITH-FC-IO-STREAM and returns that call's
 * result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

public final class dir_tmp9GRPL217_50 extends CompiledClosure
{

  final static Symbol CALL_WITH_FC_IO_STREAM_SYM =
    internInPackage("CALL-WITH-FC-IO-STREAM", "FCFS");
  final static Symbol CURRY_SYM = internInPackage("CURRY", "FCFS");
  final static Symbol DIRENT_REC1_SYM =
    internInPackage("DIRENT-REC1", "FCFS");

  @Override
  public LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    return callWithDirentRec(args[0], args[1], args[2],
                             LispThread.currentThread());
  }

  public dir_tmp9GRPL217_50()
  {
    // Two required parameters fill args[0] and args[1], and the single optional parameter fills
    // args[2], defaulting to NIL.
    this(new ArgumentListProcessor
           (null,
            2,
            new OptionalParam[] {
              new OptionalParam(false, NIL) },
            new KeywordParam[0], false, false, null));
  }

  private dir_tmp9GRPL217_50(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  private LispObject callWithDirentRec(LispObject fn_arg,
                                       LispObject fc, LispObject optional_arg,
                                       LispThread thread)
  {
    final Symbol curry_sym = CURRY_SYM;
    final Symbol dirent_rec1_sym = DIRENT_REC1_SYM;
    // The function is looked up on every call, so a redefinition of DIRENT-REC1 is picked up.
    LispObject rec_fn = dirent_rec1_sym.getSymbolFunctionOrDie();
    // fn_arg and optional_arg are fixed into the curried function before fc is supplied.
    LispObject curried = thread.execute(curry_sym, rec_fn, fn_arg, optional_arg);
    thread._values = null;
    return thread.execute(CALL_WITH_FC_IO_STREAM_SYM, curried, fc);
  }

}
