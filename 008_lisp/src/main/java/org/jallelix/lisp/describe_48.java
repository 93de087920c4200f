/*
 * Prints one slot row for the object captured in the closure. Given a slot name, it checks
 * SLOT-BOUNDP on the captured object and formats the row to the captured stream through one of two
 * formatter closures. It passes the name and the shared column width, plus the slot value when the
 * slot is bound.
 */
package org.jallelix.lisp;

public final class describe_48 extends CompiledClosure {
  static final Symbol SLOT_BOUNDP_SYMBOL = Symbol.SLOT_BOUNDP;

  static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;

  static final Symbol SLOT_VALUE_SYMBOL = Symbol.SLOT_VALUE;

  static final LispObject UNBOUND_SLOT_FN
    = new describe_50();

  static final LispObject BOUND_SLOT_FN = new describe_49();

  @Override
  public final LispObject execute(LispObject slot_name) {
    LispThread thread = LispThread.currentThread();
    // closure cells: the object, the stream and the slot name column width
    ClosureBinding[] ctx = this.ctx;
    // SLOT-VALUE is read only in the bound branch. An unbound slot is never read and instead goes
    // to UNBOUND_SLOT_FN with just the name and the width.
    if (thread.execute(SLOT_BOUNDP_SYMBOL, ctx[0].value,
                       slot_name) != Lisp.NIL) {
      // BOUND_SLOT_FN consumes three format arguments in this order: the slot name, the column
      // width, then the value.
      return thread.execute(FORMAT_SYMBOL, ctx[1].value,
                            Lisp.makeCompiledClosure((CompiledClosure) BOUND_SLOT_FN,
                                                     new ClosureBinding[] { ctx[0],
                                                                            ctx[1],
                                                                            ctx[2],
                                                                            }),
                            slot_name, ctx[2].value,
                            thread.execute(SLOT_VALUE_SYMBOL, ctx[0].value,
                                           slot_name));
    } else {
      return thread.execute(FORMAT_SYMBOL, ctx[1].value,
                            Lisp.makeCompiledClosure((CompiledClosure) UNBOUND_SLOT_FN,
                                                     new ClosureBinding[] { ctx[0],
                                                                            ctx[1],
                                                                            ctx[2],
                                                                            }),
                            slot_name, ctx[2].value);
    }
  }

  public describe_48() {
    // Exactly one required parameter, the slot name, with no optionals, keywords or trailing slot.
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {},
                                   new ArgumentListProcessor.KeywordParam[] {},
                                   false, false, null));
  }

  private describe_48(ArgumentListProcessor processor) {
    super(processor);
    processor.setFunction(this);
  }
}
