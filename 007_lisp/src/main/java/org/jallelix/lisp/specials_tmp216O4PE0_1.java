/*
 * Walks the external symbols of CL-PPCRE through a package iterator, pairs each symbol with a
 * "#"-prefixed lower-case copy of its name, and keeps the pairs in visit order. When the iterator
 * reports no more symbols, the list is bound into a fresh closure made from the ASSQ template.
 * That closure becomes the function definition of HYPERDOC-LOOKUP through FSET, and the symbol is
 * returned. Nothing is installed until the walk ends.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// Builds an alist of the external CL-PPCRE symbols and installs
// HYPERDOC-LOOKUP as a closure over it.
public final class specials_tmp216O4PE0_1 extends CompiledPrimitive
{
  public specials_tmp216O4PE0_1()
  {
    super(NIL, NIL);
  }
  
  static final Symbol PACKAGE_ITERATOR_FUNCTION_SYMBOL
    = internInPackage("PACKAGE-ITERATOR-FUNCTION", "SYSTEM");
  
  static final Symbol CL_PPCRE_PACKAGE_KEYWORD
    = internKeyword("CL-PPCRE");
  
  static final LispObject EXTERNAL_KEYWORD_LIST
    = readObjectFromString("(:EXTERNAL)");
  
  static final Symbol CONCATENATE_TO_STRING_SYMBOL
    = internInPackage("CONCATENATE-TO-STRING", "SYSTEM");
  
  static final AbstractString HASH_PREFIX = new SimpleString("#");
  
  static final Symbol STRING_DOWNCASE_SYMBOL = Symbol.STRING_DOWNCASE;
  
  @Override
  public final LispObject execute()
  {
    final LispThread thread = LispThread.currentThread();
    // The single binding starts empty and is replaced only once the list is complete.
    final ClosureBinding[] ctx = { new ClosureBinding(null) };
    final LispObject iterator = thread.execute(PACKAGE_ITERATOR_FUNCTION_SYMBOL,
                                               CL_PPCRE_PACKAGE_KEYWORD,
                                               EXTERNAL_KEYWORD_LIST);
    thread._values = null;
    final LispObject head = new Cons(NIL);
    LispObject tail = head;
    while (true)
    {
      thread._values = null;
      final LispObject primary = thread.execute(iterator);
      final LispObject[] returned = thread._values;
      // The iterator returns several values. If the thread recorded at least two, they are used
      // directly; otherwise getValues pads from the primary value. Either way, values[0] is the
      // more-flag and values[1] the symbol.
      final LispObject[] values = returned != null && returned.length >= 2
        ? returned : thread.getValues(primary, 2);
      final LispObject more = values[0];
      final LispObject symbol = values[1];
      thread._values = null;
      final LispObject found = thread.setValues(more, symbol);
      thread._values = null;
      // found is tested as the more-flag. NIL means the iterator is exhausted, and the symbol from
      // that call is not added.
      if (found == NIL)
      {
        if (Lisp.interrupted)
          handleInterrupt();
        thread._values = null;
        // The binding is set before it is copied, so the closure captures the finished list.
        // Copying first would leave the closure holding the old, empty binding object.
        ctx[0] = new ClosureBinding(head.cdr());
        final ClosureBinding[] lookupBindings = new ClosureBinding[1];
        System.arraycopy(ctx, 0, lookupBindings, 0, 1);
        thread.execute(FSET_SYMBOL, HYPERDOC_LOOKUP_SYMBOL,
                       makeCompiledClosure(ASSQ_CLOSURE, lookupBindings));
        return HYPERDOC_LOOKUP_SYMBOL;
      }
      // (symbol . "#symbol-name")
      final LispObject cell = new Cons(new Cons(symbol,
          thread.execute(CONCATENATE_TO_STRING_SYMBOL,
                         new Cons(HASH_PREFIX,
                                  new Cons(thread.execute(STRING_DOWNCASE_SYMBOL, symbol))))));
      tail.setCdr(cell);
      tail = cell;
      if (Lisp.interrupted)
        handleInterrupt();
    }
  }
  
  static final LispObject ASSQ_CLOSURE = new specials_tmp216O4PE0_2();
  
  static final Symbol HYPERDOC_LOOKUP_SYMBOL
    = internInPackage("HYPERDOC-LOOKUP", "CL-PPCRE");
  
  static final Symbol FSET_SYMBOL = Symbol.FSET;
}
