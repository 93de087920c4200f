/*
 * Shortens a slash-separated name. It takes a required string and an optional second sequence, of
 * which only the length is used. It skips that many characters plus one and returns the rest when
 * the rest holds no slash. In every other case, including when the skip reaches or passes the end,
 * it returns the whole string with each slash replaced by a dot. The public constructor builds the
 * ArgumentListProcessor for this one-required, one-optional signature, and the private one links
 * the processor back to the closure.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class jvm_class_file_2 extends CompiledClosure
{
    static final Symbol LENGTH = Symbol.LENGTH;

    static final Symbol COUNT = Symbol.COUNT;
    static final LispCharacter SLASH = LispCharacter.getInstance('/');
    static final Symbol START_KEYWORD = Keyword.START;
    static final Symbol SUBSEQ = Symbol.SUBSEQ;
    static final Symbol SUBSTITUTE = Symbol.SUBSTITUTE;
    static final LispCharacter DOT = LispCharacter.getInstance('.');

    @Override
    public LispObject execute(LispObject[] args)
    {
        // Normalizes the raw arguments against the processor's lambda list before they are
        // indexed.
        args = processArgs(args, null);
        LispThread thread = LispThread.currentThread();
        final LispObject s = args[0];
        // The +1 also skips the single character just after the prefix, and only the prefix's
        // length matters, not its characters.
        int i = ((Fixnum) thread.execute(LENGTH, args[1])).value + 1;
        int length = ((Fixnum) thread.execute(LENGTH, s)).value;
        LispObject n;
        // When i is at or past the end there is no tail to check, so n stays NIL and the
        // substitute branch runs.
        if (i < length)
            n = thread.execute(COUNT,
                               SLASH,
                               s,
                               START_KEYWORD,
                               LispInteger.getInstance(i));
        else
            n = NIL;
        LispObject result;
        // Example: s "java/lang/String" with a prefix of length 9 gives i 10, and no slash follows
        // index 10, so the result is "String". With a prefix of length 4, a slash remains after
        // index 5, so the result is "java.lang.String".
        if (n != NIL && n.isEqualTo(0))
            result = thread.execute(SUBSEQ,
                                    s,
                                    LispInteger.getInstance(i),
                                    LispInteger.getInstance(length));
        else
            result = thread.execute(SUBSTITUTE, DOT, SLASH, s);
        // Clears leftover multiple values so only the result string is returned.
        thread._values = null;
        return result;
    }

    public jvm_class_file_2()
    {
        this(new ArgumentListProcessor(null, 1,
                                       new ArgumentListProcessor.OptionalParam[] {
                                       new ArgumentListProcessor.OptionalParam(false, readObjectFromString("\"\"")),
                                       },
                                       new ArgumentListProcessor.KeywordParam[] {
                                       },
                                       false, false, null));
    }

    private jvm_class_file_2(ArgumentListProcessor processor)
    {
        super(processor);
        processor.setFunction(this);
    }
}
