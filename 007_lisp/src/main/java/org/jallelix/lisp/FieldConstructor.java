/*
 * Builds an FCDB::FIELD structure from the keyword arguments :NAME, :TYPE and :QUOTED. The
 * ArgumentListProcessor parses the call's arguments into a slot array in declaration order.
 * execute passes those three values, in that order, to SYSTEM::MAKE-STRUCTURE along with the FIELD
 * type.
 */
package org.jallelix.lisp;

public final class FieldConstructor extends CompiledClosure
{
    static final Symbol FIELD =
        Lisp.internInPackage("FIELD", "FCDB");
    static final Symbol MAKE_STRUCTURE =
        Lisp.internInPackage("MAKE-STRUCTURE", "SYSTEM");

    @Override
    public final LispObject execute(LispObject[] args)
    {
        // A keyword missing from the call takes its NIL default, so a call with only :TYPE x
        // yields the slots NIL, x, NIL.
        final LispObject[] slots = processArgs(args, null);
        return LispThread.currentThread().execute(MAKE_STRUCTURE,
                                                  FIELD, slots[0], slots[1], slots[2]);
    }

    public FieldConstructor()
    {
        this(new ArgumentListProcessor(null, 0,
          new ArgumentListProcessor.OptionalParam[0],
          new ArgumentListProcessor.KeywordParam[]
          {
              new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
                                                     Lisp.internKeyword("NAME")),
              new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
                                                     Lisp.internKeyword("TYPE")),
              new ArgumentListProcessor.KeywordParam(false, Lisp.NIL,
                                                     Lisp.internKeyword("QUOTED"))
          }, true, false, null));
    }

    private FieldConstructor(ArgumentListProcessor processor)
    {
        super(processor);
        // The processor is linked back to this closure here, after super, because the public
        // constructor cannot refer to this while it builds the processor argument.
        processor.setFunction(this);
    }
}
