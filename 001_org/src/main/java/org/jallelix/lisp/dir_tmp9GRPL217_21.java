/*
 * Builds a DIRENT structure from four keyword arguments, :HASH, :DELETED, :NAMELEN and :NAME, each
 * of which defaults to NIL. execute passes the processed arguments to makeDirent in that same
 * order. makeDirent hands them, together with the DIRENT type symbol, to SYSTEM::MAKE-STRUCTURE
 * and returns the new structure.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

public final class dir_tmp9GRPL217_21 extends CompiledClosure
{

  final static Symbol MAKE_STRUCTURE_SYM =
    internInPackage("MAKE-STRUCTURE", "SYSTEM");
  final static Symbol DIRENT_SYM =
    internInPackage("DIRENT", "FCFS");

  @Override
  public LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    return makeDirent(args[0], args[1], args[2], args[3],
                      LispThread.currentThread());
  }

  public dir_tmp9GRPL217_21()
  {
    // The order of this keyword array fixes which args slot each value lands in (hash 0, deleted
    // 1, namelen 2, name 3), so reordering it would shift the structure's slots.
    this(new ArgumentListProcessor(null, 0,
                                   new OptionalParam[0],
                                   new KeywordParam[] {
                                     new KeywordParam(false, NIL, internKeyword("HASH")),
                                     new KeywordParam(false, NIL, internKeyword("DELETED")),
                                     new KeywordParam(false, NIL, internKeyword("NAMELEN")),
                                     new KeywordParam(false, NIL, internKeyword("NAME"))},
                                   true, false, null));
  }

  private dir_tmp9GRPL217_21(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  private LispObject makeDirent(LispObject hash,
                                LispObject deleted,
                                LispObject namelen,
                                LispObject name,
                                LispThread thread)
  {
    // Other code here reads the hash as slot 0, the deleted flag as slot 1 and the name as slot 3,
    // so this argument order must match.
    return thread.execute(MAKE_STRUCTURE_SYM, DIRENT_SYM,
                          hash, deleted, namelen, name);
  }

}
