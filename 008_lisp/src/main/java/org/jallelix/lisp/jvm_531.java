/*
 * Works on a whole call form: execute counts the arguments after the operator with LENGTH and
 * either builds a new structure-access form or returns the form it got. Symbols and constants are
 * interned once in static fields and shared by every expansion.
 */
package org.jallelix.lisp;

// Source transform for BINDING-NODE-CHILDREN: expands into a STRUCTURE-REF
// of slot 1 of a BINDING-NODE.
public final class jvm_531
  extends CompiledPrimitive
{

  static final Symbol BINDING_NODE
    = Lisp.internInPackage("BINDING-NODE", "JVM");

  static final Symbol THE
    = Symbol.THE;

  static final Symbol STRUCTURE_REF
    = Lisp.internInPackage("STRUCTURE-REF", "SYSTEM");

  static final Symbol MAXIMUM_KEYWORD
    = Lisp.internKeyword("MAXIMUM");

  /**
   * Used both as the slot index in the expansion and as the required argument count.
   */
  static final LispInteger ONE
    = Fixnum.constants[1];

  static final Symbol MINIMUM_KEYWORD
    = Lisp.internKeyword("MINIMUM");

  static final LispObject INSTANCE_LAMBDA_LIST
    = Lisp.readObjectFromString("(SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEYWORD
    = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEYWORD
    = Lisp.internKeyword("ARGUMENT");

  static final Symbol BINDING_NODE_CHILDREN
    = Lisp.internInPackage("BINDING-NODE-CHILDREN", "JVM");

  static final Symbol NAME_KEYWORD
    = Keyword.NAME;

  static final Symbol DEFMACRO
    = Symbol.DEFMACRO;

  static final Symbol KIND_KEYWORD
    = Lisp.internKeyword("KIND");

  static final Symbol ARG_COUNT_ERROR
    = Lisp.internInPackage("ARG-COUNT-ERROR", "SYSTEM");

  static final Symbol LIST
    = Symbol.LIST;

  static final Symbol LENGTH
    = Symbol.LENGTH;

  @Override
  public LispObject execute(LispObject arg)
  {
    final LispThread thread = LispThread.currentThread();
    // For (BINDING-NODE-CHILDREN n) the cdr is (n), length 1, so the expansion runs; zero or two
    // arguments land here.
    if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 1) {
      // Wrong argument count: build the error description and leave the
      // form untransformed.
      thread.execute(LIST, new LispObject[] {
		       ARG_COUNT_ERROR, KIND_KEYWORD, DEFMACRO,
		       NAME_KEYWORD, BINDING_NODE_CHILDREN, ARGUMENT_KEYWORD,
		       arg.cdr(), LAMBDA_LIST_KEYWORD, INSTANCE_LAMBDA_LIST,
		       MINIMUM_KEYWORD, ONE, MAXIMUM_KEYWORD, ONE });
      // Drops the multiple values the LIST call left on the thread so they aren't read as this
      // return's values.
      thread._values = null;
      return arg;
    }
    else {
      final LispObject argument = arg.cadr();
      // Argument n yields (STRUCTURE-REF (THE BINDING-NODE n) 1).
      return Lisp.list(STRUCTURE_REF,
		       Lisp.list(THE, BINDING_NODE, argument), ONE);
    }
  }

  public jvm_531()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#284?)"));
  }

}
