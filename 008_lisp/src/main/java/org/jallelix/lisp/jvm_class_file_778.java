/*
 * Registers a jvm_class_file_779 instance, created when this class initializes, as the source
 * transform for the setf name (SETF ENUM-VALUE-ANNOTATION-ELEMENT-TYPE) through
 * SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_class_file_778 extends
    CompiledPrimitive
{
  public final LispObject execute()
  {
    return
      LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                         SETF_TYPE, SETF_TRANSFORM);
  }
  
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  static final LispObject SETF_TYPE =
    Lisp.readObjectFromString("(SETF ENUM-VALUE-ANNOTATION-ELEMENT-TYPE)");
  
  static final LispObject SETF_TRANSFORM =
    new jvm_class_file_779();
  
  public jvm_class_file_778()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
