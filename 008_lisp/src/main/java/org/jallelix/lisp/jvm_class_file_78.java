/*
 * Registers a jvm_class_file_79 instance as the source transform for the setf name (SETF
 * CONSTANT-CLASS-INDEX). Both the name, read from text once at class initialization, and the
 * transform are passed to SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_class_file_78 extends CompiledPrimitive
{
  public final LispObject execute()
  {
    return
      LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                         SETF_CONSTANT_CLASS_INDEX,
                                         SETF_TRANSFORM);
  }
  
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  static final LispObject SETF_CONSTANT_CLASS_INDEX =
    Lisp.readObjectFromString("(SETF CONSTANT-CLASS-INDEX)");
  
  static final LispObject SETF_TRANSFORM =
    new jvm_class_file_79();
  
  public jvm_class_file_78()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
