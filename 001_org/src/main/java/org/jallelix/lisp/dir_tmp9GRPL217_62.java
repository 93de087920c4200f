/*
 * Defines REC, which walks a list of names starting from the DIRENT START. For each name it looks
 * the name up with FIND-DIRENT in START's slot 0 and recurses on the entry found. It returns the
 * list of entries visited, which ends with the last entry when the path is used up, or with NIL
 * when a name is not found.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class dir_tmp9GRPL217_62 extends CompiledPrimitive
{

  final static Symbol REQUIRE_TYPE_SYM = internInPackage("REQUIRE-TYPE",
                                                         "SYSTEM");
  final static Symbol DIRENT_SYM = internInPackage("DIRENT", "FCFS");
  final static Symbol FIND_DIRENT_SYM = internInPackage("FIND-DIRENT", "FCFS");

  @Override
  public LispObject execute(LispObject path1, LispObject start)
  {
    LispThread thread = LispThread.currentThread();
    LispObject found;
    // Example: path (a b), where a is found but b is not, gives (start a-entry NIL).
    if (path1 == NIL)
      return new Cons(start);
    else
      {
        final Symbol find_dirent_sym = FIND_DIRENT_SYM;
        final LispObject name_obj = path1.car();
        final Symbol require_type_sym = REQUIRE_TYPE_SYM;
        final Symbol dirent_sym = DIRENT_SYM;
        thread.execute(require_type_sym, start, dirent_sym);
        found = start.getSlotValue_0();
        found =
          thread.execute(find_dirent_sym, name_obj, found);
        thread._values = null;
        // A missing path component ends the list with NIL
        if (found != NIL)
          found = execute(path1.cdr(), found);
        else
          found = new Cons(NIL);
        return new Cons(start, found);
      }
  }

  public dir_tmp9GRPL217_62()
  {
    super(internInPackage("REC", "FCFS"),
          readObjectFromString("(PATH1 START)"));
  }

}
