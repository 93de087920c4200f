package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

public final class dir_tmp9GRPL217_52 extends CompiledClosure
{

  final static Symbol READ_DIRENT_SYM = internInPackage("READ-DIRENT",
                                                        "FCFS");
  final static Symbol REQUIRE_TYPE_SYM = internInPackage("REQUIRE-TYPE",
                                                         "SYSTEM");
  final static Symbol DIRENT_SYM = internInPackage("DIRENT",
                                                   "FCFS");

  // 0: f
  // 1: stream
  // 2: buf

  @Override
  public LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    LispObject dirent = thread.execute(READ_DIRENT_SYM,
                                       ctx[1].value, ctx[2].value);
    thread._values = null;
    if (dirent != NIL)
      {
        thread.execute(REQUIRE_TYPE_SYM, dirent, DIRENT_SYM);
        final LispObject deleted = dirent.getSlotValue_1();
        LispObject not_deleted;
        if (deleted != NIL)
          not_deleted = NIL;
        else
          not_deleted = T;
        // Deleted entries are skipped
        LispObject result;
        if (not_deleted != NIL)
          result = thread.execute(ctx[0].value, dirent, ctx[1].value);
        else
          result = NIL;
        thread._values = null;
        if (result != NIL)
          return result;
        else
          return execute();
      }
    else
      return NIL;
  }

  public dir_tmp9GRPL217_52()
  {
    this(new ArgumentListProcessor(null, 0,
                                   new OptionalParam[0],
                                   new KeywordParam[0], false, false, null));
  }

  private dir_tmp9GRPL217_52(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
