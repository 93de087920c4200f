/*
 * When run, registers the shared jvm_43 instance as the source transform for
 * JVM::ABCL-CLASS-FILE-ATTRIBUTES through SYSTEM::SET-SOURCE-TRANSFORM and returns that call's
 * result.
 */
package org.jallelix.lisp;

// ### abcl-class-file-attributes-transform-installer 
public final class jvm_42 extends CompiledPrimitive
{
  static final Symbol ABCL_CLASS_FILE_ATTRIBUTES_SYMBOL = Lisp.internInPackage("ABCL-CLASS-FILE-ATTRIBUTES", "JVM");

  static final Symbol SET_SOURCE_TRANSFORM_SYMBOL = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  /**
   * Built once at class initialization and reused on every run.
   */
  static final LispObject SOURCE_TRANSFORM = new jvm_43();

  @Override
  public final LispObject execute()
  {
    LispThread thread = LispThread.currentThread();
    return thread.execute(SET_SOURCE_TRANSFORM_SYMBOL, ABCL_CLASS_FILE_ATTRIBUTES_SYMBOL, SOURCE_TRANSFORM);
  }

  public jvm_42()
  {
    super(Lisp.NIL, Lisp.NIL);
  }
}
