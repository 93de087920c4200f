/*
 * An unnamed zero-argument form that registers a source transform for the function name (SETF
 * HEADER-TYPE). It passes SYSTEM SET-SOURCE-TRANSFORM that name together with an instance of
 * chunk_tree_tmpCYTP5ZY5_7.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_6 extends CompiledPrimitive {
  public chunk_tree_tmpCYTP5ZY5_6() {
    super(Lisp.NIL, Lisp.NIL);
  }

  static final Symbol SET_SOURCE_TRANSFORM = Lisp.internInPackage("SET-SOURCE-TRANSFORM", "SYSTEM");

  static final LispObject SETF_HEADER_TYPE;

  static final LispObject SETF_HEADER_TYPE_FUNCTION;

  /**
   * The name list and the transform object are built once, when the class loads. Every call to
   * execute therefore registers the same pair.
   */
  static
  {
    SETF_HEADER_TYPE = Lisp.readObjectFromString("(SETF HEADER-TYPE)");



    SETF_HEADER_TYPE_FUNCTION = new chunk_tree_tmpCYTP5ZY5_7();
  }

  @Override
  public final LispObject execute() {
    LispThread thread = LispThread.currentThread();

    return thread.execute(SET_SOURCE_TRANSFORM, SETF_HEADER_TYPE, SETF_HEADER_TYPE_FUNCTION);
  }
}
