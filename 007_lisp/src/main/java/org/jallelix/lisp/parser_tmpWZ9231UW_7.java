/*
 * Parses the bounds of a regex range quantifier from a scanner and returns them as a cons of lower
 * and upper bound. The lower bound comes from SCAN-NUM and defaults to 0 when that call does not
 * return a number. NEXTCHAR must then yield ',' or '}'. A '}' makes both bounds equal. After ',',
 * a second SCAN-NUM either yields a number, which must be followed by '}', or a non-number, which
 * makes the upper bound NIL. Each malformed case throws to the REGEX-PARSE-ERROR tag with a format
 * control and its arguments, taken from the scanner's pattern and position slots.
 */
package org.jallelix.lisp;

public final class parser_tmpWZ9231UW_7 extends CompiledPrimitive
{
  static final Symbol SCAN_NUM
    = Lisp.internInPackage("SCAN-NUM", "LISPBUILDER-REGEX");

  static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE",
                                                          "SYSTEM");
  static final Symbol RE_SCANNER
    = Lisp.internInPackage("RE-SCANNER", "LISPBUILDER-REGEX");
  static final Symbol FIXNUM_TYPE = Symbol.FIXNUM;

  static final Symbol REGEX_PARSE_ERROR
    = Lisp.internInPackage("REGEX-PARSE-ERROR", "LISPBUILDER-REGEX");

  /**
   * The ~S and ~D directives are filled, in order, from the argument list consed onto the control
   * at each throw; this message takes only the pattern string.
   */
  static final AbstractString MSG_UNEXPECTED_END
    = new SimpleString("Range pattern {nn,nn}: Unexpected end of pattern ~S");
  static final Symbol STRING_TYPE = Symbol.STRING;

  /**
   * Lower bound used when the first SCAN-NUM returns something other than a number.
   */
  static final LispInteger ZERO = Fixnum.constants[0];

  static final Symbol NEXTCHAR
    = Lisp.internInPackage("NEXTCHAR", "LISPBUILDER-REGEX");

  static final AbstractString MSG_COMMA_OR_BRACE_EXPECTED = new SimpleString(
                                          "Range pattern {nn,nn}: ',' or '}' expected in pattern ~S at ~D, encountered ~S");
  static final AbstractString MSG_BRACE_EXPECTED = new SimpleString(
                                          "Range pattern {nn,nn}: '}' expected in pattern ~S at ~D");

  @Override
  public final LispObject execute(LispObject arg0)
  {
    LispThread thread = LispThread.currentThread();
    LispObject min;
    min = thread.execute(SCAN_NUM, arg0);
    // Clears multiple values left by the previous call so only its primary value counts.
    thread._values = null;
    // A REQUIRE-TYPE check that the argument is an RE-SCANNER comes before each slot read, and
    // another checks the slot value after it: slot 1 (position) and slot 2 (length) must be
    // fixnums and slot 0 a string.
    thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

    LispObject temp = arg0.getSlotValue_1();

    thread.execute(REQUIRE_TYPE, temp, FIXNUM_TYPE);
    LispObject pos;
    pos = temp;
    thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

    temp = arg0.getSlotValue_2();

    thread.execute(REQUIRE_TYPE, temp, FIXNUM_TYPE);
    LispObject slen;
    slen = temp;
    // A position at or past the length means the pattern ended before the range did.
    if (pos.isGreaterThanOrEqualTo(slen))
      {
        {
          Symbol tag = REGEX_PARSE_ERROR;
          thread._values = null;
          AbstractString formatControl = MSG_UNEXPECTED_END;
          thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

          temp = arg0.getSlotValue_0();

          thread.execute(REQUIRE_TYPE, temp, STRING_TYPE);
          LispObject formatArguments;
          formatArguments = new Cons(temp);
          LispObject control
            = new Cons(formatControl, formatArguments);

          // Throws to the REGEX-PARSE-ERROR tag with (control . arguments), so nothing after this
          // point runs.
          thread.throwToTag(tag, control);
        }
      }
    LispObject c;
    if (min.numberp())
      c = min;
    else
      c = ZERO;

    thread._values = null;
    temp = thread.execute(NEXTCHAR, arg0);
    thread._values = null;
    LispObject max = temp;
    // Only ',' or '}' may follow the lower bound; anything else is reported with the pattern, the
    // current position and the offending character.
    if (LispCharacter.getValue(max) != ',' && LispCharacter.getValue(max) != '}')
      {
        {
          Symbol tag = REGEX_PARSE_ERROR;
          thread._values = null;
          AbstractString formatControl = MSG_COMMA_OR_BRACE_EXPECTED;
          thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

          temp = arg0.getSlotValue_0();

          thread.execute(REQUIRE_TYPE, temp, STRING_TYPE);
          LispObject t2;
          t2 = temp;
          thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

          temp = arg0.getSlotValue_1();

          thread.execute(REQUIRE_TYPE, temp, FIXNUM_TYPE);
          LispObject t3;
          t3 = temp;
          LispObject formatArguments;
          // Consed back to front so the list reads (pattern position character), matching the ~S,
          // ~D, ~S order of the message.
          formatArguments = new Cons(max);
          formatArguments = new Cons(t3, formatArguments);
          formatArguments = new Cons(t2, formatArguments);
          LispObject control
            = new Cons(formatControl, formatArguments);

          thread.throwToTag(tag, control);
        }
      }
    thread._values = null;
    // A closing brace right after the lower bound fixes both bounds to it, so {3} gives (3 . 3).
    if (LispCharacter.getValue(max) == '}')
      {
        LispObject t1;
        t1 = c;
        LispObject t2;
        t2 = c;
        temp = new Cons(t1, t2);
        return temp;
      }

    temp = thread.execute(SCAN_NUM, arg0);
    thread._values = null;
    LispObject m;
    m = temp;
    // A non-number here means no upper bound was written; the value must then be the character },
    // or the '}' expected error is thrown.
    if (!m.numberp())
      {
        if (LispCharacter.getValue(m) != '}')
          {
            {
              AbstractString formatControl = MSG_BRACE_EXPECTED;
              thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

              temp = arg0.getSlotValue_0();

              thread.execute(REQUIRE_TYPE, temp, STRING_TYPE);
              LispObject t2;
              t2 = temp;
              thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

              temp = arg0.getSlotValue_1();

              thread.execute(REQUIRE_TYPE, temp, FIXNUM_TYPE);
              LispObject t3;
              t3 = temp;
              LispObject formatArguments;
              formatArguments = new Cons(t3);
              formatArguments = new Cons(t2, formatArguments);
              // A non-brace character here is thrown as a parse error with the pattern and position.
              thread.throwToTag(REGEX_PARSE_ERROR, new Cons(formatControl, formatArguments));
            }
          }
        // NEXTCHAR is called once more for its effect on the scanner and its result is discarded.
        // The result is (c . NIL), so for {3,}, where this SCAN-NUM yields }, the bounds are (3 .
        // NIL).
        thread.execute(NEXTCHAR, arg0);
        thread._values = null;
        LispObject t1;
        t1 = c;
        LispObject t2;
        t2 = Lisp.NIL;
        temp = new Cons(t1, t2);
        return temp;
      }
    // Position and length are read again because the second SCAN-NUM may have advanced the scanner
    // to the end of the pattern.
    thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

    temp = arg0.getSlotValue_1();

    thread.execute(REQUIRE_TYPE, temp, FIXNUM_TYPE);
    pos = temp;
    thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

    temp = arg0.getSlotValue_2();

    thread.execute(REQUIRE_TYPE, temp, FIXNUM_TYPE);
    slen = temp;
    if (pos.isGreaterThanOrEqualTo(slen))
      {
        {
          Symbol tag = REGEX_PARSE_ERROR;
          thread._values = null;
          AbstractString formatControl = MSG_UNEXPECTED_END;
          thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

          temp = arg0.getSlotValue_0();

          thread.execute(REQUIRE_TYPE, temp, STRING_TYPE);
          LispObject formatArguments;
          formatArguments = new Cons(temp);
          LispObject control
            = new Cons(formatControl, formatArguments);

          thread.throwToTag(tag, control);
        }
      }
    LispObject h;
    thread._values = null;
    h = thread.execute(NEXTCHAR, arg0);
    thread._values = null;
    // A numeric upper bound must be followed directly by '}'.
    if (LispCharacter.getValue(h) != '}')
      {
        Symbol tag = REGEX_PARSE_ERROR;
        thread._values = null;
        AbstractString formatControl = MSG_BRACE_EXPECTED;
        thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

        temp = arg0.getSlotValue_0();

        thread.execute(REQUIRE_TYPE, temp, STRING_TYPE);
        LispObject t2;
        t2 = temp;
        thread.execute(REQUIRE_TYPE, arg0, RE_SCANNER);

        temp = arg0.getSlotValue_1();

        thread.execute(REQUIRE_TYPE, temp, FIXNUM_TYPE);
        LispObject t3;
        t3 = temp;
        LispObject formatArguments;
        formatArguments = new Cons(t3);
        formatArguments = new Cons(t2, formatArguments);
        LispObject control
          = new Cons(formatControl, formatArguments);

        thread.throwToTag(tag, control);
      }
    thread._values = null;
    // Smaller bound first, larger bound second.
    LispObject t1;
    if (m.isGreaterThanOrEqualTo(c))
      t1 = c;
    else
      t1 = m;
    LispObject t2;
    if (m.isLessThanOrEqualTo(c))
      t2 = c;
    else
      t2 = m;
    // Bounds written in either order come out sorted: {5,2} gives (2 . 5), and {2,5} gives the
    // same.
    temp = new Cons(t1, t2);
    return temp;
  }

  /**
   * Registers the function as SCAN-RANGE-BOUNDS with lambda list (SCANNER).
   */
  public parser_tmpWZ9231UW_7()
  {
    super(Lisp.internInPackage("SCAN-RANGE-BOUNDS",
                               "LISPBUILDER-REGEX"),
          Lisp.readObjectFromString("(SCANNER)"));
  }
}
