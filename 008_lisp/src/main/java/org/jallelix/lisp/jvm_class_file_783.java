/*
 * Registers a jvm_class_file_784 instance as the source transform for the setf name (SETF
 * ENUM-VALUE-ANNOTATION-ELEMENT-VALUE) through SYSTEM::SET-SOURCE-TRANSFORM, returning that call's
 * result.
 */
package org.jallelix.lisp;

public final class jvm_class_file_783 extends
    CompiledPrimitive
{
  public final LispObject execute()
  {
    return
      LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                         SETF_VALUE, SETF_TRANSFORM);
  }
  
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  static final LispObject SETF_VALUE =
    Lisp.readObjectFromString("(SETF ENUM-VALUE-ANNOTATION-ELEMENT-VALUE)");
  
  static final LispObject SETF_TRANSFORM =
    new jvm_class_file_784();
  
  public jvm_class_file_783()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
