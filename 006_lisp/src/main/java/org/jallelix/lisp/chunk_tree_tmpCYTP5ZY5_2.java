/*
 * Tests whether its single argument is of type HEADER and returns the typep result as is; any Lisp
 * object is accepted.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_2 extends CompiledPrimitive
{
  static final Symbol HEADER = Lisp.internInPackage("HEADER", "FCFS");
  
  // ### header-p
  public final LispObject execute(LispObject obj)
  {
    return obj.typep(HEADER);
  }
  
  public chunk_tree_tmpCYTP5ZY5_2()
  {
    super(Lisp.internInPackage("HEADER-P", "FCFS"),
        Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }
}
