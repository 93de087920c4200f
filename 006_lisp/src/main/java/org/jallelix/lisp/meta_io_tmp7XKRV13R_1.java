/*
 * Runs F against the metadata stream of the file at PATH and saves any change as a new chunk. PATH
 * is resolved to directory entries under the recursive lock held in *DIR-LCK*. The chunk named by
 * LAST-HASH of those entries is then loaded and its header read, and the header's hash is passed
 * with F to CALL-WITH-FC-IO-STREAM. That call's two values are a new hash and the result that is
 * returned. A changed hash leads to saving a copy of the chunk with the updated header and, under
 * the lock again, updating the directory entries and root hash.
 */
package org.jallelix.lisp;

public final class meta_io_tmp7XKRV13R_1 extends CompiledPrimitive
{
  static final Symbol VOLUME_DIR = Lisp.internInPackage("*VOLUME-DIR*", "FCFS");
  static final Symbol UPDATE_DIRS = Lisp.internInPackage("UPDATE-DIRS", "FCFS");
  static final Symbol SET_ROOT_HASH = Lisp.internInPackage("SET-ROOT-HASH", "FCFS");
  static final Symbol SAVE_CHUNK = Lisp.internInPackage("SAVE-CHUNK", "FCFS");
  static final Symbol WRITE_HEADER = Lisp.internInPackage("WRITE-HEADER", "FCFS");
  static final Symbol HEADER_METADATA_POINTER =
    Lisp.internInPackage("HEADER-METADATA-POINTER", "FCFS");
  static final Symbol CHUNK_HASH = Lisp.internInPackage("CHUNK-HASH", "FCFS");
  static final Symbol COPY_CHUNK = Lisp.internInPackage("COPY-CHUNK", "FCFS");
  static final Symbol CALL_WITH_FC_IO_STREAM =
    Lisp.internInPackage("CALL-WITH-FC-IO-STREAM", "FCFS");
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  static final Symbol CHUNK = Lisp.internInPackage("CHUNK", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol READ_HEADER = Lisp.internInPackage("READ-HEADER", "FCFS");
  static final Symbol LAST_HASH = Lisp.internInPackage("LAST-HASH", "FCFS");
  static final Symbol LOAD_CHUNK = Lisp.internInPackage("LOAD-CHUNK", "FCFS");
  static final Symbol ACQUIRE_RECURSIVE_LOCK =
    Lisp.internInPackage("ACQUIRE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
  static final Symbol RELEASE_RECURSIVE_LOCK =
    Lisp.internInPackage("RELEASE-RECURSIVE-LOCK", "BORDEAUX-THREADS");
  static final Symbol PATH_TO_DIRENTS = Lisp.internInPackage("PATH-TO-DIRENTS", "FCFS");
  static final Symbol DIR_LCK = Lisp.internInPackage("*DIR-LCK*", "FCFS");


  // ### call/io/meta
  // (call/io/meta f path)
  public final LispObject execute(LispObject f, LispObject path)
  {
    final LispThread thread = LispThread.currentThread();


    // The acquire result gates the protected block: the lookup and the release run only when it is
    // non-NIL, and dirs otherwise stays NIL.
    LispObject lock_6761 = thread.execute(ACQUIRE_RECURSIVE_LOCK, DIR_LCK.symbolValue(thread));
    // Clearing _values after calls keeps a stale values array from being taken as a later call's
    // results, which the two-value check below relies on.
    thread._values = null;
    LispObject dirs = Lisp.NIL;
 
    if (lock_6761 != Lisp.NIL) {
     // unwind-protect

     thread._values = null;
     SpecialBindingsMark lock$mark$1 = thread.markSpecialBindings();
     try {
      dirs = thread.execute(PATH_TO_DIRENTS, path);
     } finally {
      // The finally block first undoes any special bindings made in the body, then releases the
      // lock, and finally restores the body's saved values so the release call's own values do not
      // replace them.
      LispObject[] lock$protect_values$6762 = thread._values;
      thread.resetSpecialBindings(lock$mark$1);

      thread.execute(RELEASE_RECURSIVE_LOCK, DIR_LCK.symbolValue(thread));
      thread._values = lock$protect_values$6762;
     }
    }
    thread._values = null;

    Symbol load_chunk_6763 = LOAD_CHUNK;
    LispObject last_hash_6764 = thread.execute(LAST_HASH, dirs);
    thread._values = null;
    LispObject chunk = thread.execute(load_chunk_6763, last_hash_6764);

    thread._values = null;
    Symbol read_header_6765 = READ_HEADER;
    // REQUIRE-TYPE guards each positional slot read; getSlotValue_2 takes the third slot by index.
    thread.execute(REQUIRE_TYPE, chunk, CHUNK);
    LispObject header = thread.execute(read_header_6765, chunk.getSlotValue_2());
    thread._values = null;

    thread.execute(REQUIRE_TYPE, header, HEADER);
    LispObject hash_6766 = header.getSlotValue_2();
    thread._values = null;
    LispObject [] multiple_value_0$0 = { null, null };
 
    LispObject fun_call$$2 = thread.execute(CALL_WITH_FC_IO_STREAM, f, hash_6766);
    // Exactly two values are collected; when the callee left fewer in _values, getValues supplies
    // both from the primary result.
    if ((thread._values == null) || (thread._values.length < 2)) {
     LispObject[] fun_call$values = thread.getValues(fun_call$$2, 2);
     multiple_value_0$0[0] = fun_call$values[0];
     multiple_value_0$0[1] = fun_call$values[1];
    } else {
     multiple_value_0$0[0] = thread._values[0];
     multiple_value_0$0[1] = thread._values[1];
    }
    LispObject new_hash = multiple_value_0$0[0];
    LispObject result = multiple_value_0$0[1];
    thread._values = null;
 
    // When EQUALP finds the hashes equal, nothing is written and result is returned unchanged.
    if (!new_hash.equalp(hash_6766)) {
      LispObject new_chunk = thread.execute(COPY_CHUNK, chunk);
      thread._values = null;

      Symbol nil_6767 = Lisp.NIL;
      // The copy's CHUNK-HASH is set to NIL before saving; the hash that goes into the directory
      // comes from SAVE-CHUNK's return value instead.
      thread.execute(CHUNK_HASH.getSymbolSetfFunctionOrDie(), nil_6767, new_chunk);
      thread._values = null;
      // The header object read from the original chunk is changed in place to point at the new
      // hash, then written into the copy's third slot.
      thread.execute(HEADER_METADATA_POINTER.getSymbolSetfFunctionOrDie(), new_hash, header);
 
      Symbol write_header_6768 = WRITE_HEADER;
      thread.execute(REQUIRE_TYPE, new_chunk, CHUNK);
      thread.execute(write_header_6768, header, new_chunk.getSlotValue_2());
      thread._values = null;
      LispObject hash = thread.execute(SAVE_CHUNK, new_chunk);
      thread._values = null;

      LispObject lock_6769 = thread.execute(ACQUIRE_RECURSIVE_LOCK, DIR_LCK.symbolValue(thread));
      thread._values = null;
 
      if (lock_6769 != Lisp.NIL) {
       // unwind-protect

       thread._values = null;
       SpecialBindingsMark lock$mark$7 = thread.markSpecialBindings();
       try {
        Symbol set_root_hah = SET_ROOT_HASH;
        Symbol update_dirs = UPDATE_DIRS;
        // Entries are resolved again under this lock rather than reusing dirs, so UPDATE-DIRS
        // works on the state seen while the lock is held.
        LispObject path_to_dirents = thread.execute(PATH_TO_DIRENTS, path);
        thread._values = null;
        LispObject new_dirs = thread.execute(update_dirs, path_to_dirents, hash);
        LispObject volume_dir = VOLUME_DIR.symbolValue(thread);
        thread._values = null;
        thread.execute(set_root_hah, new_dirs, volume_dir);
       } finally {
        LispObject[] lock$protect_values$6771 = thread._values;
        thread.resetSpecialBindings(lock$mark$7);

        thread.execute(RELEASE_RECURSIVE_LOCK, DIR_LCK.symbolValue(thread));
        thread._values = lock$protect_values$6771;
       }
      }
      thread._values = null;
     }

    thread._values = null;
    return result;
  };

  public meta_io_tmp7XKRV13R_1()
  {
    super(Lisp.internInPackage("CALL/IO/META", "FCFS"),
	  Lisp.readObjectFromString("(F PATH)"));
  }
}
