/*
 * Compiles FIND-CLASS forms for the JVM code generator. It receives the whole form, the target for
 * the result and the wanted representation. A quoted symbol from the CL package that already names
 * a class becomes a compile-time constant. Other one- or two-argument calls compile their operands
 * onto the stack and emit a static findClass call that takes an object and a boolean. Any other
 * argument count goes to the generic function-call compiler.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.NIL;

public final class P2FindClass extends CompiledPrimitive
{
  static final Symbol COMPILE_FUNCTION_CALL =
    Lisp.internInPackage("COMPILE-FUNCTION-CALL", "JVM");
  static final Symbol LOAD_SAVED_OPERANDS =
    Lisp.internInPackage("LOAD-SAVED-OPERANDS", "JVM");
  static final Symbol MAYBE_EMIT_CLEAR_VALUES =
    Lisp.internInPackage("MAYBE-EMIT-CLEAR-VALUES", "JVM");
  static final Symbol COMPILE_OPERAND =
    Lisp.internInPackage("COMPILE-OPERAND", "JVM");
  static final Symbol REGISTER =
    Lisp.internInPackage("*REGISTER*", "JVM");
  static final Symbol OPERAND_REPRESENTATIONS =
    Lisp.internInPackage("*OPERAND-REPRESENTATIONS*", "JVM");
  static final Symbol SAVED_OPERANDS =
    Lisp.internInPackage("*SAVED-OPERANDS*", "JVM");
  static final Symbol FIX_BOXING =
    Lisp.internInPackage("FIX-BOXING", "JVM");
  static final Symbol EMIT_MOVE_FROM_STACK =
    Lisp.internInPackage("EMIT-MOVE-FROM-STACK", "JVM");
  static final Symbol BOOLEAN_KEYWORD = Keyword.BOOLEAN;
  static final Symbol LISP_OBJECT_SYMBOL =
    Lisp.internInPackage("+LISP-OBJECT+", "JVM");
  static final AbstractString FIND_CLASS_METHOD = new SimpleString("findClass");
  static final Symbol LISP_CLASS_SYMBOL =
    Lisp.internInPackage("+LISP-CLASS+", "JVM");
  static final Symbol EMIT_INVOKESTATIC =
    Lisp.internInPackage("EMIT-INVOKESTATIC", "JVM");
  /**
   * Pushed as the int for findClass's boolean parameter in the one-argument path, as the Lisp
   * default for the error flag is true.
   */
  static final LispInteger ONE = Fixnum.constants[1];
  static final Symbol EMIT_PUSH_CONSTANT_INT =
    Lisp.internInPackage("EMIT-PUSH-CONSTANT-INT", "JVM");
  static final Symbol STACK = Lisp.internInPackage("STACK", "JVM");
  static final Symbol COMPILE_FORMS_AND_MAYBE_EMIT_CLEAR_VALUES =
    Lisp.internInPackage("COMPILE-FORMS-AND-MAYBE-EMIT-CLEAR-VALUES", "JVM");
  static final Symbol COMPILE_CONSTANT =
    Lisp.internInPackage("COMPILE-CONSTANT", "JVM");
  /**
   * Name of the package whose symbols qualify for the compile-time class lookup.
   */
  static final AbstractString PACKAGE_NAME = new SimpleString("CL");
  static final Symbol FIND_PACKAGE = Symbol.FIND_PACKAGE;
  static final Symbol SYMBOL_PACKAGE = Symbol.SYMBOL_PACKAGE;
  static final Symbol QUOTE = Symbol.QUOTE;
  static final Symbol LENGTH = Symbol.LENGTH;

    /**
     * Registered as P2-FIND-CLASS with the parameters (FORM TARGET REPRESENTATION), which arrive
     * as execute's first, second and third.
     */
    public P2FindClass()
    {
        super(Lisp.internInPackage("P2-FIND-CLASS", "JVM"),
              Lisp.readObjectFromString("(FORM TARGET REPRESENTATION)"));
    }

    @Override
    public final LispObject execute(LispObject first, LispObject second, LispObject third)
    {
        LispThread thread = LispThread.currentThread();
        LispObject obj1 = first.cdr();
        // LENGTH of the form's cdr counts the arguments, e.g. (find-class 'foo nil) gives 2; the
        // cast relies on the argument list being a proper list.
        int numArgs = ((Fixnum) LENGTH.execute(obj1)).value;
        LispObject arg1 = obj1.car();
        // Assigned inside the condition below only after every earlier test passes; findClass with
        // false returns NIL instead of signalling, so an undefined class drops through to the
        // runtime call.
        LispObject c;
        // A quoted standard CL symbol naming an existing class compiles to the class itself.
        if (1 <= numArgs && numArgs <= 2 && arg1 instanceof Cons &&
            ((Fixnum) LENGTH.execute(arg1)).value == 2 && arg1.car() == QUOTE &&
            arg1.cadr() instanceof Symbol && SYMBOL_PACKAGE.execute(arg1.cadr()) == FIND_PACKAGE.execute(PACKAGE_NAME) &&
            (c = LispClass.findClass(arg1.cadr(), false)) != NIL)
        {
          COMPILE_CONSTANT.execute(c, second, third);
          // Discards the multiple values the last Lisp call left on the thread, so they are not
          // mistaken for this function's values.
          thread._values = null;
          return NIL;
        }
        if (numArgs == 1)
        {
          // One argument: the form is compiled to the stack as an object, then 1 is pushed as the
          // true error flag for the boolean parameter.
          COMPILE_FORMS_AND_MAYBE_EMIT_CLEAR_VALUES.execute(arg1, STACK, NIL);
          EMIT_PUSH_CONSTANT_INT.execute(ONE);
          // Static call on the class named by +LISP-CLASS+, with argument types (object :boolean)
          // and an object result; FIX-BOXING then adapts that object to the requested
          // representation.
          EMIT_INVOKESTATIC.execute(LISP_CLASS_SYMBOL.getSymbolValue(),
                                    FIND_CLASS_METHOD,
                                    new Cons(LISP_OBJECT_SYMBOL.getSymbolValue(),
                                             new Cons(BOOLEAN_KEYWORD)),
                                    LISP_OBJECT_SYMBOL.getSymbolValue());
          FIX_BOXING.execute(third, NIL);
          thread._values = null;
          return EMIT_MOVE_FROM_STACK.execute(second, third);
        }
        if (numArgs == 2)
        {
          LispObject arg2 = obj1.cadr();
          // The specials are bound only while operands compile: saved operands and their
          // representations start empty, and *REGISTER* is rebound to its own value so that any
          // change made meanwhile is undone by the reset.
          SpecialBindingsMark mark = thread.markSpecialBindings();
          obj1 = NIL;
          thread.bindSpecial(SAVED_OPERANDS, obj1);
          obj1 = NIL;
          thread.bindSpecial(OPERAND_REPRESENTATIONS, obj1);
          obj1 = REGISTER.symbolValue(thread);
          thread.bindSpecial(REGISTER, obj1);
          COMPILE_OPERAND.execute(arg1, NIL);
          // The second argument is compiled straight into the :boolean representation that
          // findClass's second parameter expects.
          COMPILE_OPERAND.execute(arg2, BOOLEAN_KEYWORD);
          MAYBE_EMIT_CLEAR_VALUES.execute(arg1, arg2);
          thread._values = null;
          // Saved operands are loaded while the inner bindings still hold; resetting first would
          // leave LOAD-SAVED-OPERANDS with the outer lists.
          LOAD_SAVED_OPERANDS.execute();
          thread.resetSpecialBindings(mark);
          EMIT_INVOKESTATIC.execute(LISP_CLASS_SYMBOL.getSymbolValue(),
                                    FIND_CLASS_METHOD,
                                    new Cons(LISP_OBJECT_SYMBOL.getSymbolValue(),
                                             new Cons(BOOLEAN_KEYWORD)),
                                    LISP_OBJECT_SYMBOL.getSymbolValue());
          FIX_BOXING.execute(third, NIL);
          thread._values = null;
          return EMIT_MOVE_FROM_STACK.execute(second, third);
        }
        // No arguments, or three or more: compiled as an ordinary function call.
        return COMPILE_FUNCTION_CALL.execute(first, second, third);
    }
}
