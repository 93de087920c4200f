/*
 * Defines SORT-DIRENTS, which copies a sequence of DIRENTs into a new vector and sorts it in
 * ascending order. The sort compares each entry's hash converted to an integer by BYTES-TO-INT,
 * using <. The key function is passed through MEMOIZE before sorting. IDENTITY and < are resolved
 * in the constructor and stored in static fields.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class dir_tmp9GRPL217_56 extends CompiledPrimitive
{

  final static Symbol SORT_SYM = Symbol.SORT;
  final static Symbol MAP_SYM = Symbol.MAP;
  final static Symbol VECTOR_SYM = Symbol.VECTOR;
  final static Symbol KEY_KW = Keyword.KEY;
  final static Symbol MEMOIZE_SYM = internInPackage("MEMOIZE", "FCFS");
  final static Symbol COMPOSE_SYM = internInPackage("COMPOSE", "FCFS");
  final static Symbol BYTES_TO_INT_SYM = internInPackage("BYTES-TO-INT",
                                                         "FCFS");

  static LispObject IDENTITY_FN;
  final static Symbol DIRENT_HASH_SYM = internInPackage("DIRENT-HASH",
                                                        "FCFS");

  static LispObject LT_FN;

  @Override
  public LispObject execute(LispObject dirents)
  {
    LispThread thread = LispThread.currentThread();
    Symbol sort_sym = SORT_SYM;
    // MAP with IDENTITY builds a fresh vector, so SORT's destructive reordering leaves the
    // caller's sequence alone.
    final LispObject dirent_vector = thread.execute(MAP_SYM, VECTOR_SYM,
                                                    IDENTITY_FN,
                                                    dirents);
    // Entries are ordered by their hash read as an integer
    final LispObject hash_key = thread.execute(COMPOSE_SYM,
                                               BYTES_TO_INT_SYM.getSymbolFunctionOrDie(),
                                               DIRENT_HASH_SYM.getSymbolFunctionOrDie());
    thread._values = null;
    // SORT may call the key once per comparison, so the same entry's key can be requested many
    // times.
    final LispObject memoized_key = thread.execute(MEMOIZE_SYM, hash_key);
    thread._values = null;
    // LT_FN with :KEY gives ascending order; SORT is not stable, so entries with equal integers
    // keep no guaranteed order.
    return thread.execute(sort_sym,
                          dirent_vector,
                          LT_FN,
                          KEY_KW,
                          memoized_key);
  }

  public dir_tmp9GRPL217_56()
  {
    super(internInPackage("SORT-DIRENTS", "FCFS"),
          readObjectFromString("(DIRENTS)"));
    IDENTITY_FN = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
    LT_FN = Symbol.LT.getSymbolFunctionOrDie().resolve();
  }

}
