/*
 * Computes an entity size from a header: it checks the header's type, gets per-level lists from
 * chunk-tree-topo applied to the header's slot 3, sums each level with reduce and the plus
 * function, then sums those level totals. The plus function is cached in a static field by the
 * constructor, so an instance must exist before execute runs.
 */
package org.jallelix.lisp;

// compute-entity-size1 (header): sums the sizes of all levels of
// (chunk-tree-topo ...) for the header.
public final class chunk_tree_tmpCYTP5ZY5_78 extends CompiledPrimitive
{
  static final Symbol CHUNK_TREE_TOPO = internInPackage("CHUNK-TREE-TOPO", "FCFS");
  static final Symbol REQUIRE_TYPE = internInPackage("REQUIRE-TYPE",    "SYSTEM");
  static final Symbol HEADER = internInPackage ("HEADER", "FCFS");
  static final Symbol REDUCE = Symbol.REDUCE;
  static final Symbol CURRY = internInPackage("CURRY", "FCFS");  
  
  static LispObject PLUS_FUNCTION;

  @Override
  public final LispObject execute(LispObject header)
  {
    final LispThread thread=LispThread.currentThread();
    final Symbol reduce = REDUCE;
    final LispObject plus_function = PLUS_FUNCTION;
    final Symbol chunk_tree_topo = CHUNK_TREE_TOPO;

    //(require-type header 'header)
    thread.execute(REQUIRE_TYPE, header, HEADER);

    LispObject remaining=
      thread.execute(chunk_tree_topo, 
                     header.getSlotValue_3());
    // A dummy head cons; return_value tracks the tail so each level's sum is appended in order,
    // and the dummy is dropped via cdr at the end.
    LispObject entity_size=new Cons(NIL);
    LispObject return_value=entity_size;
    thread._values=null;
    while (remaining!=NIL) {
      final Cons c=(Cons)return_value;
      //(curry #'reduce #'plus) returns f such that
      // (funcall f level_size) => (reduce #'plus level_size)
      LispObject curried_list =
        thread.execute(CURRY, 
                       REDUCE.getSymbolFunctionOrDie(),
                       PLUS_FUNCTION);
      thread._values=null;
      // For levels ((1 2) (3 4)) the list becomes (3 7) and the final reduce returns 10.
      LispObject next = new Cons
        (thread.execute
         (curried_list, 
          remaining.car())); 
      thread._values=null;
      return_value=next;
      c.setCdr(next); 
      remaining=remaining.cdr(); // (cdr remaining)
      if (Lisp.interrupted) Lisp.handleInterrupt();
    }
          
    // (reduce #'plus (cdr entity_size))
    thread._values=null;
    return thread.execute
      (reduce ,
       plus_function, 
       entity_size.cdr());
  }

  public chunk_tree_tmpCYTP5ZY5_78()
  {
    super(internInPackage("COMPUTE-ENTITY-SIZE1", "FCFS"),
          readObjectFromString("(HEADER)"));
    PLUS_FUNCTION = Symbol.PLUS.getSymbolFunctionOrDie().resolve();
  }

}
