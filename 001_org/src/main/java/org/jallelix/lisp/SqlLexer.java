/*
 * Builds a lexer closure for one input. It parses the input plus :START, :END, :END-TOKEN and
 * :END-VALUE, fills ten closure bindings, and returns BODY_FUNCTION as a compiled closure over
 * them. Slot 9 is the one SqlLexerSubseq reads as a vector of (start . end) pairs when it extracts
 * token text from the input in slot 0.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

public final class SqlLexer extends CompiledClosure
{
    static final Symbol LENGTH = Symbol.LENGTH;
    
    static final LispObject BODY_FUNCTION;
    
    static final LispObject TOKEN_SUBSEQ;

    static final LispInteger MINUS_ONE;
    
    static
    {
        MINUS_ONE = Fixnum.getInstance(-1);
        BODY_FUNCTION = new lexer_tmp1L8FLB9T_160();       
        TOKEN_SUBSEQ = new SqlLexerSubseq();
    }
    
    @Override
    public final LispObject execute(LispObject[] args)
    {
        // processArgs yields the input, :START, :END, the supplied flag of :END, :END-TOKEN and
        // :END-VALUE at indexes 0 to 5.
        LispObject[] values = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        ClosureBinding[] ctx = new ClosureBinding[10];
        LispObject funcParam0 = values[0];
        ctx[0] = new ClosureBinding(funcParam0);
        LispObject funcParam1 = values[1];
        ctx[1] = new ClosureBinding(funcParam1);
        // :END defaults to the length of the input when not supplied
        LispObject funcParam2 = (values[3] != NIL) ? values[2] : thread.execute(LENGTH, ctx[0].value);
        ctx[2] = new ClosureBinding(funcParam2);
        LispObject funcParam3 = values[4];
        ctx[3] = new ClosureBinding(funcParam3);
        LispObject funcParam4 = values[5];
        ctx[4] = new ClosureBinding(funcParam4);
        // Slot 5 starts at -1 and slots 6 to 9 start at NIL; these hold state for the returned
        // closure rather than caller arguments.
        ctx[5] = new ClosureBinding(MINUS_ONE);
        ctx[6] = new ClosureBinding(NIL);
        ctx[7] = new ClosureBinding(NIL);
        ctx[8] = new ClosureBinding(NIL);
        ctx[9] = new ClosureBinding(NIL);
            
        final CompiledClosure body = (CompiledClosure) BODY_FUNCTION;
        ClosureBinding[] ctbs = new ClosureBinding[10];
        // The closure receives its own array, but the ClosureBinding cells in it are the same
        // objects as in ctx.
        System.arraycopy(ctx, 0, ctbs, 0, 10);
        return Lisp.makeCompiledClosure(body, ctbs);
    }

    public SqlLexer()
    {
        // Takes one required argument and four keywords. :START defaults to 0, and only :END sets
        // the first flag, which gives execute the supplied flag it tests as values[3].
        this(new ArgumentListProcessor(null, 1, 
                new OptionalParam[] {},
                new KeywordParam[] {
                    new KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("START")),
                    new KeywordParam(true, Lisp.NIL, Lisp.internKeyword("END")),
                    new KeywordParam(false, Lisp.NIL, Lisp.internKeyword("END-TOKEN")),
                    new KeywordParam(false, Lisp.NIL, Lisp.internKeyword("END-VALUE")),
                }, 
                true, false, null));
    }

    private SqlLexer(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
