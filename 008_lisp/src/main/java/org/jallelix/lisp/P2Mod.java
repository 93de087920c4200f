/*
 * Compiles two-argument MOD forms for the JVM code generator and picks one of three emitted calls.
 * The choice depends on the operands' compile-time types and the requested representation. With
 * :int wanted and both operands fixnum-typed, both compile as ints and a static int mod leaves an
 * int that needs no boxing. When only the divisor is fixnum-typed, the dividend stays an object
 * and that object's MOD takes an int; otherwise both stay objects. Each path compiles its operands
 * under fresh operand bindings and moves the result to the target, while a wrong argument count
 * falls back to a plain call.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.NIL;

// Inline call to MOD.
public final class P2Mod extends CompiledPrimitive
{
  static final Symbol CHECK_ARG_COUNT =
    Lisp.internInPackage("CHECK-ARG-COUNT", "JVM");
  static final LispInteger TWO = Fixnum.constants[2];
  static final Symbol COMPILE_FUNCTION_CALL =
    Lisp.internInPackage("COMPILE-FUNCTION-CALL", "JVM");
  static final Symbol DERIVE_COMPILER_TYPE =
    Lisp.internInPackage("DERIVE-COMPILER-TYPE", "JVM");
  static final Symbol INT_KEYWORD = Keyword.INT;
  static final Symbol FIXNUM_TYPE_P =
    Lisp.internInPackage("FIXNUM-TYPE-P", "SYSTEM");
  static final Symbol SAVED_OPERANDS =
    Lisp.internInPackage("*SAVED-OPERANDS*", "JVM");
  static final Symbol OPERAND_REPRESENTATIONS =
    Lisp.internInPackage("*OPERAND-REPRESENTATIONS*", "JVM");
  static final Symbol REGISTER =
    Lisp.internInPackage("*REGISTER*", "JVM");
  static final Symbol COMPILE_OPERAND =
    Lisp.internInPackage("COMPILE-OPERAND", "JVM");
  static final Symbol MAYBE_EMIT_CLEAR_VALUES =
    Lisp.internInPackage("MAYBE-EMIT-CLEAR-VALUES", "JVM");
  static final Symbol LOAD_SAVED_OPERANDS =
    Lisp.internInPackage("LOAD-SAVED-OPERANDS", "JVM");
  static final Symbol EMIT_INVOKESTATIC =
    Lisp.internInPackage("EMIT-INVOKESTATIC", "JVM");
  static final Symbol LISP_SYMBOL = Lisp.internInPackage("+LISP+", "JVM");
  static final AbstractString MOD_NAME = new SimpleString("mod");
  /**
   * Argument types for the static int mod call.
   */
  static final LispObject OPERAND_TYPES_INT =
    Lisp.readObjectFromString("(:INT :INT)");
  static final Symbol EMIT_MOVE_FROM_STACK =
    Lisp.internInPackage("EMIT-MOVE-FROM-STACK", "JVM");
  static final Symbol EMIT_INVOKEVIRTUAL =
    Lisp.internInPackage("EMIT-INVOKEVIRTUAL", "JVM");
  static final Symbol LISP_OBJECT_SYMBOL =
    Lisp.internInPackage("+LISP-OBJECT+", "JVM");
  static final AbstractString MOD_NAME_UPPER = new SimpleString("MOD");
  static final LispObject RESULT_TYPES_INT = Lisp.readObjectFromString("(:INT)");
  static final Symbol FIX_BOXING = Lisp.internInPackage("FIX-BOXING", "JVM");
  static final Symbol LISP_OBJECT_ARG_TYPES =
    Lisp.internInPackage("LISP-OBJECT-ARG-TYPES", "JVM");
  static final LispInteger ONE = Fixnum.constants[1];

    public P2Mod()
    {
        super(Lisp.internInPackage("P2-MOD", "JVM"),
              Lisp.readObjectFromString("(FORM TARGET REPRESENTATION)"));
    }

    @Override
    public final LispObject execute(LispObject first, LispObject second, LispObject third)
    {
        LispThread thread = LispThread.currentThread();
        // CHECK-ARG-COUNT yields NIL unless the form has exactly two arguments; then a generic
        // call is emitted and NIL is returned.
        if (CHECK_ARG_COUNT.execute(first, TWO) == NIL)
        {
            COMPILE_FUNCTION_CALL.execute(first, second, third);
            thread._values = null;
            return NIL;
        }
        LispObject obj1 = first.cdr();
        LispObject arg1 = obj1.car();
        LispObject arg2 = obj1.cdr().car();
        // Types are derived before any code is emitted and decide the path. For example, in (mod x
        // 3) with x of unknown type, the divisor 3 is fixnum-typed, so the second path is taken
        // whatever the representation.
        LispObject obj2 = DERIVE_COMPILER_TYPE.execute(arg1);
        LispObject obj3 = DERIVE_COMPILER_TYPE.execute(arg2);
        thread._values = null;
        // All three tests must hold. With :int wanted but an untyped dividend, control falls to
        // the next branch, which still passes an int divisor but returns an object that FIX-BOXING
        // converts.
        if (third == INT_KEYWORD &&
            FIXNUM_TYPE_P.execute(obj2) != NIL &&
            FIXNUM_TYPE_P.execute(obj3) != NIL)
        {
            // Operands compile inside fresh bindings of the three specials, with *REGISTER*
            // keeping its current value; the bindings are dropped only after LOAD-SAVED-OPERANDS
            // has run, so it sees the lists just collected.
            SpecialBindingsMark mark = thread.markSpecialBindings();
            obj1 = NIL;
            thread.bindSpecial(SAVED_OPERANDS, obj1);
            obj1 = NIL;
            thread.bindSpecial(OPERAND_REPRESENTATIONS, obj1);
            obj1 = REGISTER.symbolValue(thread);
            thread.bindSpecial(REGISTER, obj1);
            COMPILE_OPERAND.execute(arg1, INT_KEYWORD);
            COMPILE_OPERAND.execute(arg2, INT_KEYWORD);
            MAYBE_EMIT_CLEAR_VALUES.execute(arg1, arg2);
            thread._values = null;
            LOAD_SAVED_OPERANDS.execute();
            thread.resetSpecialBindings(mark);
            // Static mod on the class named by +LISP+ with argument types (:INT :INT) and an :INT
            // result; no FIX-BOXING follows because the value already has the requested int
            // representation.
            EMIT_INVOKESTATIC
              .execute(LISP_SYMBOL.getSymbolValue(),
                       MOD_NAME,
                       OPERAND_TYPES_INT,
                       INT_KEYWORD);
            thread._values = null;
            return EMIT_MOVE_FROM_STACK.execute(second, third);
        }
        if (FIXNUM_TYPE_P.execute(obj3) != NIL)
        {
            SpecialBindingsMark mark = thread.markSpecialBindings();
            obj1 = NIL;
            thread.bindSpecial(SAVED_OPERANDS, obj1);
            obj1 = NIL;
            thread.bindSpecial(OPERAND_REPRESENTATIONS, obj1);
            obj1 = REGISTER.symbolValue(thread);
            thread.bindSpecial(REGISTER, obj1);
            COMPILE_OPERAND.execute(arg1, NIL);
            COMPILE_OPERAND.execute(arg2, INT_KEYWORD);
            MAYBE_EMIT_CLEAR_VALUES.execute(arg1, arg2);
            thread._values = null;
            LOAD_SAVED_OPERANDS.execute();
            thread.resetSpecialBindings(mark);
            // Virtual MOD on the dividend object with the argument list (:INT), matching the
            // divisor compiled as an int above; the object result is then adapted to the requested
            // representation.
            EMIT_INVOKEVIRTUAL.execute(LISP_OBJECT_SYMBOL.getSymbolValue(),
                                       MOD_NAME_UPPER,
                                       RESULT_TYPES_INT,
                                       LISP_OBJECT_SYMBOL.getSymbolValue());
            FIX_BOXING.execute(third, NIL);
            thread._values = null;
            return EMIT_MOVE_FROM_STACK.execute(second, third);
        }
        // Divisor not known to be a fixnum: both operands are compiled as objects.
        SpecialBindingsMark mark = thread.markSpecialBindings();
        obj1 = NIL;
        thread.bindSpecial(SAVED_OPERANDS, obj1);
        obj1 = NIL;
        thread.bindSpecial(OPERAND_REPRESENTATIONS, obj1);
        obj1 = REGISTER.symbolValue(thread);
        thread.bindSpecial(REGISTER, obj1);
        COMPILE_OPERAND.execute(arg1, NIL);
        COMPILE_OPERAND.execute(arg2, NIL);
        MAYBE_EMIT_CLEAR_VALUES.execute(arg1, arg2);
        thread._values = null;
        LOAD_SAVED_OPERANDS.execute();
        thread.resetSpecialBindings(mark);
        // LISP-OBJECT-ARG-TYPES with 1 builds the argument-type list for one object argument, the
        // divisor.
        EMIT_INVOKEVIRTUAL.execute(LISP_OBJECT_SYMBOL.getSymbolValue(),
                                   MOD_NAME_UPPER,
                                   LISP_OBJECT_ARG_TYPES.execute(ONE),
                                   LISP_OBJECT_SYMBOL.getSymbolValue());
        FIX_BOXING.execute(third, NIL);
        thread._values = null;
        return EMIT_MOVE_FROM_STACK.execute(second, third);
    }
}
