/*
 * Registers the SETF expansion for RE-SCANNER-REGNUM. Executing it passes the name (SETF
 * RE-SCANNER-REGNUM) and a macs_tmpZQPUMQQ3_150 instance to SYSTEM's SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_149 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(
        SET_SOURCE_TRANSFORM, SETF_RE_SCANNER_REGNUM, SETF_TRANSFORM);
  }

  public macs_tmpZQPUMQQ3_149()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final LispObject SETF_TRANSFORM;

  static
  {
    // Built once at class initialization and reused for every registration.
    SETF_TRANSFORM = new macs_tmpZQPUMQQ3_150();
  }

  static final Symbol SET_SOURCE_TRANSFORM;

  static
  {
  SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM",
      "SYSTEM");
  }

  static final LispObject SETF_RE_SCANNER_REGNUM;

  static
  {
    SETF_RE_SCANNER_REGNUM = Lisp.readObjectFromString
      ("(SETF RE-SCANNER-REGNUM)");
  }

}
