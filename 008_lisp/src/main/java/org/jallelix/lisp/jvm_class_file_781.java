/*
 * Registers a jvm_class_file_782 instance, built once at class initialization, as the source
 * transform for calls of JVM::ENUM-VALUE-ANNOTATION-ELEMENT-VALUE through
 * SYSTEM::SET-SOURCE-TRANSFORM.
 */
package org.jallelix.lisp;

public final class jvm_class_file_781 extends
    CompiledPrimitive
{
  public final LispObject execute()
  {
    return
      LispThread.currentThread().execute(SET_SOURCE_TRANSFORM_SYMBOL,
                                         VALUE_SYMBOL, READER_TRANSFORM);
  }
  
  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL =
    Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");
  
  static final Symbol VALUE_SYMBOL =
    Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT-VALUE", "JVM");
  
  static final LispObject READER_TRANSFORM =
    new jvm_class_file_782();
  
  public jvm_class_file_781()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
