/*
 * Registers a jvm_class_file_774 instance, built once when this class initializes, as the source
 * transform for the setf name (SETF ENUM-VALUE-ANNOTATION-ELEMENT-WRITER) through
 * SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_class_file_773 extends
    CompiledPrimitive
{
  public final LispObject execute()
  {
    return
      LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                         SETF_WRITER, SETF_TRANSFORM);
  }
  
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  static final LispObject SETF_WRITER =
    Lisp.readObjectFromString("(SETF ENUM-VALUE-ANNOTATION-ELEMENT-WRITER)");
  
  static final LispObject SETF_TRANSFORM =
    new jvm_class_file_774();
  
  public jvm_class_file_773()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
