/*
 * A two-argument closure that pushes each DIRENT it receives onto the list held in its first
 * context cell. Repeated calls therefore build that list in reverse call order, and each call
 * returns NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

public final class dir_tmp9GRPL217_55 extends CompiledClosure
{

  // 0: out

  @Override
  public LispObject execute(LispObject dirent, LispObject stream)
  {
    LispObject list = dirent;
    // Example: calls with a and then b leave the cell holding (b a).
    list = new Cons(list, ctx[0].value);
    ctx[0].value = list;
    return NIL;
  }

  public dir_tmp9GRPL217_55()
  {
    this(new ArgumentListProcessor(null, 2,
                                   new OptionalParam[0],
                                   new KeywordParam[0], false, false, null));
  }

  private dir_tmp9GRPL217_55(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
