/*
 * Gives a path's hash id as a hex string: calls FC-NAMEI and, unless that returns NIL, converts
 * the returned byte array with BYTE-ARRAY-TO-HEX-STRING.
 */
package org.jallelix.lisp;

/**
 * path to hex id
 *   (path-components) -> id or nil
 *    convenience function
 */
public final class dir_tmp9GRPL217_87 extends CompiledPrimitive {

  static final Symbol FC_NAMEI = Lisp.internInPackage("FC-NAMEI", "FCFS");
  static final Symbol BYTE_ARRAY_TO_HEX_STRING = Lisp.internInPackage("BYTE-ARRAY-TO-HEX-STRING", "FCFS");

  public dir_tmp9GRPL217_87() {
    super(Lisp.internInPackage("FC-NAMEI-HEX", "FCFS"),
          Lisp.readObjectFromString("(ABS-PATH-COMPONENTS)"));
  }

  @Override
  public final LispObject execute(LispObject path) {
    final LispThread thread = LispThread.currentThread();
    final LispObject last = thread.execute(FC_NAMEI, path);
    thread._values = null;
    // FC-NAMEI returns NIL both for a missing path component and when its lock is not acquired,
    // and either case passes through as NIL.
    return last == Lisp.NIL
         ? Lisp.NIL
         : thread.execute(BYTE_ARRAY_TO_HEX_STRING, last);
  }
}
