/*
 * Exports one directory entry as part of EXPORT-DIR's parallel map. It loads the entry's header by
 * hash and takes the type from the header's slot 0 and the name from the entry's slot 3. It builds
 * a relative pathname from that name and merges it onto the destination in closure slot 0. It then
 * recurses through EXPORT-REC-H, which lets nested directories repeat the EXPORT-DIR step.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_20 extends CompiledClosure
{
  @Override
  public final LispObject execute(LispObject ent)
  {
    final LispThread thread = LispThread.currentThread();
    final ClosureBinding[] ctx = super.ctx;
    final LispObject res;
    LispObject header;

    thread.execute(REQUIRE_TYPE_SYM, ent, DIRENT_SYM);
    header = thread.execute(LOAD_HEADER_SYM, ent.getSlotValue_0());
    thread._values = null;
    thread.execute(REQUIRE_TYPE_SYM, header, HEADER_SYM);
    final LispObject fileType = header.getSlotValue_0();

    // The check is repeated before each indexed slot read of the entry.
    thread.execute(REQUIRE_TYPE_SYM, ent, DIRENT_SYM);
    final LispObject lastFileComponent = ent.getSlotValue_3();

    thread.execute(REQUIRE_TYPE_SYM, ent, DIRENT_SYM);
    final LispObject entHash = ent.getSlotValue_0();

    // Relative pathname of this entry, merged onto the destination directory
    final LispObject mergePathProto;
    // With a destination of /out/, a DIR entry "b" becomes (:RELATIVE "b") and merges to /out/b/.
    // A FILE entry "x.txt" is used whole as the name and merges to /out/x.txt.
    if (fileType == DIR_SYM) {
      mergePathProto =
        thread.execute(MAKE_PATHNAME_SYM, DIRECTORY_KEYWORD,
                       new Cons(RELATIVE_KEYWORD,
                                new Cons(lastFileComponent)));
    } else {
      if (fileType == FILE_SYM) {
        mergePathProto =
          thread.execute(MAKE_PATHNAME_SYM, NAME_KEYWORD, lastFileComponent);
      } else {
        mergePathProto = Lisp.NIL;
      }
    }

    res = thread.execute(EXPORT_REC_H_SYM, entHash,
                         thread.execute(MERGE_PATHNAMES_SYM, mergePathProto,
                                        ctx[0].value),
                         fileType);

    return res;
  }

  public import_tmpX4TBNFK1_20() {
    // Exactly one required argument, the entry, with no optional or keyword parameters.
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0],
                                   false, false, null));
  }

  private import_tmpX4TBNFK1_20(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }

  private final static Symbol MERGE_PATHNAMES_SYM = Symbol.MERGE_PATHNAMES
    , MAKE_PATHNAME_SYM = Symbol.MAKE_PATHNAME
    , DIRECTORY_KEYWORD = Keyword.DIRECTORY
    , RELATIVE_KEYWORD = Keyword.RELATIVE
    , FILE_SYM = Lisp.internInPackage("FILE", "FCFS")
    , NAME_KEYWORD = Keyword.NAME;
  private final static Symbol DIR_SYM = Lisp.internInPackage("DIR", "FCFS")
    , REQUIRE_TYPE_SYM = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM")
    , LOAD_HEADER_SYM = Lisp.internInPackage("LOAD-HEADER", "FCFS")
    , DIRENT_SYM = Lisp.internInPackage("DIRENT", "FCFS")
    , HEADER_SYM = Lisp.internInPackage("HEADER", "FCFS");
  private final static Symbol EXPORT_REC_H_SYM
    = Lisp.internInPackage("EXPORT-REC-H", "FCFS");
}
