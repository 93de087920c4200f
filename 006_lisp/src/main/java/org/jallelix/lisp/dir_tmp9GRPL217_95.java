/*
 * Collects the slot at index 0 of each entry returned by DIR-CONTENTS, keeping their order, after
 * checking that each entry is a DIRENT. A path that is not a directory gives NIL, because
 * DIR-CONTENTS returns NIL for it.
 */
package org.jallelix.lisp;

/**
 * list hash ids of files in a directory
 *   (root) -> list of hashes
 */
public final class dir_tmp9GRPL217_95 extends CompiledPrimitive {

  static final Symbol DIRENT = Lisp.internInPackage("DIRENT", "FCFS");
  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol DIR_CONTENTS = Lisp.internInPackage("DIR-CONTENTS", "FCFS");

  public dir_tmp9GRPL217_95() {
    super(Lisp.internInPackage("DIR-CONTENT-HASHES", "FCFS"),
          Lisp.readObjectFromString("(ROOT)"));
  }

  @Override
  public final LispObject execute(LispObject path) {
    final LispThread thread = LispThread.currentThread();
    LispObject rentries = thread.execute(DIR_CONTENTS, path);
    // The dummy head cell lets each value be appended at the tail curr in one step, and
    // result.cdr() drops it.
    LispObject result, curr = result = new Cons(Lisp.NIL);
    thread._values = null;
    while (true) {
      if (rentries == Lisp.NIL)  break;
      final LispObject entry = rentries.car();
      thread.execute(REQUIRE_TYPE, entry, dir_tmp9GRPL217_95.DIRENT);
      ((Cons) curr).setCdr(curr = new Cons(entry.getSlotValue_0()));
      rentries = rentries.cdr();
      if (Lisp.interrupted)  Lisp.handleInterrupt();
    }
    thread._values = null;
    return result.cdr();
  }
}
