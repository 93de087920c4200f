package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// str is a string; chars is a sequence of characters to escape; esc is a character
public final class EscapeFunction extends CompiledPrimitive {

    @Override
	public LispObject execute(LispObject str, LispObject chars, LispObject esc) {
		LispThread thread = LispThread.currentThread();
        Fixnum strLen = (Fixnum)thread.execute(lengthSymbol, str);
        int strLenInt = strLen.value;
        // The output length is the input length plus one for each character found in chars; "a-b"
        // with chars "-" gives 4.
        LispObject result =
            thread.execute(makeStringSymbol,
                           // One slot per character plus one escape for
                           // each character found in chars.
                           thread.execute(countIfSymbol,
                                          // rcurry(#'find, chars)
                                          thread.execute(rcurrySymbol, findSymbol.getSymbolFunctionOrDie(),
                                                         chars),
                                          str).add(strLenInt));
        LispObject i = zero;
        LispObject outIndex = i;
        LispObject ch;
        // i walks the input, while outIndex runs ahead by one for each escape written.
        for (/* i and outIndex initialized above */;
             i.isLessThan(strLenInt);
             i = i.incr()) {

            // ch = str[i]
            ch = thread.execute(charSymbol, str, i);
            LispObject where;
            // where = (chars.listp())
            //     ? (list-find* ch chars :start 0 :end (length chars))
            //     : (vector-find* ch chars :start 0 :end (length chars));
            where = (chars.listp()) 
                ? thread.execute(listFindSymbol,
                                 ch,
                                 chars, NIL, NIL, NIL,
                                 zero, // :start
                                 thread.execute(lengthSymbol, chars),
                                 NIL)
                :
                thread.execute(vectorFindSymbol,
                               ch,
                               chars, NIL, NIL, NIL,
                               zero, // :start
                               thread.execute(lengthSymbol, chars),
                               NIL);
            // if (where != NIL) result[outIndex++] = esc;
            if (where != NIL) {
                // The escape is written before the character, so every output slot is filled
                // exactly once and none are left over.
                thread.execute(setCharSymbol, result, outIndex, esc);
                outIndex = outIndex.incr();
            }
            // result[outIndex++] = ch
            thread.execute(setCharSymbol, result, outIndex, ch);
            outIndex = outIndex.incr();
        }
        return result;
	}
    public EscapeFunction() {
		super(internInPackage("ESCAPE", "FCDB"), Lisp.readObjectFromString("(STR CHARS ESC)"));
	}
	private final static Symbol makeStringSymbol = Symbol.MAKE_STRING;
	private final static Symbol lengthSymbol = Symbol.LENGTH;
	private final static Symbol setCharSymbol = Symbol.SET_CHAR;
	private final static Symbol rcurrySymbol = internInPackage("RCURRY", "FCDB");
	private final static Symbol findSymbol = Symbol.FIND;
	private final static Symbol countIfSymbol = Symbol.COUNT_IF;
	private final static Symbol vectorFindSymbol = internInPackage("VECTOR-FIND*", "SYSTEM");
	private final static Symbol listFindSymbol = internInPackage("LIST-FIND*", "SYSTEM");
	private final static Symbol charSymbol = Symbol.CHAR;
	private final static LispInteger zero = Fixnum.constants[0];
}
