/*
 * Compiles one-argument ZEROP forms into a test that yields either a Lisp boolean object or a JVM
 * boolean, the two representations it accepts. A fixnum-typed argument compiles as an int and is
 * branched on directly. A long-typed argument is first compared with long zero. Any other argument
 * stays an object and a ZEROP method call is emitted. The fixnum and long paths each build a
 * two-way branch on fresh labels that pushes the true or false value and joins before the move to
 * the target.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.NIL;

public final class P2Zerop extends CompiledPrimitive
{
  static final Symbol FAILED_AVER_SYMBOL =
    Lisp.internInPackage("%FAILED-AVER", "SYSTEM");
  static final Symbol BOOLEAN_KEYWORD = Keyword.BOOLEAN;
  static final AbstractString TYPE_CHECK_MESSAGE =
    new SimpleString("(OR (NULL REPRESENTATION) (EQ REPRESENTATION BOOLEAN))");
  static final Symbol CHECK_ARG_COUNT =
    Lisp.internInPackage("CHECK-ARG-COUNT", "JVM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol COMPILE_FUNCTION_CALL =
    Lisp.internInPackage("COMPILE-FUNCTION-CALL", "JVM");
  static final Symbol DERIVE_COMPILER_TYPE =
    Lisp.internInPackage("DERIVE-COMPILER-TYPE", "JVM");
  static final Symbol FIXNUM_TYPE_P =
    Lisp.internInPackage("FIXNUM-TYPE-P", "SYSTEM");
  static final Symbol COMPILE_FORMS_AND_MAYBE_EMIT_CLEAR_VALUES =
    Lisp.internInPackage("COMPILE-FORMS-AND-MAYBE-EMIT-CLEAR-VALUES", "JVM");
  static final Symbol STACK = Lisp.internInPackage("STACK", "JVM");
  static final Symbol INT_KEYWORD = Keyword.INT;
  static final Symbol EMIT_OPCODE =
    Lisp.internInPackage("%%EMIT", "JVM");
  static final LispInteger IFNE_OPCODE = Fixnum.constants[154];
  static final LispInteger ICONST_1_OPCODE = Fixnum.constants[4];
  static final Symbol LISP_SYMBOL = Lisp.internInPackage("+LISP+", "JVM");
  static final AbstractString T_STRING = new SimpleString("T");
  static final Symbol LISP_SYMBOL_CLASS_SYMBOL =
    Lisp.internInPackage("+LISP-SYMBOL+", "JVM");
  static final Symbol POOL_ADD_FIELD_REF =
    Lisp.internInPackage("POOL-ADD-FIELD-REF", "JVM");
  static final Symbol POOL = Lisp.internInPackage("*POOL*", "JVM");
  static final Symbol EMIT = Lisp.internInPackage("%EMIT", "JVM");
  static final Symbol GETSTATIC = Lisp.internInPackage("GETSTATIC", "JVM");
  static final Symbol ERROR = Symbol.ERROR;
  static final Symbol TYPE_ERROR = Symbol.TYPE_ERROR;
  static final Symbol DATUM_KEYWORD = Keyword.DATUM;
  static final Symbol EXPECTED_TYPE_KEYWORD = Keyword.EXPECTED_TYPE;
  /**
   * Expected type reported when the representation is neither :BOOLEAN nor NIL.
   */
  static final LispObject BOOLEAN_MEMBER_TYPE =
    Lisp.readObjectFromString("(MEMBER NIL :BOOLEAN)");
  static final LispInteger GOTO_OPCODE = Fixnum.constants[167];
  static final Symbol LABEL = Lisp.internInPackage("LABEL", "JVM");
  static final LispInteger ICONST_0_OPCODE = Fixnum.constants[3];
  static final AbstractString NIL_STRING = new SimpleString("NIL");
  static final LispObject BOOLEAN_MEMBER_TYPE_ALT =
    Lisp.readObjectFromString("(MEMBER NIL :BOOLEAN)");
  static final Symbol EMIT_MOVE_FROM_STACK =
    Lisp.internInPackage("EMIT-MOVE-FROM-STACK", "JVM");
  static final Symbol JAVA_LONG_TYPE_P =
    Lisp.internInPackage("JAVA-LONG-TYPE-P", "SYSTEM");
  static final Symbol LONG_KEYWORD = Keyword.LONG;
  static final LispInteger LCONST_0_OPCODE = Fixnum.constants[9];
  static final LispInteger LONG_COMPARE_OPCODE = Fixnum.constants[148];
  static final Symbol EMIT_PUSH_TRUE =
    Lisp.internInPackage("EMIT-PUSH-TRUE", "JVM");
  static final Symbol EMIT_PUSH_FALSE =
    Lisp.internInPackage("EMIT-PUSH-FALSE", "JVM");
  static final Symbol EMIT_INVOKE_METHOD =
    Lisp.internInPackage("EMIT-INVOKE-METHOD", "JVM");
  static final AbstractString ZEROP_NAME = new SimpleString("ZEROP");

    /**
     * Registered as P2-ZEROP with the parameters (FORM TARGET REPRESENTATION), received as
     * execute's first, second and third.
     */
    public P2Zerop()
    {
        super(Lisp.internInPackage("P2-ZEROP", "JVM"),
              Lisp.readObjectFromString("(FORM TARGET REPRESENTATION)"));
    }

    @Override
    public final LispObject execute(LispObject first, LispObject second, LispObject third)
    {
        LispThread thread = LispThread.currentThread();
        // The representation must be NIL or :BOOLEAN; %FAILED-AVER receives the text of that
        // check.
        if (third != NIL && third != BOOLEAN_KEYWORD)
          FAILED_AVER_SYMBOL.execute(TYPE_CHECK_MESSAGE);
        // CHECK-ARG-COUNT yields NIL unless there is exactly one argument; such forms become a
        // generic call and NIL is returned.
        if (CHECK_ARG_COUNT.execute(first, ONE) == NIL)
        {
            COMPILE_FUNCTION_CALL.execute(first, second, third);
            thread._values = null;
            return NIL;
        }
        LispObject arg = first.cadr();
        LispObject obj1 = DERIVE_COMPILER_TYPE.execute(arg);
        thread._values = null;
        if (FIXNUM_TYPE_P.execute(obj1) != NIL)
        {
          COMPILE_FORMS_AND_MAYBE_EMIT_CLEAR_VALUES.execute(arg, STACK, INT_KEYWORD);
          thread._values = null;
          // Fresh gensym labels for each call keep jump targets distinct when several ZEROP forms
          // compile into one method.
          Symbol L1 = Lisp.gensym(thread);
          Symbol L2 = Lisp.gensym(thread);
          // IFNE jumps to L1 when the int is nonzero, so falling through means zero. For example,
          // 0 pushes the true value, while 7 jumps to the false value.
          EMIT_OPCODE.execute(IFNE_OPCODE, L1);
          if (third == BOOLEAN_KEYWORD)
            EMIT_OPCODE.execute(ICONST_1_OPCODE);
          else if (third == NIL)
          {
            // For an object result, a constant-pool reference to the static field T of the class
            // named by +LISP+, typed as +LISP-SYMBOL+, is added to *POOL* and loaded with
            // GETSTATIC.
            LispObject fieldRef =
              POOL_ADD_FIELD_REF.execute(POOL.symbolValue(thread),
                                         LISP_SYMBOL.getSymbolValue(),
                                         T_STRING,
                                         LISP_SYMBOL_CLASS_SYMBOL.getSymbolValue());
            thread._values = null;
            EMIT.execute(GETSTATIC, fieldRef);
          }
          else
            ERROR.execute(TYPE_ERROR,
                          DATUM_KEYWORD,
                          third,
                          EXPECTED_TYPE_KEYWORD,
                          BOOLEAN_MEMBER_TYPE);
          // Jumps over the false branch to the join label L2, so only one of the two values
          // reaches the stack.
          EMIT_OPCODE.execute(GOTO_OPCODE, L2);
          LABEL.execute(L1);
          if (third == BOOLEAN_KEYWORD)
            EMIT_OPCODE.execute(ICONST_0_OPCODE);
          else if (third == NIL)
          {
            // The false value for an object result is the static field NIL of the same class,
            // loaded the same way.
            LispObject fieldRef =
              POOL_ADD_FIELD_REF.execute(POOL.symbolValue(thread),
                                         LISP_SYMBOL.getSymbolValue(),
                                         NIL_STRING,
                                         LISP_SYMBOL_CLASS_SYMBOL.getSymbolValue());
            thread._values = null;
            EMIT.execute(GETSTATIC, fieldRef);
          }
          else
            ERROR.execute(TYPE_ERROR,
                          DATUM_KEYWORD,
                          third,
                          EXPECTED_TYPE_KEYWORD,
                          BOOLEAN_MEMBER_TYPE_ALT);
          // Join point: both branches arrive here with their value on the stack, ready to move to
          // the target.
          LABEL.execute(L2);
          return EMIT_MOVE_FROM_STACK.execute(second, third);
        }
        if (JAVA_LONG_TYPE_P.execute(obj1) != NIL)
        {
          COMPILE_FORMS_AND_MAYBE_EMIT_CLEAR_VALUES.execute(arg,
                                                            STACK,
                                                            LONG_KEYWORD);
          // LCONST_0 and LONG_COMPARE compare the long with zero and leave an int that is zero
          // only when the two are equal. For example, 5 leaves a nonzero int, so IFNE jumps to the
          // false branch.
          EMIT_OPCODE.execute(LCONST_0_OPCODE);
          EMIT_OPCODE.execute(LONG_COMPARE_OPCODE);
          thread._values = null;
          Symbol L1 = Lisp.gensym(thread);
          Symbol L2 = Lisp.gensym(thread);
          EMIT_OPCODE.execute(IFNE_OPCODE, L1);
          // Here the true and false values are pushed by helpers given the representation, rather
          // than emitted inline as in the fixnum path.
          EMIT_PUSH_TRUE.execute(third);
          EMIT_OPCODE.execute(GOTO_OPCODE, L2);
          LABEL.execute(L1);
          EMIT_PUSH_FALSE.execute(third);
          LABEL.execute(L2);
          return EMIT_MOVE_FROM_STACK.execute(second, third);
        }
        // Any other type: the argument is compiled as an object, and a ZEROP method call is
        // emitted with the target and representation; its result is returned without a move here.
        COMPILE_FORMS_AND_MAYBE_EMIT_CLEAR_VALUES.execute(arg, STACK, NIL);
        thread._values = null;
        return EMIT_INVOKE_METHOD.execute(ZEROP_NAME, second, third);
    }
}
