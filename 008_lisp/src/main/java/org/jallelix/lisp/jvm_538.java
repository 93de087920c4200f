/*
 * Rewrites a two-argument setf form, value first and instance second, into a slot store; any other
 * argument count returns the form unchanged. Constants are interned once in static fields.
 */
package org.jallelix.lisp;

// Source transform for (SETF BINDING-NODE-COMPILAND): expands into a
// STRUCTURE-SET of slot 2 of a BINDING-NODE.
public final class jvm_538
  extends CompiledPrimitive
{

  static final Symbol BINDING_NODE
    = Lisp.internInPackage("BINDING-NODE", "JVM");

  static final Symbol THE
    = Symbol.THE;

  static final Symbol STRUCTURE_SET
    = Lisp.internInPackage("STRUCTURE-SET", "SYSTEM");

  static final Symbol MAXIMUM_KEYWORD
    = Lisp.internKeyword("MAXIMUM");

  /**
   * Serves both as the slot index in the expansion and as the required argument count; the two
   * uses only happen to share the number.
   */
  static final LispInteger TWO
    = Fixnum.constants[2];

  static final Symbol MINIMUM_KEYWORD
    = Lisp.internKeyword("MINIMUM");

  /**
   * Lambda list for the argument-count description, naming the value before the instance in the
   * order the expansion reads them.
   */
  static final LispObject VALUE_INSTANCE_LAMBDA_LIST
    = Lisp.readObjectFromString("(SYSTEM::VALUE SYSTEM::INSTANCE)");

  static final Symbol LAMBDA_LIST_KEYWORD
    = Lisp.internKeyword("LAMBDA-LIST");

  static final Symbol ARGUMENT_KEYWORD
    = Lisp.internKeyword("ARGUMENT");

  static final LispObject SETF_BINDING_NODE_COMPILAND
    = Lisp.readObjectFromString("(SETF BINDING-NODE-COMPILAND)");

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
    // For arguments v and n the cdr is (v n), length 2; one or three arguments land here.
    if (((Fixnum) thread.execute(LENGTH, arg.cdr())).value != 2) {
      // Wrong argument count: build the error description and leave the
      // form untransformed.
      thread.execute(LIST, new LispObject[] {
		       ARG_COUNT_ERROR, KIND_KEYWORD, DEFMACRO,
		       NAME_KEYWORD, SETF_BINDING_NODE_COMPILAND,
		       ARGUMENT_KEYWORD, arg.cdr(), LAMBDA_LIST_KEYWORD,
		       VALUE_INSTANCE_LAMBDA_LIST, MINIMUM_KEYWORD, TWO,
		       MAXIMUM_KEYWORD, TWO });
      // Drops the multiple values the LIST call left so they aren't read as this return's values.
      thread._values = null;
      return arg;
    }
    else {
      final LispObject value = arg.cadr();
      // The cdr is (v n), so its cadr is the instance n.
      final LispObject instance = arg.cdr().cadr();
      // Arguments v and n yield (STRUCTURE-SET (THE BINDING-NODE n) 2 v).
      return Lisp.list(STRUCTURE_SET,
		       Lisp.list(THE, BINDING_NODE, instance),
		       TWO, value);
    }
  }

  public jvm_538()
  {
    super(Lisp.NIL, Lisp.readObjectFromString("(#287?)"));
  }

}
