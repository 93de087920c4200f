/*
 * A two-argument closure that checks whether a DIRENT's name in slot 3 is EQUALP to the name held
 * in its first context cell. It returns the DIRENT itself on a match and NIL otherwise.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

public final class dir_tmp9GRPL217_49 extends CompiledClosure
{

  final static Symbol EQUALP_SYM = Symbol.EQUALP;
  final static Symbol REQUIRE_TYPE_SYM =
    internInPackage("REQUIRE-TYPE", "SYSTEM");
  final static Symbol DIRENT_SYM =
    internInPackage("DIRENT", "FCFS");

  // 0: name

  @Override
  public LispObject execute(LispObject dirent, LispObject stream)
  {
    LispThread thread = LispThread.currentThread();
    final Symbol equalp_sym = EQUALP_SYM;
    // ctx[0] is the captured name; it is read on each call, so a change to that cell affects later
    // matches.
    LispObject match = ctx[0].value;
    final Symbol require_type_sym = REQUIRE_TYPE_SYM;
    final Symbol dirent_sym = DIRENT_SYM;
    thread.execute(require_type_sym, dirent, dirent_sym);
    // EQUALP compares strings without regard to case, so "Foo" matches "foo".
    match = thread.execute(equalp_sym, match, dirent.getSlotValue_3());
    // Returning the entry rather than T gives the caller the matching DIRENT directly.
    if (match != NIL)
      return dirent;
    else
      return NIL;
  }

  public dir_tmp9GRPL217_49()
  {
    this(new ArgumentListProcessor(null, 2,
                                   new OptionalParam[0],
                                   new KeywordParam[0], false, false, null));
  }

  private dir_tmp9GRPL217_49(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
