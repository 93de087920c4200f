/*
 * Binds MAKE-STRING-NODE in LISPBUILDER-REGEX to a one-argument function, lambda list (STR), that
 * returns its argument unchanged.
 */
package org.jallelix.lisp;

public final class MakeStringNode extends CompiledPrimitive
{
  public MakeStringNode()
  {
    super(Lisp.internInPackage("MAKE-STRING-NODE", "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(STR)"));
  }

  @Override
  public LispObject execute(LispObject arg)
  {
    return arg;
  }
}
