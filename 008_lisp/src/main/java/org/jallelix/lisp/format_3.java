/*
 * Tests recursively whether a list has exactly a given number of elements, with the walk bounded
 * by a counter. Arguments are the list, a count and an optional limit. parsedArgs[3] records
 * whether the limit was supplied; when it was not, the count stands in for it.
 */
package org.jallelix.lisp;

public final class format_3 extends CompiledClosure
{

  final static LispInteger INT_ZERO = Fixnum.constants[0];

  public LispObject execute(LispObject[] args)
  {
    LispObject[] parsedArgs = this.processArgs(args, null);
    LispThread thread = LispThread.currentThread();
    LispObject result;
    LispObject VariableTemp;

    if (parsedArgs[3] != Lisp.NIL) 
    {
      result = parsedArgs[2];
    } else 
    {
        result = parsedArgs[1];
    }
    // A negative count or limit gives NIL at once.
    if(result.minusp()) return Lisp.NIL;
    
    if (parsedArgs[0] == Lisp.NIL) 
    {
      // An exhausted list succeeds only if the count is zero; a non-NIL atom tail gives NIL.
      result = parsedArgs[1].ZEROP();
    } else if (!(parsedArgs[0] instanceof Cons)) 
    {
      return Lisp.NIL;
    } else 
    {
        if (result.PLUSP() != Lisp.NIL) 
        {
            // Example: list (a b) with count 2 recurses with (b) 1 1, then NIL 0 0, which gives T;
            // with count 1 it stops at (b) 0 0 and returns NIL.
            VariableTemp = thread.execute(this, 
                    // decremented column, or zero when that is not positive
                    parsedArgs[0].cdr(), parsedArgs[1].subtract(1).plusp() ? parsedArgs[1].subtract(1) : INT_ZERO, result.subtract(1) );
            result = VariableTemp;
        }
        else result = Lisp.NIL;
    }    
    
    return result;
  }

  public format_3()
  {
    this(new ArgumentListProcessor(
              null,
              2,
              new ArgumentListProcessor.OptionalParam[] {
                  new ArgumentListProcessor.OptionalParam(true,Lisp.NIL)
              },
              new ArgumentListProcessor.KeywordParam[] {
              },
              false,
              false,
              null) );
  }

  private format_3(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }

}
