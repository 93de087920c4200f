/*
 * CHARCLASS-NODE-CHARS returns the cadr, which the constructor fills with the EXPAND-CHAR-CLASS
 * result. It does not check the head.
 */
package org.jallelix.lisp;

public final class macs_tmpZQPUMQQ3_89 extends CompiledPrimitive
{

  @Override
  public final LispObject execute(LispObject node)
  {
    return node.cadr();
	}

  public macs_tmpZQPUMQQ3_89()
  {
    super(Lisp.internInPackage("CHARCLASS-NODE-CHARS", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(CHARCLASS-NODE)"));
  }
}
