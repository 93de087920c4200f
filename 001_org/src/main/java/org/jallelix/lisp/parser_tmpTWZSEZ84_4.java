/*
 * Implements FIX-ESCAPE-CHAR, which maps the letter that follows a backslash escape to the control
 * character it names, in either case. Any other object is returned unchanged.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class parser_tmpTWZSEZ84_4 extends CompiledPrimitive
{
    static final LispCharacter CHR_TAB = LispCharacter.getInstance('\t');
    static final LispCharacter CHR_NEWLINE = LispCharacter.getInstance('\n');
    static final LispCharacter CHR_RETURN = LispCharacter.getInstance('\r');
    static final LispCharacter CHR_BACKSPACE = LispCharacter.getInstance('\b');
    static final LispCharacter CHR_FORMFEED = LispCharacter.getInstance('\f');

    public parser_tmpTWZSEZ84_4() {
        super(internInPackage("FIX-ESCAPE-CHAR", "LISPBUILDER-REGEX"),
              readObjectFromString("(CHR)"));
    }

    @Override
    public LispObject execute(LispObject chr) {
        // The tests use eql against Java chars: t or T gives tab, n gives newline, r gives
        // carriage return, h gives backspace, and f or p gives form feed.
        if (chr.eql('t') || chr.eql('T')) {
            return CHR_TAB;
        } else if (chr.eql('n') || chr.eql('N')) {
            return CHR_NEWLINE;
        } else if (chr.eql('r') || chr.eql('R')) {
            return CHR_RETURN;
        } else if (chr.eql('h') || chr.eql('H')) {
            return CHR_BACKSPACE;
        } else if (chr.eql('f') || chr.eql('F') || chr.eql('p') || chr.eql('P')) {
            return CHR_FORMFEED;
        } else {
            // Any other character, such as a digit or punctuation, passes through as itself, so an
            // escaped '.' stays a literal '.'.
            return chr;
        }
    }
}
