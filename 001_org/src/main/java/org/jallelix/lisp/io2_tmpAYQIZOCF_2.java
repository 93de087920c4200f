/*
 * Hands a sequence to OPTIMIZED-WRITE, passing the first, third and fourth arguments straight
 * through. Any vector is passed on as it is, while a list is first copied into a (VECTOR
 * (UNSIGNED-BYTE 8)) with MAP and IDENTITY, so (1 2 3) arrives as a byte vector.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class io2_tmpAYQIZOCF_2 extends CompiledClosure
{
  public io2_tmpAYQIZOCF_2()
  {
    this(new ArgumentListProcessor(null, 4, new ArgumentListProcessor.OptionalParam[0],
                                   new ArgumentListProcessor.KeywordParam[0], true, true, null));
  }

  private io2_tmpAYQIZOCF_2(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
    IDENTITY_FUNCTION = Symbol.IDENTITY.getSymbolFunctionOrDie().resolve();
  }
  
  static LispObject IDENTITY_FUNCTION;
  
  static final LispObject UNSIGNED_BYTE_VECTOR_TYPE = readObjectFromString("(VECTOR (UNSIGNED-BYTE 8))");
  
  static final Symbol MAP = Symbol.MAP;
  
  static final Symbol OPTIMIZED_WRITE = Lisp.internInPackage("OPTIMIZED-WRITE", "FCFS");
  
  @Override
  public final LispObject execute(LispObject objects[])
  {
    final LispObject[] _v_boa = processArgs(objects, null);
    final LispThread _thread = LispThread.currentThread();
    LispObject seq = _v_boa[1];
    if (!(seq instanceof AbstractVector))
    {
      seq = _thread.execute(MAP, UNSIGNED_BYTE_VECTOR_TYPE, IDENTITY_FUNCTION, seq);
    }
    return _thread.execute(OPTIMIZED_WRITE, _v_boa[0],seq,_v_boa[2],_v_boa[3]);
  }
}
