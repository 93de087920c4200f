/*
 * Builds the list of names in a directory: it calls LS-L on the path, checks that each returned
 * entry is a DIRENT, and copies the entry's slot at index 3 into a new list in the same order.
 */
package org.jallelix.lisp;

/**
 * list file names in a directory
 *   (path-components) -> list of names
 */
public final class dir_tmp9GRPL217_83 extends CompiledPrimitive {

  static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol LS_L = Lisp.internInPackage("LS-L", "FCFS");

  public dir_tmp9GRPL217_83() {
    super(Lisp.internInPackage("LS", "FCFS"),
          Lisp.readObjectFromString("(ABS-PATH-COMPONENTS)"));
  }

  @Override
  public final LispObject execute(LispObject path) {
    final LispThread thread = LispThread.currentThread();
    LispObject rentries = thread.execute(LS_L, path);
    // The dummy head cell lets each name be appended at the tail curr in one step, and
    // result.cdr() drops it, so an empty listing gives NIL.
    LispObject result, curr = result = new Cons(Lisp.NIL);
    thread._values = null;
    while (true) {
      if (rentries == Lisp.NIL)  break;
      final LispObject entry = rentries.car();
      // A non-DIRENT entry stops here with a type error before its slot is read.
      thread.execute(REQUIRE_TYPE, entry, dir_tmp9GRPL217_83.DIRENT);
      ((Cons) curr).setCdr(curr = new Cons(entry.getSlotValue_3()));
      rentries = rentries.cdr();
      if (Lisp.interrupted)  Lisp.handleInterrupt();
    }
    thread._values = null;
    return result.cdr();
  }
}
