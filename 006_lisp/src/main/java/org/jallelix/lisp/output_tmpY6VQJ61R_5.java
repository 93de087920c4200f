/*
 * Implements MAKE-ROOT-CHUNK, which fills one chunk buffer with a header followed by hashes and
 * returns it as a chunk. F-META is called to produce the header, and the header's content size is
 * set to FILE-LEN. WRITE-HEADER writes the header into the buffer, and WRITE-HASHES-TO-BUF then
 * places every hash starting at offset *HEADER-SIZE*.
 */
package org.jallelix.lisp;

public final class output_tmpY6VQJ61R_5 extends CompiledPrimitive {
  static final Symbol HEADER_SIZE  = Lisp.internInPackage("*HEADER-SIZE*", "FCFS");
  static final Symbol MAKE_CHUNK_ARRAY  = Lisp.internInPackage("MAKE-CHUNK-ARRAY", "FCFS");
  static final Symbol HEADER_CONTENT_SIZE  = Lisp.internInPackage("HEADER-CONTENT-SIZE", "FCFS");
  static final Symbol WRITE_HEADER  = Lisp.internInPackage("WRITE-HEADER", "FCFS");
  static final Symbol SYM_DATA_KEY   = Lisp.internKeyword("DATA");
  
  static final Symbol POINTER_BYTES  = Lisp.internInPackage("*POINTER-BYTES*", "FCFS");
  static final Symbol LENGTH  = Symbol.LENGTH;
  static final Symbol WRITE_HASHES_TO_BUF  = Lisp.internInPackage("WRITE-HASHES-TO-BUF", "FCFS");
  static final Symbol MAKE_CHUNK      = Lisp.internInPackage("MAKE-CHUNK", "FCFS");
  static final Symbol SIZE_KEY      = Keyword.SIZE;
  static final LispInteger ZERO = Fixnum.constants[0];
  
  @Override
  public LispObject execute(LispObject hashes, LispObject file_len, LispObject f_meta) {
    LispThread _thread = LispThread.currentThread();  
    Symbol             makeChunkArray = MAKE_CHUNK_ARRAY;
    Symbol             dataKey        = SYM_DATA_KEY;
    Symbol             makeChunk      = MAKE_CHUNK;
    Symbol             sizeKey        = SIZE_KEY; 
    LispObject         arrayOfBytes = _thread.execute(makeChunkArray);
    // F-META is called with no arguments, and the header it returns is changed by the next call.
    LispObject         header = _thread.execute(f_meta);
    _thread._values = null;
    // (setf (header-content-size header) file-len)
    _thread.execute(HEADER_CONTENT_SIZE.getSymbolSetfFunctionOrDie(), file_len, header);
    _thread.execute(WRITE_HEADER, header, arrayOfBytes);
    _thread._values = null;
    // The arguments are the buffer, the hashes, the byte offset *HEADER-SIZE*, the first hash
    // index 0 and the hash count, so every hash is written.
    LispObject         hashesMetaWritten = _thread.execute(WRITE_HASHES_TO_BUF, arrayOfBytes, hashes, HEADER_SIZE.symbolValue(_thread), ZERO, _thread.execute(LENGTH, hashes));

    // The chunk size is the header plus one pointer per hash; with a 64-byte header, 3 hashes and
    // 32-byte pointers it is 64 + 3*32 = 160, and the data is whatever WRITE-HASHES-TO-BUF
    // returned.
    return _thread.execute(
      makeChunk, dataKey, hashesMetaWritten, sizeKey, 
      HEADER_SIZE.symbolValue(_thread)
        .add(_thread.execute(LENGTH, hashes).multiplyBy(POINTER_BYTES.symbolValue(_thread))));
  }
  
  
  public output_tmpY6VQJ61R_5() {
    super(Lisp.internInPackage("MAKE-ROOT-CHUNK", "FCFS"),
        Lisp.readObjectFromString("(HASHES FILE-LEN F-META)"));
  }
}
