/*
 * Answers T when the second closure binding holds a non-NIL value and NIL otherwise. This is the
 * same test the closure that calls through that binding makes before signalling no next method, so
 * it tells in advance whether such a call would go ahead.
 */
package org.jallelix.lisp;

public final class append_tmpM1MVOBEJ_24 extends CompiledClosure
{
  public final LispObject execute()
  {
    return ctx[1].value != Lisp.NIL ? Lisp.T : Lisp.NIL;
  }
  
  public append_tmpM1MVOBEJ_24()
  {
    this(new ArgumentListProcessor(null, 0,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     
                                   }, false, false, null));
  }
  
  private append_tmpM1MVOBEJ_24(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
