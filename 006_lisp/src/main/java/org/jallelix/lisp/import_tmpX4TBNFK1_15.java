/*
 * LAST-COMPONENT gives the final name in a path. For a directory it returns the last directory
 * component, so /a/b/ gives "b". For a file it returns the name joined to a dot and the type, so
 * /a/b/x.txt gives "x.txt". Any other FILE-TYPE result gives NIL.
 */
package org.jallelix.lisp;

public final class import_tmpX4TBNFK1_15 extends CompiledPrimitive
{
  @Override
  public final LispObject execute(LispObject path)
  {
    final LispThread thread = LispThread.currentThread();
    final LispObject res;
    LispObject fileType = thread.execute(FILE_TYPE_SYM, path);
    thread._values = null;
    if (fileType == DIR_SYM) {
      LispObject directory = thread.execute(PATHNAME_DIRECTORY_SYM, path);
      thread._values = null;
      // For a directory list of just (:ABSOLUTE), the cdr and LAST are NIL, and the car of NIL
      // gives NIL.
      res = thread.execute(LAST_SYM, directory.cdr()).car();
    } else if (fileType == FILE_SYM) {
        LispObject pathName = thread.execute(PATHNAME_NAME_SYM, path);
        final LispObject namePart;
        // A missing name becomes the empty string, so a pathname with only a type "txt" gives
        // ".txt".
        if (pathName != Lisp.NIL) {
          namePart = pathName;
        } else {
          namePart = EMPTY_STRING;
        }
        LispObject pathType = thread.execute(PATHNAME_TYPE_SYM, path),
          typePart;
        // The dot is added only when a type exists, so x with no type stays "x" and not "x.".
        if (pathType != Lisp.NIL) {
          typePart = thread.execute(STRCAT_SYM, DOT_STRING, pathType);
        } else {
          typePart = EMPTY_STRING;
        }
        thread._values = null;
        res = thread.execute(STRCAT_SYM, namePart, typePart);
    }
    else res = Lisp.NIL;


    return res;
  }

  public import_tmpX4TBNFK1_15() {
    super(Lisp.internInPackage("LAST-COMPONENT", "FCFS"), Lisp.readObjectFromString("(PATH)"));
  }
  private final static Symbol FILE_TYPE_SYM = Lisp.internInPackage("FILE-TYPE", "FCFS"), DIR_SYM = Lisp.internInPackage("DIR", "FCFS")
    , LAST_SYM = Symbol.LAST
    , PATHNAME_DIRECTORY_SYM = Symbol.PATHNAME_DIRECTORY, FILE_SYM = Lisp.internInPackage("FILE", "FCFS")
    , STRCAT_SYM = Lisp.internInPackage("STRCAT", "FCFS")
    , PATHNAME_NAME_SYM = Symbol.PATHNAME_NAME
    ;
  private final static AbstractString EMPTY_STRING = new SimpleString("");
  private final static Symbol PATHNAME_TYPE_SYM = Symbol.PATHNAME_TYPE;
  private final static AbstractString DOT_STRING = new SimpleString(".");
}
