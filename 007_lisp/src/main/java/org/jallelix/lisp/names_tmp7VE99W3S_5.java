/*
 * Rewrites a whole REFERENCED-OBJ-REF-COUNT call form into a structure access. With one argument x
 * it returns a newly consed (STRUCTURE-REF (THE REFERENCED-OBJ x) 0). A call with any other number
 * of arguments is left as it was given.
 */
package org.jallelix.lisp;

// ============================================================================
// referenced-obj-ref-count-transform
// ============================================================================
public final class names_tmp7VE99W3S_5 extends CompiledPrimitive {
  // ### referenced-obj-ref-count-transform
  public names_tmp7VE99W3S_5() {
    super(Lisp.NIL, Lisp.readObjectFromString("(#3?)"));
  }

  // Lisp constants
  static final Symbol SYM_LENGTH = Symbol.LENGTH;
  static final LispInteger FIXNUM_1 = Fixnum.constants[1];
  static final Symbol SYM_LIST = Symbol.LIST;
  static final Symbol SYM_ARG_COUNT_ERROR = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");
  static final Symbol SYM_KIND = Lisp.internKeyword("KIND");
  static final Symbol SYM_DEFMACRO = Symbol.DEFMACRO;
  static final Symbol SYM_NAME = Keyword.NAME;
  static final Symbol SYM_REFERENCED_OBJ_REF_COUNT = Lisp.internInPackage("REFERENCED-OBJ-REF-COUNT", "FCDB");
  static final Symbol SYM_ARGUMENT = Lisp.internKeyword("ARGUMENT");
  static final Symbol SYM_LAMBDA_LIST = Lisp.internKeyword("LAMBDA-LIST");
  static final LispObject OBJ_INSTANCE_LAMBDA_LIST = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");
  static final Symbol SYM_MINIMUM = Lisp.internKeyword("MINIMUM");
  static final Symbol SYM_MAXIMUM = Lisp.internKeyword("MAXIMUM");
  static final Symbol SYM_STRUCTURE_REF = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");
  static final Symbol SYM_THE = Symbol.THE;
  static final Symbol SYM_REFERENCED_OBJ = Lisp.internInPackage("REFERENCED-OBJ", "FCDB");
  static final LispInteger FIXNUM_0 = Fixnum.constants[0];

  @Override
  public final LispObject execute(LispObject form) {
    LispThread thread = LispThread.currentThread();
    // On a wrong argument count the form is returned unchanged
    if (((Fixnum) thread.execute(SYM_LENGTH, form.cdr())).value != 1) {
      thread.execute(SYM_LIST, new LispObject[] { SYM_ARG_COUNT_ERROR, SYM_KIND, SYM_DEFMACRO, SYM_NAME, SYM_REFERENCED_OBJ_REF_COUNT, SYM_ARGUMENT, form.cdr(), SYM_LAMBDA_LIST, OBJ_INSTANCE_LAMBDA_LIST, SYM_MINIMUM, FIXNUM_1, SYM_MAXIMUM, FIXNUM_1 });
      thread._values = null;
      return form;
    }
    // The cadr is the sole argument and is placed in the new form unevaluated. An expression such
    // as (car y) is copied into the expansion as it stands.
    LispObject instance = form.cadr();
    // For example, (referenced-obj-ref-count obj) becomes (system::structure-ref (the
    // referenced-obj obj) 0). The index 0 is fixed, and THE declares the argument's type to the
    // compiler.
    return new Cons(SYM_STRUCTURE_REF, new Cons(new Cons(SYM_THE, new Cons(SYM_REFERENCED_OBJ, new Cons(instance))), new Cons(FIXNUM_0)));
  }
}
