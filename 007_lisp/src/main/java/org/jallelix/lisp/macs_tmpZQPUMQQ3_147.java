/*
 * Registers macs_tmpZQPUMQQ3_148 as the source transform for RE-SCANNER-REGNUM through SYSTEM's
 * SET-SOURCE-TRANSFORM. This lets calls to that reader be rewritten into inline slot access. The
 * transform object is built once when the class loads.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_147 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(
        SET_SOURCE_TRANSFORM, RE_SCANNER_REGNUM, GETTER_TRANSFORM);
  }

  static final LispObject GETTER_TRANSFORM;

  public macs_tmpZQPUMQQ3_147()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  static
  {
    GETTER_TRANSFORM = new macs_tmpZQPUMQQ3_148();
  }

  static final Symbol RE_SCANNER_REGNUM;

  static
  {
    RE_SCANNER_REGNUM = Lisp.internInPackage("RE-SCANNER-REGNUM",
            "LISPBUILDER-REGEX");
  }

  static final Symbol SET_SOURCE_TRANSFORM;

  static
  {
  SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM",
        "SYSTEM");
  }
}
