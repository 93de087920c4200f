/*
 * Defines SORT-DIR, which rewrites a nonempty file so that its entries are in sorted order. It
 * rewinds FC-S to position 0, collects and sorts its DIRENTs, and writes them through
 * CALL-WITH-FC-OUTPUT-STREAM with a header copied from FC-S's HEADER slot. FC-S is then closed,
 * and the hash returned by the output call is stored into its ROOT-CHUNK-HASH slot and also
 * returned. A file whose length is not positive is left alone and NIL is returned. WRITE-DIRENTS
 * is resolved in the constructor and kept in a static field shared by all instances.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class dir_tmp9GRPL217_53 extends CompiledPrimitive
{

  final static Symbol FC_FILE_LENGTH_SYM = internInPackage("FC-FILE-LENGTH",
                                                           "FCFS");
  final static Symbol FILE_POSITION_SYM =
    internInPackage("STREAM-FILE-POSITION", "TRIVIAL-GRAY-STREAMS");
  final static LispInteger ZERO = Fixnum.constants[0];
  final static Symbol CALL_WITH_OUTPUT_STREAM_SYM =
    internInPackage("CALL-WITH-FC-OUTPUT-STREAM", "FCFS");
  final static Symbol CURRY_SYM = internInPackage("CURRY", "FCFS");
  /**
   * Assigned by the constructor, so execute depends on at least one instance having been built.
   */
  static LispObject WRITE_DIRENTS_FN;
  final static LispObject WRITE_DIRENTS_NAME =
    readObjectFromString("WRITE-DIRENTS");
  final static Symbol SORT_DIRENTS_SYM = internInPackage("SORT-DIRENTS", "FCFS");
  final static Symbol COLLECT_DIRENTS_SYM =
    internInPackage("COLLECT-DIRENTS", "FCFS");
  final static Symbol COPY_HEADER_SYM = internInPackage("COPY-HEADER", "FCFS");
  final static Symbol SLOT_VALUE_SYM = Symbol.SLOT_VALUE;
  final static Symbol HEADER_SYM = internInPackage("HEADER", "FCFS");
  final static Symbol CLOSE_SYM = Symbol.CLOSE;
  final static Symbol SET_SLOT_VALUE_SYM = internInPackage("%SET-SLOT-VALUE", "MOP");
  final static Symbol ROOT_CHUNK_HASH_SYM =
    internInPackage("ROOT-CHUNK-HASH", "FCFS");

  @Override
  public LispObject execute(LispObject fc_s)
  {
    LispThread thread = LispThread.currentThread();
    LispObject file_length;
    LispObject write_dirents_fn;
    LispObject sorted_dirents;
    LispObject dirent_writer;
    LispObject header_copier;
    final Symbol fc_file_length_sym = FC_FILE_LENGTH_SYM;
    file_length = thread.execute(fc_file_length_sym, fc_s);
    thread._values = null;
    // plusp is false for 0, so an empty file skips the whole rewrite.
    if (file_length.plusp())
      {
        // Position is set through the setf function of STREAM-FILE-POSITION, so COLLECT-DIRENTS
        // reads from the start of FC-S.
        final LispObject file_position_setf_fn = FILE_POSITION_SYM.getSymbolSetfFunctionOrDie();
        thread.execute(file_position_setf_fn, ZERO, fc_s);
        thread._values = null;
        final Symbol call_with_output_stream_sym = CALL_WITH_OUTPUT_STREAM_SYM;
        final Symbol curry_sym = CURRY_SYM;
        write_dirents_fn = WRITE_DIRENTS_FN;
        final Symbol sort_dirents_sym = SORT_DIRENTS_SYM;
        // The sorted list is fixed into dirent_writer by CURRY, so it must be collected and sorted
        // before the output call.
        final LispObject collect_dirent_obj =
          thread.execute(COLLECT_DIRENTS_SYM, fc_s);
        thread._values = null;
        sorted_dirents =
          thread.execute(sort_dirents_sym, collect_dirent_obj);
        thread._values = null;
        dirent_writer =
          thread.execute(curry_sym, write_dirents_fn, sorted_dirents);
        final LispObject copy_header_fn = COPY_HEADER_SYM.getSymbolFunctionOrDie();
        final Symbol slot_value_sym = SLOT_VALUE_SYM;
        final Symbol header_sym = HEADER_SYM;
        final LispObject header =
          thread.execute(slot_value_sym,
                         fc_s, header_sym);
        // The header is read from FC-S at this point and curried into COPY-HEADER for the output
        // side.
        header_copier =
          thread.execute(CURRY_SYM,
                         copy_header_fn,
                         header);
        thread._values = null;
        // Both curried functions go to CALL-WITH-FC-OUTPUT-STREAM, and its result is taken as the
        // new root chunk hash.
        final LispObject hash =
          thread.execute(call_with_output_stream_sym,
                         dirent_writer, header_copier);
        thread._values = null;
        final Symbol close_sym = CLOSE_SYM;
        // FC-S is closed before its slot is updated; the value of %SET-SLOT-VALUE is the
        // function's result.
        thread.execute(close_sym, fc_s);
        return thread.execute(SET_SLOT_VALUE_SYM,
                              fc_s, ROOT_CHUNK_HASH_SYM,
                              hash);
      }
    else
      return NIL;
  }

  public dir_tmp9GRPL217_53()
  {
    super(internInPackage("SORT-DIR", "FCFS"),
          readObjectFromString("(FC-S)"));
    WRITE_DIRENTS_FN = ((Symbol) WRITE_DIRENTS_NAME).getSymbolFunctionOrDie().resolve();
  }

}
