/*
 * Counts the entities reachable from root. It calls BFS with the resolved DIR-CONTENT-HASHES
 * function and a :TEST of (CONSTANTLY NIL), and returns the LENGTH of what BFS returns.
 */
package org.jallelix.lisp;

/**
 * returns the number of entries a breadth-first walk of dir-content-hashes finds from root
 */
public final class dir_tmp9GRPL217_96 extends CompiledPrimitive {
  static final Symbol BFS = Lisp.internInPackage("BFS", "FCFS");
  static LispObject DIR_CONTENT_HASHES_FUNCTION;
  static final LispObject DIR_CONTENT_HASHES_NAME = Lisp.readObjectFromString("DIR-CONTENT-HASHES");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol TEST = Keyword.TEST;
  static final Symbol CONSTANTLY = Symbol.CONSTANTLY;

  public dir_tmp9GRPL217_96() {
    super(Lisp.internInPackage("ENTITY-COUNT", "FCFS"),
          Lisp.readObjectFromString("(ROOT)"));
    // The function is looked up once, when an instance is built, and stored in a static field that
    // each new instance sets again. getSymbolFunctionOrDie fails if DIR-CONTENT-HASHES has no
    // function at that point, so it must be defined before this primitive is constructed.
    dir_tmp9GRPL217_96.DIR_CONTENT_HASHES_FUNCTION = ((Symbol) dir_tmp9GRPL217_96.DIR_CONTENT_HASHES_NAME).getSymbolFunctionOrDie().resolve();
  }

  @Override
  public final LispObject execute(LispObject root) {
    final LispThread thread = LispThread.currentThread();
    final LispObject found =
	     thread.execute(dir_tmp9GRPL217_96.BFS, root, dir_tmp9GRPL217_96.DIR_CONTENT_HASHES_FUNCTION, dir_tmp9GRPL217_96.TEST,
	     thread.execute(dir_tmp9GRPL217_96.CONSTANTLY, Lisp.NIL));
    thread._values = null;
    return thread.execute(
             dir_tmp9GRPL217_96.LENGTH,
	     found);
  }
}
