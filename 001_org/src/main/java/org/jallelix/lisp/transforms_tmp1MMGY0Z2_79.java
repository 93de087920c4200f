/*
 * Per-level step of TREE-PARTS, called by MAPL with a tail of the node list and the matching tail
 * of the car list. It finds the current node's offshoots and records each one through a closure of
 * transforms_tmp1MMGY0Z2_80. It then pushes the current node's head (CAAR of arg0) onto ctx[1] if
 * no offshoot has been recorded yet, or onto ctx[2] otherwise, and returns the new list.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class transforms_tmp1MMGY0Z2_79 extends CompiledClosure
{
    static final Symbol OFFSHOOTS1_SYMBOL = Lisp.internInPackage("OFFSHOOTS1", "FCDB");
    static final Symbol CAAR_SYMBOL = Symbol.CAAR;
    static final LispObject COLLECTOR_FUNCTION = new transforms_tmp1MMGY0Z2_80();
    
    public final LispObject execute (LispObject arg0, LispObject arg1)
    {
      LispThread thread = LispThread.currentThread();
      ClosureBinding[] closure;
      // The first three bindings are shared with TREE-PARTS. Slot 3 gets a new binding holding
      // arg1, so closures made in this call see this level's car list.
      closure = new ClosureBinding[4];
      int length = ctx.length;
      int i;
      for (i = 0; i < length; i++) {
          closure[i] = ctx[i];
      }
      
      closure[3] = new ClosureBinding(arg1);
      Symbol OFFSHOOTS = OFFSHOOTS1_SYMBOL;
      Symbol CAAR = CAAR_SYMBOL;
      
        Cons first;
      // OFFSHOOTS1 receives the node, which is the car of arg0, and the car of the node before it,
      // which is the car of arg1.
      LispObject      offshoots = thread.execute(OFFSHOOTS,arg0.car(),closure[3].value.car());
      first = new Cons(NIL);
      LispObject col, last = first;
      thread._values = null;
      while (true) {
          if (offshoots == NIL) {
              thread._values = null;
        LispObject currentChoice = first.cdr();
          // ctx[0] is shared across all calls. Example: with no offshoots at the first level, that
          // head goes to ctx[1]; once an offshoot is recorded at the second level, that level's
          // head and every later one go to ctx[2].
          if (closure[0].value != NIL) {
              Cons newChoice = new Cons(thread.execute(CAAR,arg0),
                    closure[2].value);
              closure[2].value=newChoice;
              return newChoice;
          }
          else {
              Cons newChoice = new Cons(thread.execute(CAAR,arg0),
                    closure[1].value);
              closure[1].value=newChoice;
              return newChoice;
          }
          }
              // A new closure is made for each offshoot; it pushes one entry onto ctx[0].
              col = new Cons(thread.execute(Lisp.makeCompiledClosure(COLLECTOR_FUNCTION,closure),offshoots.car()));
              thread._values = null;
        last.setCdr(col);
        last = col;
        offshoots = offshoots.cdr();
        if (Lisp.interrupted) {
            Lisp.handleInterrupt();
        }
            }
      
        
    }
    
    public transforms_tmp1MMGY0Z2_79() {
        this(new ArgumentListProcessor(null,
        2,
        new ArgumentListProcessor.OptionalParam[]{},
        new ArgumentListProcessor.KeywordParam[]{},
        false,
        false,
        null));
    }

    // the processor is bound to this function once it exists
    private transforms_tmp1MMGY0Z2_79(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
