/*
 * Registers the transform held in a static field, an instance of jvm_13, as the source transform
 * for an interned JVM-package accessor symbol. The no-argument execute does this by calling
 * SYSTEM::SET-SOURCE-TRANSFORM with that symbol and the instance.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_12 extends CompiledPrimitive
{
    static final Symbol SET_SOURCE_TRANSFORM
            = internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

    static final Symbol ABCL_CLASS_FILE_ACCESS_FLAGS
            = internInPackage("ABCL-CLASS-FILE-ACCESS-FLAGS", "JVM");

    /**
     * Built once at class initialization and shared by every execute call.
     */
    static final LispObject ABCL_CLASS_FILE_ACCESS_FLAGS_READER_TRANSFORM
            = new jvm_13();

  public jvm_12()
  {
    super(NIL, NIL);
  }

  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // ### set-source-transform
    return thread.execute(SET_SOURCE_TRANSFORM,
                          ABCL_CLASS_FILE_ACCESS_FLAGS,
                          ABCL_CLASS_FILE_ACCESS_FLAGS_READER_TRANSFORM);

  }
}
