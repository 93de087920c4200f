/*
 * Implements SPECIAL-CLASS, which takes CHARS, the list of characters collected for a class name.
 * A name that opens with ':' must also close with ':', otherwise a parse error is thrown. A
 * well-formed name is turned into a string, downcased and looked up in the +SPECIAL-CLASS-NAMES+
 * alist, and the second element of the matching entry is returned. CHARS whose first element is
 * not ':' give NIL.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class parser_tmpTWZSEZ84_21 extends CompiledPrimitive
{
    static final Symbol STRING_EQUALS_SYMBOL = Symbol.STRING_EQUALS;
    static final Symbol SPECIAL_CLASS_NAMES_SYMBOL = internInPackage("+SPECIAL-CLASS-NAMES+",  "LISPBUILDER-REGEX");
    static final Symbol TEST_KEYWORD = Keyword.TEST;
    static final Symbol ASSOC_SYMBOL = Symbol.ASSOC;
    static final Symbol STRING_TYPE_SYMBOL = Symbol.STRING;
    static final Symbol COERCE_SYMBOL = Symbol.COERCE;
    static final Symbol DOWNCASE_SYMBOL = Symbol.STRING_DOWNCASE;
    static final AbstractString NOT_TERMINATED_MESSAGE = 
      new SimpleString("Parse error: Special character class not terminated by ':'");
    static final Symbol REGEX_PARSE_ERROR_SYMBOL = internInPackage("REGEX-PARSE-ERROR", "LISPBUILDER-REGEX");
    static final Symbol LENGTH_SYMBOL = Symbol.LENGTH;
    

    public parser_tmpTWZSEZ84_21() {
        super(internInPackage("SPECIAL-CLASS", "LISPBUILDER-REGEX"),
              readObjectFromString("(CHARS)"));
    }

    @Override
    public LispObject execute(LispObject chars) {
        LispThread currentThread = LispThread.currentThread();
        // The length comes from the Lisp LENGTH function and is cast to Fixnum, and len-1 is then
        // used as the index of the last element for elt.
        int len = ((Fixnum) currentThread.execute(LENGTH_SYMBOL, chars)).value;
        LispObject firstCh = chars.car();
        LispObject lastCh = chars.elt(len-1);
        // This is the unterminated case: for example (#\: #\a #\b) is thrown to the
        // REGEX-PARSE-ERROR catch tag, with a one-element list holding the message.
        if ((firstCh instanceof LispCharacter) && (LispCharacter.getValue(firstCh) == ':') && ((lastCh instanceof LispCharacter) && (LispCharacter.getValue(lastCh) != ':'))) {
            currentThread._values = null;
            currentThread.throwToTag(REGEX_PARSE_ERROR_SYMBOL, new Cons(NOT_TERMINATED_MESSAGE));
        }
        currentThread._values = null;
        if ((firstCh instanceof LispCharacter) && (LispCharacter.getValue(firstCh) == ':') && ((lastCh instanceof LispCharacter) && (LispCharacter.getValue(lastCh) == ':'))) {
            // The whole list is coerced, colons included, so the alist keys must carry both
            // colons; for example (#\: #\D #\I #\G #\I #\T #\:) becomes ":DIGIT:" and then
            // ":digit:".
            LispObject str1 = currentThread.execute(COERCE_SYMBOL, chars, STRING_TYPE_SYMBOL);
            LispObject str2 = currentThread.execute(DOWNCASE_SYMBOL, str1);
            // ASSOC is called with :test #'string=, so keys are compared case-sensitively after
            // the downcase, and cadr takes the second element of the entry that matched.
            return (currentThread.execute(ASSOC_SYMBOL, str2, 
                                          SPECIAL_CLASS_NAMES_SYMBOL.symbolValue(currentThread), 
                                          TEST_KEYWORD, 
                                          STRING_EQUALS_SYMBOL.getSymbolFunctionOrDie())).cadr();
        } else {
            return NIL;
        }
    }
}
