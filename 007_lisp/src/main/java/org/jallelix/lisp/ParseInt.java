/*
 * Lisp primitive FCDB::PARSE-INT, calling PARSE-INTEGER with :JUNK-ALLOWED T. A string with no
 * leading integer gives NIL instead of an error, and "12abc" gives 12.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

@SuppressWarnings("rawtypes")
public final class ParseInt extends CompiledPrimitive {
  static final Symbol PARSE_INTEGER_SYM = Symbol.PARSE_INTEGER;
  static final Symbol JUNK_ALLOWED_KEY = internKeyword("JUNK-ALLOWED");
 
  @Override
public final LispObject execute(LispObject s) {
   return LispThread.currentThread().execute(PARSE_INTEGER_SYM,s,JUNK_ALLOWED_KEY,T);
  }

  public ParseInt() {
      super(internInPackage("PARSE-INT","FCDB"),readObjectFromString("(S)"));
  }
}
