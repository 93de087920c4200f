/*
 * Closure body built by MakeDirentEditor over a test function and a modify function, called with a
 * dirent and a stream. When the test returns non-NIL, it moves the stream position back by the
 * dirent's length and copies the dirent. It then adds the modify function's result on the copy to
 * slot 4 of the stream's header, and writes the copy at the rewound position. When the test
 * returns NIL, it returns NIL and changes nothing.
 */
package org.jallelix.lisp;

public final class WriteDirentClosure extends CompiledClosure
{ 
  static final Symbol STREAM_FILE_POSITION = Lisp.internInPackage("STREAM-FILE-POSITION","TRIVIAL-GRAY-STREAMS");
  static final Symbol DIRENT_LENGTH = Lisp.internInPackage("DIRENT-LENGTH","FCFS");
  static final Symbol WRITE_DIRENT = Lisp.internInPackage("WRITE-DIRENT","FCFS");
  static final Symbol COPY_DIRENT = Lisp.internInPackage("COPY-DIRENT", "FCFS");
  static final Symbol SLOT_VALUE = Symbol.SLOT_VALUE;
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol HEADER_CHILDREN_TREE_SIZE_SETF = Lisp.internInPackage("HEADER-CHILDREN-TREE-SIZE", "FCFS");

  public final LispObject execute(LispObject dirent, LispObject stream){
    final LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx = this.ctx;
    // ctx[0] holds the test and ctx[1] the modify function, in the order MakeDirentEditor stores
    // them.
    LispObject res = thread.execute(ctx[0].value, dirent);
    thread._values = null;
    if (res != Lisp.NIL) {
      LispObject streampos = thread.execute(STREAM_FILE_POSITION, stream);
      LispObject direntlen = thread.execute(DIRENT_LENGTH, dirent);
      thread._values = null;
      // The stream is expected to sit just after the dirent: position 500 with length 40 rewinds
      // to 460, so the rewrite overlays the old entry.
      LispObject newstreampos = streampos.subtract(direntlen);
      Symbol setfstreamfilepos = STREAM_FILE_POSITION;
      thread.execute(setfstreamfilepos.getSymbolSetfFunctionOrDie(), newstreampos, stream);
      thread._values = null;
      
      Symbol writedirent = WRITE_DIRENT;
      // The modify function works on this copy, so its setf calls leave the original dirent object
      // unchanged.
      LispObject copydirent = thread.execute(COPY_DIRENT, dirent);
      thread._values = null;
     

      LispObject streamheader = thread.execute(SLOT_VALUE, stream, HEADER);
      thread.execute(REQUIRE_TYPE, streamheader, HEADER);
      LispObject headerchildrenlen = streamheader.getSlotValue(4);
      // The modify function must return a number, which is added as the change in tree size;
      // UpdateDirHashClosure returns a header size difference.
      LispObject newheaderchildrenlen = headerchildrenlen.add(thread.execute(ctx[1].value, copydirent));
      thread._values = null;
      
      thread.execute(HEADER_CHILDREN_TREE_SIZE_SETF.getSymbolSetfFunctionOrDie(), newheaderchildrenlen, streamheader);
      thread._values = null;
     
      // Writes the modified copy at the rewound position and returns WRITE-DIRENT's result.
      return thread.execute(writedirent, copydirent, stream); 
    } else
      return Lisp.NIL;    
  }

  public WriteDirentClosure() {
    // Two required arguments: the dirent and the stream.
    this(new ArgumentListProcessor(null,
                                   2,
                                   new ArgumentListProcessor.OptionalParam[] {},
                                   new ArgumentListProcessor.KeywordParam[] {},
                                   false,
                                   false,
                                   null));
  }

  private WriteDirentClosure(ArgumentListProcessor _alp) {
    super(_alp);
    _alp.setFunction(this);
  }  
}
