/*
 * Prints the description of a standard object to a stream. It first writes a line naming the
 * object and its class. It then makes one pass over the class's slot definitions to find the
 * widest slot name and to split the slots by :INSTANCE and :CLASS allocation. Each group it prints
 * as a header, one row per slot and a closing format. The object, the stream and the column width
 * live in three ClosureBinding cells that every formatter closure built here shares by reference,
 * so the final width set after the pass is what every row sees.
 */
package org.jallelix.lisp;

public final class describe_46 extends CompiledPrimitive {
  static final Symbol CLASS_SLOTS_SYMBOL = Symbol.CLASS_SLOTS;

  /**
   * Each *_FN field is a shared template. Every use wraps it with makeCompiledClosure over this
   * call's cells, so the template itself keeps no per-call state.
   */
  static final LispObject CLASS_SLOTS_FOOTER_FN = new describe_54();

  static final LispObject INSTANCE_SLOTS_HEADER_FN
    = new describe_51();

  static final LispObject SLOT_ENTRY_FN = new describe_48();

  static final LispObject FOOTER_FN = new describe_52();

  static final LispObject CLASS_SLOTS_HEADER_FN = new describe_53();

  static final LispObject INSTANCE_LINE_FN = new describe_47();

  static final LispInteger MAX_LIMIT = Fixnum.constants[30];

  static final Symbol SLOT_DEFINITION_NAME
    = Lisp.internInPackage("SLOT-DEFINITION-NAME", "MOP");

  static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;

  static final Symbol SYMBOL_NAME_SYMBOL = Symbol.SYMBOL_NAME;

  static final Symbol SLOT_DEFINITION_ALLOCATION
    = Lisp.internInPackage("SLOT-DEFINITION-ALLOCATION", "MOP");

  static final Symbol INSTANCE_KEYWORD = Keyword.INSTANCE;

  static final Symbol CLASS_KEYWORD = Lisp.internKeyword("CLASS");

  static final LispInteger INITIAL_LENGTH = Fixnum.constants[0];

  static final Symbol FORMAT_SYMBOL = Symbol.FORMAT;

  @Override
  public final LispObject execute(LispObject _object, LispObject stream) {
    LispThread thread = LispThread.currentThread();
    ClosureBinding[] ctx;
    LispObject _class;
    LispObject all_slots;
    LispObject instance_slots;
    LispObject class_slots;
    LispObject name_length;
    // closure cells: the object, the stream and the slot name column width
    ctx = new ClosureBinding[3];
    ctx[0] = new ClosureBinding(_object);
    ctx[1] = new ClosureBinding(stream);
    // Placeholder only; the cell is replaced with one holding 0 before any closure captures
    // ctx[2].
    ctx[2] = new ClosureBinding(null);
    _class = ctx[0].value.classOf();
    // CLASS-SLOTS of the object's class gives the slot definitions whose order both listing loops
    // below reproduce.
    all_slots = thread.execute(CLASS_SLOTS_SYMBOL, _class);
    name_length = INITIAL_LENGTH;
    ctx[2] = new ClosureBinding(name_length);
    instance_slots = Lisp.NIL;
    class_slots = Lisp.NIL;
    thread._values = null;
    // The opening line comes first; the object and its class are the two format arguments that
    // INSTANCE_LINE_FN consumes.
    thread.execute(FORMAT_SYMBOL, ctx[1].value,
                   Lisp.makeCompiledClosure((CompiledClosure) INSTANCE_LINE_FN,
                                            new ClosureBinding[] { ctx[0], ctx[1],
                                                                   ctx[2],
                                                                   }),
                   ctx[0].value, _class);
    LispObject slot;
    {
      LispObject slots = all_slots;
      // A single pass tracks the longest symbol-name length in ctx[2] and sorts the slots by
      // allocation. Slots whose allocation is neither :INSTANCE nor :CLASS still widen the column
      // but are never listed.
      for (;;) {
        if (slots.endp()) {
          break;
        }
        slot = slots.car();
        slots = slots.cdr();
        LispObject slot_name = thread.execute(SLOT_DEFINITION_NAME, slot);
        // The cast assumes LENGTH of the slot name's SYMBOL-NAME comes back as a Fixnum.
        int length
          = ((Fixnum) thread.execute(LENGTH_SYMBOL,
                                     thread.execute(SYMBOL_NAME_SYMBOL,
                                                    slot_name))).value;
        thread._values = null;
        // Keeps a running maximum; a name as long as the current maximum leaves the width
        // unchanged.
        if (ctx[2].value.isLessThan(length)) {
          name_length = LispInteger.getInstance(length);
          ctx[2].value = name_length;
        }
        LispObject allocation
          = thread.execute(SLOT_DEFINITION_ALLOCATION, slot);
        thread._values = null;
        if (allocation == INSTANCE_KEYWORD) {
          // Consing onto the front builds each group in the reverse of the all_slots order.
          instance_slots = new Cons(slot, instance_slots);
        } else {
          if (allocation == CLASS_KEYWORD) {
            class_slots = new Cons(slot, class_slots);
          }
        }
        // Checked once per slot so that a pending interrupt is serviced during a long slot list.
        if (Lisp.interrupted) {
          Lisp.handleInterrupt();
        }
      }
    }
    // column width is the longest slot name plus 3, at most 30
    LispObject tem
      = ctx[2].value.add(3);
    // Example: if the longest name is COLOR (5), the width is 8. A 40-character name gives 43,
    // which is capped to 30.
    name_length
      = (MAX_LIMIT.isGreaterThanOrEqualTo(tem) ? tem : MAX_LIMIT);
    // Stored back into the shared cell, so every row closure created afterwards reads this final
    // width.
    ctx[2].value = name_length;
    if (instance_slots != Lisp.NIL) {
      thread.execute(FORMAT_SYMBOL, ctx[1].value,
                     Lisp.makeCompiledClosure((CompiledClosure) INSTANCE_SLOTS_HEADER_FN,
                                              new ClosureBinding[] { ctx[0],
                                                                     ctx[1],
                                                                     ctx[2],
                                                                     }));
      LispObject obj;
      {
        // nreverse restores the all_slots order, so (B A) becomes (A B). It may destroy
        // instance_slots, which is not read again.
        LispObject slots = instance_slots.nreverse();
        for (;;) {
          if (slots.endp()) {
            break;
          }
          obj = slots.car();
          slots = slots.cdr();
          // A fresh closure is made for each slot, all sharing the same three cells; it prints the
          // row for the slot name it is given.
          LispObject fn
            = Lisp.makeCompiledClosure((CompiledClosure) SLOT_ENTRY_FN,
                                       new ClosureBinding[] { ctx[0], ctx[1],
                                                              ctx[2],
                                                              });
          LispObject slot_name = thread.execute(SLOT_DEFINITION_NAME, obj);
          thread._values = null;
          fn.execute(slot_name);
          thread._values = null;
          if (Lisp.interrupted) {
            Lisp.handleInterrupt();
          }
        }
      }
    }
    // The FOOTER_FN format runs whether or not any instance slots were listed.
    thread.execute(FORMAT_SYMBOL, ctx[1].value,
                   Lisp.makeCompiledClosure((CompiledClosure) FOOTER_FN,
                                            new ClosureBinding[] { ctx[0],
                                                                   ctx[1],
                                                                   ctx[2],
                                                                   }));
    // Class-allocated slots follow the same pattern: a header, one row each in all_slots order,
    // then a closing format whose result is returned.
    if (class_slots != Lisp.NIL) {
      thread.execute(FORMAT_SYMBOL, ctx[1].value,
                     Lisp.makeCompiledClosure((CompiledClosure) CLASS_SLOTS_HEADER_FN,
                                              new ClosureBinding[] { ctx[0],
                                                                     ctx[1],
                                                                     ctx[2],
                                                                     }));
      LispObject obj;
      {
        LispObject slots = class_slots.nreverse();
        for (;;) {
          if (slots.endp()) {
            break;
          }
          obj = slots.car();
          slots = slots.cdr();
          LispObject fn
            = Lisp.makeCompiledClosure((CompiledClosure) SLOT_ENTRY_FN,
                                       new ClosureBinding[] { ctx[0], ctx[1],
                                                              ctx[2],
                                                              });
          LispObject slot_name = thread.execute(SLOT_DEFINITION_NAME, obj);
          thread._values = null;
          fn.execute(slot_name);
          thread._values = null;
          if (Lisp.interrupted) {
            Lisp.handleInterrupt();
          }
        }
      }
      return thread.execute(FORMAT_SYMBOL, ctx[1].value,
                            Lisp.makeCompiledClosure((CompiledClosure) CLASS_SLOTS_FOOTER_FN,
                                                     new ClosureBinding[] { ctx[0],
                                                                            ctx[1],
                                                                            ctx[2],
                                                                            }));
    } else {
      // With no class slots, nothing more is printed and the result is NIL.
      return Lisp.NIL;
    }
  }

  public describe_46() {
    // Registered as SYSTEM::%DESCRIBE-STANDARD-OBJECT/FUNCALLABLE with the lambda list (OBJECT
    // STREAM), matching the two-argument execute.
    super(Lisp.internInPackage("%DESCRIBE-STANDARD-OBJECT/FUNCALLABLE",
                               "SYSTEM"),
          Lisp.readObjectFromString("(OBJECT STREAM)"));
  }
}
