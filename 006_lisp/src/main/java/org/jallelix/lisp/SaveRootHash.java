/*
 * Appends the bytes of HASH to the file named by *ROOT-PATH-NAME* merged against PHYSICAL-DIR,
 * creating the file when it is absent. It opens an (unsigned-byte 8) output stream, writes with
 * WRITE-SEQUENCE and closes the stream in a finally block. The close aborts unless the write
 * returned. execute simply delegates to the static save_root_hash.
 */
package org.jallelix.lisp;

// (defun save-root-hash (hash physical-dir)
//   (with-open-file (s (merge-pathnames *root-path-name* physical-dir)
// 	                :direction :output
// 	                :if-exists :append
// 	                :if-does-not-exist :create
// 	                :element-type '(unsigned-byte 8))
//     (write-sequence hash s)))
public final class SaveRootHash extends CompiledPrimitive
  {
  static final Symbol MERGE_PATHNAMES_FN = Symbol.MERGE_PATHNAMES;
  static final Symbol ROOT_PATH_NAME_SYM = Lisp.internInPackage("*ROOT-PATH-NAME*","FCFS");
  static final Symbol OPEN = Symbol.OPEN;
  static final Symbol DIRECTION = Keyword.DIRECTION;
  static final Symbol OUTPUT = Keyword.OUTPUT;
  static final Symbol IF_EXISTS = Keyword.IF_EXISTS;
  static final Symbol APPEND = Keyword.APPEND;
  static final Symbol IF_DOES_NOT_EXIST = Keyword.IF_DOES_NOT_EXIST;
  static final Symbol CREATE = Keyword.CREATE;
  static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;
  static final LispObject ELEMENT_TYPE_SPEC = Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");
  static final Symbol WRITE_SEQUENCE = Symbol.WRITE_SEQUENCE; 
  static final Symbol CLOSE = Symbol.CLOSE;
  static final Symbol ABORT = Keyword.ABORT;

  public final LispObject execute(LispObject hash, LispObject physical_dir){
    return save_root_hash(hash, physical_dir);
  }  

  public static LispObject save_root_hash(LispObject hash, LispObject physical_dir)
  {
    final LispThread thread = LispThread.currentThread();
    // The special variable is read for this thread, so a dynamic rebinding of *ROOT-PATH-NAME*
    // changes the target file.
    LispObject path =
      thread.execute(MERGE_PATHNAMES_FN,
                     ROOT_PATH_NAME_SYM.symbolValue(thread),
                     physical_dir);

    // :if-exists :append adds to an existing file instead of replacing it, so repeated calls
    // accumulate bytes in one file.
    LispObject stream =
      thread.execute(OPEN,
                     path,
                     DIRECTION, OUTPUT,
                     IF_EXISTS, APPEND,
                     IF_DOES_NOT_EXIST, CREATE,
                     ELEMENT_TYPE, ELEMENT_TYPE_SPEC);

    // Starts as T so that any throw out of WRITE-SEQUENCE closes the stream with :abort T; it
    // becomes NIL only after the write returns.
    LispObject abort = Lisp.T;

    // Records the special-binding stack so that the finally block can unwind any bindings made
    // inside the try.
    final SpecialBindingsMark mark1 = thread.markSpecialBindings();
    thread._values = null;
    try {
      thread._values = null;
      LispObject result =  thread.execute(WRITE_SEQUENCE,
                                          hash, stream);
      // WRITE-SEQUENCE's multiple values are saved and restored around the abort assignment so
      // that the caller still sees them.
      LispObject[] _values = thread._values;
      
      abort = Lisp.NIL;
      thread._values = _values;

      return result;
    }
    finally
      {
        // Saved here and restored after CLOSE, so CLOSE does not replace the values being
        // returned.
        LispObject[] _values = thread._values;
        
        thread.resetSpecialBindings(mark1);
        // Calls CLOSE only when OPEN returned a stream rather than NIL.
        if (stream != Lisp.NIL)
          thread.execute(CLOSE, stream, ABORT, abort);
        thread._values = _values;
      }
  }

  public SaveRootHash() {
    super(Lisp.internInPackage("SAVE-ROOT-HASH", "FCFS"), Lisp.readObjectFromString("(HASH PHYSICAL-DIR)"));
  }  
}
