/*
 * Registers a jvm_class_file_777 instance, created at class initialization, as the source
 * transform for calls of JVM::ENUM-VALUE-ANNOTATION-ELEMENT-TYPE through
 * SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_class_file_776 extends
    CompiledPrimitive
{
  public final LispObject execute()
  {
    return
      LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                         TYPE_SYMBOL, READER_TRANSFORM);
  }
  
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  static final Symbol TYPE_SYMBOL =
    Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT-TYPE", "JVM");
  
  static final LispObject READER_TRANSFORM =
    new jvm_class_file_777();
  
  public jvm_class_file_776()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
