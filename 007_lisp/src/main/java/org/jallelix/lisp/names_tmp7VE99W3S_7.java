/*
 * Rewrites a form that sets REFERENCED-OBJ-REF-COUNT into a structure store. For arguments v and x
 * it returns (STRUCTURE-SET (THE REFERENCED-OBJ x) 0 v). The new value comes first and the object
 * second, in line with the lambda list (VALUE INSTANCE). The index 0 matches the one the reader
 * transform in names_tmp7VE99W3S_5 uses.
 */
package org.jallelix.lisp;

// ============================================================================
// referenced-obj-ref-count-setf-transform
// ============================================================================
public final class names_tmp7VE99W3S_7 extends CompiledPrimitive {
  // ### referenced-obj-ref-count-setf-transform
  public names_tmp7VE99W3S_7() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#4?)"));
  }

  // Lisp constants
  static final Symbol SYM_LENGTH = Symbol.LENGTH;
  static final LispInteger FIXNUM_2 = Fixnum.constants[2];
  static final Symbol SYM_LIST = Symbol.LIST;
  static final Symbol SYM_ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol SYM_KIND = Lisp.internKeyword("KIND");
  static final Symbol SYM_DEFMACRO = Symbol.DEFMACRO;
  static final Symbol SYM_NAME = Keyword.NAME;
  static final LispObject OBJ_SETF_REF_COUNT_NAME = Lisp.readObjectFromString("(SETF REFERENCED-OBJ-REF-COUNT)");
  static final Symbol SYM_ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol SYM_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject OBJ_VALUE_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");
  static final Symbol SYM_MINIMUM = Lisp.internKeyword("MINIMUM");
  static final Symbol SYM_MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol SYM_STRUCTURE_SET = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");
  static final Symbol SYM_THE = Symbol.THE;
  static final Symbol SYM_REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
  static final LispInteger FIXNUM_0 = Fixnum.constants[0];

  @Override
  public final LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();
    // On a wrong argument count the form is returned unchanged
    if (((Fixnum) thread.execute(SYM_LENGTH, form.cdr())).value != 2) {
      thread.execute(SYM_LIST, new LispObject[] { SYM_ARG_COUNT_ERROR, SYM_KIND, SYM_DEFMACRO, SYM_NAME, OBJ_SETF_REF_COUNT_NAME, SYM_ARGUMENT, form.cdr(), SYM_LAMBDA_LIST, OBJ_VALUE_INSTANCE_LAMBDA_LIST, SYM_MINIMUM, FIXNUM_2, SYM_MAXIMUM, FIXNUM_2 });
      thread._values = null;
      return form;
    }
    LispObject value = form.cadr();
    // Taking the cdr and then the cadr reaches the third element of the form, which is the object
    // being updated.
    LispObject instance = form.cdr().cadr();
    // For example, arguments 5 and obj give (system::structure-set (the referenced-obj obj) 0 5).
    // The value moves from the first argument position to the last.
    return new Cons(SYM_STRUCTURE_SET, new Cons(new Cons(SYM_THE, new Cons(SYM_REFERENCED_OBJ, new Cons(instance))), new Cons(FIXNUM_0, new Cons(value))));
  }
}
