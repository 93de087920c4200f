/*
 * Registers macs_tmpZQPUMQQ3_153 as the source transform for RE-SCANNER-UNGOT-TOKEN using SYSTEM's
 * SET-SOURCE-TRANSFORM, so calls can expand into inline slot reads. The transform instance is
 * created once when the class loads.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_152 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(
        SET_SOURCE_TRANSFORM, RE_SCANNER_UNGOT_TOKEN, GETTER_TRANSFORM);
  }

  static final LispObject GETTER_TRANSFORM;

  public macs_tmpZQPUMQQ3_152()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  static
  {
    GETTER_TRANSFORM = new macs_tmpZQPUMQQ3_153();
  }

  static final Symbol RE_SCANNER_UNGOT_TOKEN;

  static
  {
    RE_SCANNER_UNGOT_TOKEN = Lisp.internInPackage
      ("RE-SCANNER-UNGOT-TOKEN", "LISPBUILDER-REGEX");
  }

  static final Symbol SET_SOURCE_TRANSFORM;

  static
  {
  SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM",
        "SYSTEM");
  }
}
