/*
 * Keyword constructor for MATCHER structures. It accepts the keywords :SIMPLE-STRING-MATCHFN,
 * :STRING-MATCHFN, :NUMREGS, :MATCHSTR, :MATCHEXPR and :ACCEPTFN, and passes the six resolved
 * values to MAKE-STRUCTURE in that declaration order. The ArgumentListProcessor built in the
 * public constructor does the keyword parsing. The private constructor then links that processor
 * back to this function object.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// keyword constructor for the MATCHER structure
public final class macs_tmpXKR57X1B_181 extends CompiledClosure
{
    @Override
    public LispObject execute(LispObject[] args)
    {
        // processArgs turns the raw keyword/value pairs into a positional array ordered like the
        // KeywordParam list. So args[0] holds :SIMPLE-STRING-MATCHFN and args[5] holds :ACCEPTFN,
        // and a call with (:NUMREGS 3) puts 3 in args[2].
        args = processArgs(args, null);     
        // Reordering the KeywordParam entries would change which slot each value lands in, because
        // MAKE-STRUCTURE receives them by position.
        return LispThread.currentThread().execute(MAKE_STRUCTURE, MATCHER, args[0], args[1], args[2], args[3], args[4], args[5]);
    }
    
    static final Symbol MAKE_STRUCTURE = internInPackage("MAKE-STRUCTURE", "SYSTEM");
    
    static final Symbol MATCHER = internInPackage("MATCHER", "LISPBUILDER-REGEX");

    public macs_tmpXKR57X1B_181() {
      this(new ArgumentListProcessor(null, 0, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[] {new ArgumentListProcessor.KeywordParam(false, NIL, internKeyword("SIMPLE-STRING-MATCHFN")), 
                                                                                         new ArgumentListProcessor.KeywordParam(false, NIL, internKeyword("STRING-MATCHFN")),
                                                                                         new ArgumentListProcessor.KeywordParam(false, NIL, internKeyword("NUMREGS")),
                                                                                         new ArgumentListProcessor.KeywordParam(false, NIL, internKeyword("MATCHSTR")),
                                                                                         new ArgumentListProcessor.KeywordParam(false, NIL, internKeyword("MATCHEXPR")),
                                                                                         new ArgumentListProcessor.KeywordParam(false, NIL, internKeyword("ACCEPTFN"))
                                                                                        }, 
                                                                                                       true, 
                                                                                                     false,
                                                                                                      null));
    }

    private macs_tmpXKR57X1B_181(ArgumentListProcessor processor) {
      super(processor);
      // The processor gets a reference back to this function after super has stored it, so the two
      // objects point at each other before any call.
      processor.setFunction(this);
    }
}
