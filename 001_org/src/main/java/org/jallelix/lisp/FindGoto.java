/*
 * Looks up a goto by its symbol among a kernel's gotos and returns whatever the system search
 * function returns. It checks that the symbol argument is a Symbol and requires kernel to be of
 * type KERNEL. It then reads slot 2 as the gotos, requires that value to be a list, and passes the
 * range from 0 to its length to the search, together with GOTO-SYMBOL's function.
 */
package org.jallelix.lisp;

public final class FindGoto extends CompiledPrimitive
{
  // ### find-goto
  @Override
  public LispObject execute(LispObject kernel, LispObject goto_symbol)
  {
    LispObject gotos;
    final LispThread thread = LispThread.currentThread();

    // A non-symbol returns the result of type_error at once, so in that case the kernel's type is
    // never checked and its slot is never read.
    if (goto_symbol instanceof Symbol)
      ;
    else
      return type_error(goto_symbol, Symbol.SYMBOL);

    thread.execute(REQUIRE_TYPE, kernel, KERNEL_TYPE);
    gotos = kernel.getSlotValue_2();
    thread.execute(REQUIRE_TYPE, gotos, LIST);

    if (gotos.listp())
      return thread.execute(LIST_FIND,
                            goto_symbol, gotos,
                            NIL,  NIL,  NIL,
                            ZERO,
                            thread.execute(LENGTH, gotos),
                            GOTO_SYMBOL.getSymbolFunctionOrDie());
    else
      return thread.execute(VECTOR_FIND,
                            goto_symbol, gotos,
                            NIL,  NIL,  NIL,
                            ZERO,
                            thread.execute(LENGTH, gotos),
                            GOTO_SYMBOL.getSymbolFunctionOrDie());
  }

  public FindGoto()
  {
    super(internInPackage("FIND-GOTO", "YACC"),
          readObjectFromString("(KERNEL SYMBOL)"));
  }
  static final Symbol REQUIRE_TYPE =
    internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol KERNEL_TYPE =
    internInPackage("KERNEL", "YACC");
  static final Symbol LIST = Symbol.LIST;
  static final Symbol LIST_FIND =
    internInPackage("LIST-FIND*", "SYSTEM");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol GOTO_SYMBOL =
    internInPackage("GOTO-SYMBOL", "YACC");
  static final Symbol VECTOR_FIND =
    internInPackage("VECTOR-FIND*", "SYSTEM");
}
