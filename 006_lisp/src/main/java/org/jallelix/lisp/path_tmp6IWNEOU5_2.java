/*
 * Implements PATH-COMPONENTS. It passes the path string to PARSE-DSV with '/' and '\', then
 * removes every empty-string element and then every "." element, comparing with STRING-EQUAL. For
 * example, if PARSE-DSV yields ("" "a" "." "b"), the result is ("a" "b").
 */
package org.jallelix.lisp;

public final class path_tmp6IWNEOU5_2 extends CompiledPrimitive {
  static final Symbol REMOVE = Symbol.REMOVE;
  static final Symbol STRING_EQUAL = Symbol.STRING_EQUAL;
  static final Symbol PARSE_DSV = Lisp.internInPackage("PARSE-DSV", "FCFS");
  static final Symbol TEST_KEY = Keyword.TEST;
  static final LispCharacter SLASH = LispCharacter.getInstance('/');
  static final LispCharacter BACKSLASH = LispCharacter.getInstance('\\');
  static final AbstractString DOT_STRING = new SimpleString(".");
  static final AbstractString EMPTY_STRING = new SimpleString("");

  @Override
  public LispObject execute(LispObject absolutePath) {
    LispThread _thread = LispThread.currentThread();
    Symbol maainmappingsymbol = REMOVE;
    AbstractString string = DOT_STRING;
    Symbol map0 = REMOVE;
    AbstractString string2 = EMPTY_STRING;
    LispObject forw0 = _thread.execute(PARSE_DSV, absolutePath, SLASH, BACKSLASH);
    Symbol symbol = TEST_KEY;
    LispObject ofun0 = ((LispObject) STRING_EQUAL).getSymbolFunctionOrDie();
    _thread._values = null;
    // The first pass drops empty strings.
    LispObject args = _thread.execute(map0, string2, forw0, symbol, ofun0);
    Symbol symbol1 = TEST_KEY;
    LispObject ofun1 = ((LispObject) STRING_EQUAL).getSymbolFunctionOrDie();
    _thread._values = null;
    // The second pass drops "." entries from what is left.
    return _thread.execute(maainmappingsymbol, string, args, symbol1, ofun1);
  }

  public path_tmp6IWNEOU5_2() {
    super(Lisp.internInPackage("PATH-COMPONENTS", "FCFS"),
        Lisp.readObjectFromString("(PATH-STRING)"));
  }
}
