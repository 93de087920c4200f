/*
 * Macro expander for a form whose second element is a list of name specs and whose remaining
 * elements are a body. Each spec is either a name or a list whose first element is the name. For
 * each one it makes a fresh gensym at expansion time. The expansion is a LET that binds each
 * gensym to its name form. Inside it is a WITH-UNIQUE-NAMES form over the same specs, whose body
 * builds a LET form with BACKQ-LIST.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class util_tmpLKTQEXXL_4 extends CompiledPrimitive
{
  static final Symbol LET_SYMBOL
    = Symbol.LET;

  static final Symbol WITH_UNIQUE_NAMES_SYMBOL
    = internInPackage("WITH-UNIQUE-NAMES", "CL-PPCRE");

  static final Symbol BACKQ_LIST_SYMBOL
    = internInPackage("BACKQ-LIST", "SYSTEM");

  static final LispObject QUOTED_LET_FORM
    = readObjectFromString("'LET");
  

  public util_tmpLKTQEXXL_4()
  {
    // Lambda list read as it stands.
    super(NIL, readObjectFromString("(#4? #5?)"));
  }


  // Macro expander: binds a gensym for each name, then expands into a
  // WITH-UNIQUE-NAMES form wrapped in a backquoted LET.
  @Override
  public final LispObject execute(LispObject form, LispObject environment)
  {
    LispThread thread = LispThread.currentThread();
    LispObject names = form.cadr();
    LispObject body = form.cdr().cdr();
    Symbol unusedSymbol1 = NIL;
    LispObject remaining = names;
    Symbol unusedSymbol2 = NIL;
    Symbol unusedSymbol3 = NIL;
    // Sentinel head conses let new cells be appended at the tail in constant time; the real lists
    // start at their cdr.
    LispObject bindingsHead = new Cons(NIL);
    LispObject bindingsTail = bindingsHead;
    // Re-read from the sentinel on each pass, so both lists stay NIL when the spec list is empty.
    LispObject bindings = NIL;
    LispObject listFormsHead = new Cons(NIL);
    LispObject listFormsTail = listFormsHead;
    LispObject listForms = NIL;

    for (;;)
    {
      if (remaining.endp())
      {
	if (interrupted)
	  handleInterrupt();
	thread._values = null;
	// For specs (A (B "x")) this gives (LET ((G1 A) (G2 B)) (WITH-UNIQUE-NAMES (A (B "x"))
	// (BACKQ-LIST 'LET (BACKQ-LIST (BACKQ-LIST A G1) (BACKQ-LIST B G2)) . body))).
	return new Cons(LET_SYMBOL,
			new Cons(bindings,
				 new Cons(new Cons(WITH_UNIQUE_NAMES_SYMBOL,
						   new Cons(names,
							    new Cons(new Cons(BACKQ_LIST_SYMBOL,
									      new Cons(QUOTED_LET_FORM,
										       new Cons(new Cons(BACKQ_LIST_SYMBOL,
													 listForms),
												body)))))))));
      }
      LispObject spec = remaining.car();
      remaining = remaining.cdr();

      LispObject name;
      if ((spec instanceof Cons))
	name = spec.car();
      else
	name = spec;

      // The gensym is made here, during expansion, so every spec in every expansion gets its own
      // symbol.
      Symbol uniqueSymbol = gensym(thread);
      LispObject newBinding = new Cons(new Cons(uniqueSymbol, new Cons(name)));
      bindingsTail.setCdr(newBinding);
      bindingsTail = newBinding;

      bindings = bindingsHead.cdr();

      // Each element pairs the name form with its gensym, in the same order as the LET bindings.
      LispObject newListForm = new Cons(new Cons(BACKQ_LIST_SYMBOL, new Cons(name, new Cons(uniqueSymbol))));
      listFormsTail.setCdr(newListForm);
      listFormsTail = newListForm;

      listForms = listFormsHead.cdr();
      if (interrupted)
	handleInterrupt();
    }
  }
}
