/*
 * Parses s with PARSE-INTEGER and :JUNK-ALLOWED T, so text without a leading integer yields NIL
 * instead of an error; for example "12x" gives 12.
 */
package org.jallelix.lisp;

public final class ParseInt extends CompiledPrimitive {
        static final Symbol PARSE_INTEGER    = Symbol.PARSE_INTEGER;
  static final Symbol JUNK_ALLOWED = Lisp.internKeyword("JUNK-ALLOWED");

 public final LispObject execute(LispObject s) {
  return LispThread.currentThread().execute(PARSE_INTEGER, s, JUNK_ALLOWED, Lisp.T);
 }

 public ParseInt() {
  super(Lisp.internInPackage("PARSE-INT", "FCDB"),
        Lisp.readObjectFromString("(S)"));
 }
}
