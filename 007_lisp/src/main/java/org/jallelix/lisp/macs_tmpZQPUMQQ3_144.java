/*
 * Registers the SETF expansion for RE-SCANNER-MODE. Executing it passes the name (SETF
 * RE-SCANNER-MODE) and a macs_tmpZQPUMQQ3_145 instance to SYSTEM's SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_144 extends CompiledPrimitive
{
  @Override
  public final LispObject execute()
  {
    return LispThread.currentThread().execute(
        SET_SOURCE_TRANSFORM, SETF_RE_SCANNER_MODE, SETF_TRANSFORM);
  }

  static final LispObject SETF_TRANSFORM;

  public macs_tmpZQPUMQQ3_144()
  {
    super(Lisp.NIL, Lisp.NIL);
  }

  static
  {
    // Built once when the class loads, so every execute call registers the same transform object.
    SETF_TRANSFORM = new macs_tmpZQPUMQQ3_145();
  }

  static final Symbol SET_SOURCE_TRANSFORM;

  static
  {
  SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM",
        "SYSTEM");
  }

  static final LispObject SETF_RE_SCANNER_MODE;

  static
  {
    SETF_RE_SCANNER_MODE = Lisp.readObjectFromString("(SETF RE-SCANNER-MODE)");
  }
}
