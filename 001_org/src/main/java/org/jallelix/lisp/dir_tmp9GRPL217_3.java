/*
 * Initializes the root hash of a chunks directory. It takes one optional argument naming the
 * directory and falls back to the current binding of *CHUNKS-DIR* when it is absent. It makes an
 * empty file by calling MAKE-EMPTY-FILE with T, then passes that file and the directory to
 * SET-ROOT-HASH and returns that call's result.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

public final class dir_tmp9GRPL217_3 extends CompiledClosure
{

  final static Symbol CHUNKS_DIR_SYM = internInPackage("*CHUNKS-DIR*",
                                                       "FCFS");
  final static Symbol SET_ROOT_HASH_SYM = internInPackage("SET-ROOT-HASH",
                                                          "FCFS");
  final static Symbol MAKE_EMPTY_FILE_SYM = internInPackage("MAKE-EMPTY-FILE",
                                                            "FCFS");

  @Override
  public LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    // args[0] is used only when args[1] is not NIL; otherwise this thread's dynamic value of
    // *CHUNKS-DIR* is read.
    return initRootHash(args[1] != NIL ? args[0] :
                        CHUNKS_DIR_SYM.symbolValue(thread), thread);
  }

  public dir_tmp9GRPL217_3()
  {
    this(new ArgumentListProcessor(null, 0,
                                   new OptionalParam[] {
                                     new OptionalParam(true, NIL) },
                                   new KeywordParam[0], false, false, null));
  }

  private dir_tmp9GRPL217_3(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

  private LispObject initRootHash(LispObject chunks_dir,
                                  LispThread thread)
  {
    final Symbol set_root_hash_sym = SET_ROOT_HASH_SYM;
    final Symbol make_empty_file_sym = MAKE_EMPTY_FILE_SYM;
    // The empty file must exist before it can be recorded as the root hash, so this call comes
    // first.
    LispObject empty_file = thread.execute(make_empty_file_sym, T);
    // Clears the thread's _values after the call so they do not carry over to the next one.
    thread._values = null;
    return thread.execute(set_root_hash_sym, empty_file, chunks_dir);
  }

}
