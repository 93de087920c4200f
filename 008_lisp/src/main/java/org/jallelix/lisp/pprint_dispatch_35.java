/*
 * Copies a pretty-print dispatch table into a fresh one. The source comes from the optional
 * argument when it was supplied, and otherwise from *PRINT-PPRINT-DISPATCH*; if that choice is
 * NIL, XP::*IPD* is used instead. The source's two hash-table slots are each rebuilt as new EQ
 * tables, filled by MAPHASH through closures of pprint_dispatch_36 and pprint_dispatch_37 that run
 * XP::COPY-ENTRY on every value. The third slot, a list, is copied with COPY-LIST, and the three
 * results are passed to XP::MAKE-PPRINT-DISPATCH-TABLE.
 */
package org.jallelix.lisp;

public final class pprint_dispatch_35 extends CompiledClosure {
  static final Symbol PRINT_PPRINT_DISPATCH = Symbol.PRINT_PPRINT_DISPATCH;
  static final Symbol IPD = Lisp.internInPackage("*IPD*", "XP");
  static final Symbol REQUIRE_TYPE =
      Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
  static final Symbol PPRINT_DISPATCH_TABLE =
      Lisp.internInPackage("PPRINT-DISPATCH-TABLE", "XP");
  static final Symbol MAKE_HASH_TABLE = Symbol.MAKE_HASH_TABLE;
  static LispObject EQ_FUNCTION;
  static final Symbol TEST = Keyword.TEST;
  static final Symbol SIZE = Keyword.SIZE;
  static final Symbol HASH_TABLE_COUNT = Symbol.HASH_TABLE_COUNT;
  static final Symbol HASH_TABLE = Symbol.HASH_TABLE;
  static final LispInteger INITIAL_SIZE = Fixnum.constants[32];
  static final Symbol MAPHASH = Symbol.MAPHASH;
  static final Symbol MAKE_PPRINT_DISPATCH_TABLE =
      Lisp.internInPackage("MAKE-PPRINT-DISPATCH-TABLE", "XP");
  static final Symbol CONSES_WITH_CARS = Lisp.internKeyword("CONSES-WITH-CARS");
  static final Symbol STRUCTURES = Lisp.internKeyword("STRUCTURES");
  static final Symbol OTHERS = Lisp.internKeyword("OTHERS");
  static final Symbol COPY_LIST = Symbol.COPY_LIST;
  static final Symbol LIST = Symbol.LIST;
  static final LispObject COPY_STRUCTURES_FUNCTION = new pprint_dispatch_37();
  static final LispObject COPY_CONSES_FUNCTION = new pprint_dispatch_36();

  @Override
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    final ClosureBinding[] env = new ClosureBinding[2];
    // args[1] is the supplied-p flag of the single optional parameter, so an explicitly supplied
    // NIL skips the special variable and falls through to *IPD* below.
    LispObject table = args[1] != Lisp.NIL ? args[0] : PRINT_PPRINT_DISPATCH.symbolValue(thread);
    if (table == Lisp.NIL)
      table = IPD.symbolValue(thread);
    // Get tables.
    thread.execute(REQUIRE_TYPE, table, PPRINT_DISPATCH_TABLE);
    LispObject conses = table.getSlotValue_0();
    thread.execute(REQUIRE_TYPE, conses, HASH_TABLE);
    LispObject count = thread.execute(HASH_TABLE_COUNT, conses);
    // The new table is sized max(32, count): a source count of 10 gives size 32, and a count of 50
    // gives 50.
    final LispObject newConses =
        thread.execute(MAKE_HASH_TABLE, TEST, EQ_FUNCTION, SIZE,
            INITIAL_SIZE.isLessThanOrEqualTo(count) ? count : INITIAL_SIZE);
    // env slot 0 is read as ctx[0] by the cons-copying closure, and slot 1 as ctx[1] by the
    // structure-copying closure.
    env[0] = new ClosureBinding(newConses);
    thread.execute(REQUIRE_TYPE, table, PPRINT_DISPATCH_TABLE);
    LispObject structures = table.getSlotValue_1();
    thread.execute(REQUIRE_TYPE, structures, HASH_TABLE);
    count = thread.execute(HASH_TABLE_COUNT, structures);
    final LispObject newStructures =
        thread.execute(MAKE_HASH_TABLE, TEST, EQ_FUNCTION, SIZE,
            INITIAL_SIZE.isLessThanOrEqualTo(count) ? count : INITIAL_SIZE);
    env[1] = new ClosureBinding(newStructures);
    // Each closure gets its own clone of the array, but the clones share the same ClosureBinding
    // objects. Entries stored through ctx therefore show up in env[0].value and env[1].value when
    // the new table is built.
    final LispObject closure1 =
        Lisp.makeCompiledClosure((CompiledClosure) COPY_CONSES_FUNCTION, env.clone());
    thread.execute(REQUIRE_TYPE, table, PPRINT_DISPATCH_TABLE);
    conses = table.getSlotValue_0();
    thread.execute(REQUIRE_TYPE, conses, HASH_TABLE);
    thread.execute(MAPHASH, closure1, conses);
    final LispObject closure2 =
        Lisp.makeCompiledClosure((CompiledClosure) COPY_STRUCTURES_FUNCTION, env.clone());
    thread.execute(REQUIRE_TYPE, table, PPRINT_DISPATCH_TABLE);
    structures = table.getSlotValue_1();
    thread.execute(REQUIRE_TYPE, structures, HASH_TABLE);
    thread.execute(MAPHASH, closure2, structures);
    // Clears any multiple values left behind by MAPHASH before the final calls.
    thread._values = null;
    thread.execute(REQUIRE_TYPE, table, PPRINT_DISPATCH_TABLE);
    LispObject others = table.getSlotValue_2();
    thread.execute(REQUIRE_TYPE, others, LIST);
    return thread.execute(MAKE_PPRINT_DISPATCH_TABLE, CONSES_WITH_CARS, env[0].value,
        STRUCTURES, env[1].value, OTHERS,
        thread.execute(COPY_LIST, others));
  }

  public pprint_dispatch_35()
  {
    this(new ArgumentListProcessor(null, 0,
        new ArgumentListProcessor.OptionalParam[] {
            new ArgumentListProcessor.OptionalParam(true, Lisp.NIL) },
        new ArgumentListProcessor.KeywordParam[0], false, false, null));
  }

  private pprint_dispatch_35(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
    // Each construction resolves the function of EQ and stores it in this static field, which is
    // used as the :TEST of both new hash tables.
    EQ_FUNCTION = Symbol.EQ.getSymbolFunctionOrDie().resolve();
  }

}
