/*
 * Compiles two-argument VECTOR-PUSH-EXTEND forms, (element vector), as a virtual call on the
 * vector object. Forms with any other argument count, such as one that also gives an extension
 * amount, go to the generic function-call compiler. Both operands compile as objects under fresh
 * operand bindings, and a swap puts the vector beneath the element so it becomes the receiver.
 * With a target, a method returning an object is called and its value moved there; without one,
 * the call is emitted with NIL as its return type.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.NIL;

// Inline call to VECTOR-PUSH-EXTEND.
public final class P2VectorPushExtend extends CompiledPrimitive
{
  static final Symbol SAVED_OPERANDS =
    Lisp.internInPackage("*SAVED-OPERANDS*", "JVM");
  static final Symbol OPERAND_REPRESENTATIONS =
    Lisp.internInPackage("*OPERAND-REPRESENTATIONS*", "JVM");
  static final Symbol REGISTER =
    Lisp.internInPackage("*REGISTER*", "JVM");
  static final Symbol COMPILE_OPERAND =
    Lisp.internInPackage("COMPILE-OPERAND", "JVM");
  static final Symbol LOAD_SAVED_OPERANDS =
    Lisp.internInPackage("LOAD-SAVED-OPERANDS", "JVM");
  static final Symbol MAYBE_EMIT_CLEAR_VALUES =
    Lisp.internInPackage("MAYBE-EMIT-CLEAR-VALUES", "JVM");
  static final Symbol EMIT_OPCODE =
    Lisp.internInPackage("%%EMIT", "JVM");
  static final LispInteger SWAP_OPCODE = Fixnum.constants[95];
  static final Symbol EMIT_INVOKEVIRTUAL =
    Lisp.internInPackage("EMIT-INVOKEVIRTUAL", "JVM");
  static final Symbol LISP_OBJECT_SYMBOL =
    Lisp.internInPackage("+LISP-OBJECT+", "JVM");
  static final Symbol LENGTH = Symbol.LENGTH;
  static final AbstractString VECTOR_PUSH_EXTEND_NAME =
    new SimpleString("VECTOR_PUSH_EXTEND");
  static final Symbol LISP_OBJECT_ARG_TYPES =
    Lisp.internInPackage("LISP-OBJECT-ARG-TYPES", "JVM");
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol FIX_BOXING = Lisp.internInPackage("FIX-BOXING", "JVM");
  static final Symbol EMIT_MOVE_FROM_STACK =
    Lisp.internInPackage("EMIT-MOVE-FROM-STACK", "JVM");
  static final AbstractString VECTOR_PUSH_EXTEND_METHOD =
    new SimpleString("vectorPushExtend");
  static final Symbol COMPILE_FUNCTION_CALL =
    Lisp.internInPackage("COMPILE-FUNCTION-CALL", "JVM");

    public P2VectorPushExtend()
    {
        super(Lisp.internInPackage("P2-VECTOR-PUSH-EXTEND", "JVM"),
              Lisp.readObjectFromString("(FORM TARGET REPRESENTATION)"));
    }

    @Override
    public final LispObject execute(LispObject first, LispObject second, LispObject third)
    {
        LispThread thread = LispThread.currentThread();
        LispObject obj1 = first.cdr();
        // The argument count decides between the inline path and a generic call; cadr is read
        // before the check but used only when there are exactly two arguments.
        int numArgs = ((Fixnum) LENGTH.execute(obj1)).value;
        LispObject arg1 = obj1.car();
        LispObject arg2 = obj1.cadr();
        if (numArgs == 2)
        {
            SpecialBindingsMark mark = thread.markSpecialBindings();
            obj1 = NIL;
            thread.bindSpecial(SAVED_OPERANDS, obj1);
            obj1 = NIL;
            thread.bindSpecial(OPERAND_REPRESENTATIONS, obj1);
            // *REGISTER* is rebound to its own current value so that any change made while the
            // operands compile is undone by the reset.
            obj1 = REGISTER.symbolValue(thread);
            thread.bindSpecial(REGISTER, obj1);
            COMPILE_OPERAND.execute(arg1, NIL);
            COMPILE_OPERAND.execute(arg2, NIL);
            thread._values = null;
            LOAD_SAVED_OPERANDS.execute();
            thread.resetSpecialBindings(mark);
            MAYBE_EMIT_CLEAR_VALUES.execute(arg1, arg2);
            // The element was pushed first, so the stack is [elt, vec] with vec on top; SWAP makes
            // it [vec, elt], leaving the vector as receiver and the element as the single
            // argument.
            EMIT_OPCODE.execute(SWAP_OPCODE);
            thread._values = null;
            // A non-NIL target means the value is wanted, so the object result is adapted to the
            // representation and moved there.
            if (second != NIL)
            {
              EMIT_INVOKEVIRTUAL
                .execute(LISP_OBJECT_SYMBOL.getSymbolValue(),
                       VECTOR_PUSH_EXTEND_NAME,
                       LISP_OBJECT_ARG_TYPES.execute(ONE),
                       LISP_OBJECT_SYMBOL.getSymbolValue());
              FIX_BOXING.execute(third, NIL);
              return EMIT_MOVE_FROM_STACK.execute(second, third);
            }
            // No target: the call is emitted with NIL as its return type, and whatever
            // EMIT-INVOKEVIRTUAL returns is returned with no move.
            return EMIT_INVOKEVIRTUAL
                     .execute(LISP_OBJECT_SYMBOL.getSymbolValue(),
                              VECTOR_PUSH_EXTEND_METHOD,
                              LISP_OBJECT_ARG_TYPES.execute(ONE),
                              NIL);
        }
        // Any argument count other than two.
        return COMPILE_FUNCTION_CALL.execute(first, second, third);
    }
}
