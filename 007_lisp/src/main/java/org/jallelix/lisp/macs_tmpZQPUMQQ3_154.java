/*
 * Registers the SETF expansion for RE-SCANNER-UNGOT-TOKEN. Executing it passes the name (SETF
 * RE-SCANNER-UNGOT-TOKEN) and a RescannerUngotTokenSetTransform instance to SYSTEM's
 * SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_154
  extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute
      (SET_SOURCE_TRANSFORM,
       SETF_RE_SCANNER_UNGOT_TOKEN,
       SETF_TRANSFORM);
  }

  public macs_tmpZQPUMQQ3_154()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final LispObject SETF_TRANSFORM;

  static
  {
    // Instantiated once during class initialization, so repeated execute calls register the same
    // object.
    SETF_TRANSFORM = new RescannerUngotTokenSetTransform();
  }

  static final Symbol SET_SOURCE_TRANSFORM;

  static
  {
  SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM",
        "SYSTEM");
  }

  static final LispObject SETF_RE_SCANNER_UNGOT_TOKEN;

  static
  {
    SETF_RE_SCANNER_UNGOT_TOKEN = Lisp.readObjectFromString
      ("(SETF RE-SCANNER-UNGOT-TOKEN)");
  }

}
