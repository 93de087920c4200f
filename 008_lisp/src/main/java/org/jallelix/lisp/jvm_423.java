/*
 * Registers jvm_424 as the source transform under the list name (SETF CATCH-CHILDREN) through
 * SYSTEM::SET-SOURCE-TRANSFORM and returns that call's result.
 */
package org.jallelix.lisp;

// ### catch-children-setter-installer 
public final class jvm_423 extends CompiledPrimitive
{
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  
  /**
   * Read from text once, at class initialization, into a two-element list.
   */
  static final LispObject SETF_CATCH_CHILDREN_NAME = Lisp.readObjectFromString("(SETF CATCH-CHILDREN)");

  static final LispObject SOURCE_TRANSFORM = new jvm_424();

  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, SETF_CATCH_CHILDREN_NAME, SOURCE_TRANSFORM);
  }

  public jvm_423()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
