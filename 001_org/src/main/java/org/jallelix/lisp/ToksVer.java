/*
 * Chooses a version from a token list: the second token parsed by ParseInt when it exists,
 * otherwise the current *ver* value. For example ("CLONE" "3") gives 3 and ("CLONE") gives *ver*.
 */
package org.jallelix.lisp;

public final class ToksVer extends CompiledPrimitive {
        static final Symbol VER = Lisp.internInPackage("*VER*", "FCDB");

 public final LispObject execute(LispObject toks) {
  LispThread thread = LispThread.currentThread();
  LispObject verb = toks.cadr();

  if (verb != Lisp.NIL)
   return
    ApiExec.PARSE_INT_FN.execute(verb);
  else
   return VER.symbolValue(thread);
 }

 public ToksVer() {
  super(Lisp.internInPackage("TOKS-VER", "FCDB"),
        Lisp.readObjectFromString("(TOKS)"));
 }
}
