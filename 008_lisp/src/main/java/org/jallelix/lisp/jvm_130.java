/*
 * Registers a jvm_131 expander under the list name (SETF COMPILAND-NEXT-RESOURCE) through
 * SET-SOURCE-TRANSFORM and returns that call's result.
 */
package org.jallelix.lisp;

public final class jvm_130 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM =
        Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  static final LispObject TRANSFORM = new jvm_131();
  /**
   * Read from the string once at class initialization, so each execute call passes the same list
   * object.
   */
  static final LispObject SETF_COMPILAND_NEXT_RESOURCE =
      Lisp.readObjectFromString("(SETF COMPILAND-NEXT-RESOURCE)");

    public final LispObject execute()
    {
        final LispThread thread = LispThread.currentThread();
        return thread.execute(SET_SOURCE_TRANSFORM,
                              SETF_COMPILAND_NEXT_RESOURCE,
                              TRANSFORM);
    }

    public jvm_130()
    {
        super(Lisp.NIL, Lisp.NIL);
    }
}
