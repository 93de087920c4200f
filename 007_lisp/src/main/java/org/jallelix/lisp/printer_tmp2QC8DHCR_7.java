/*
 * Implements COMPACT-AST: builds a regular expression from *IDENTIFIER-PATTERN* and uses
 * CL-PPCRE's REGEX-REPLACE-ALL to rewrite each parenthesised pair of the form (X . Y) in SQL into
 * X.Y. Y may also be *, the dot may have one or more spaces on each side, and the parentheses and
 * spaces are dropped.
 */
package org.jallelix.lisp;

public final class printer_tmp2QC8DHCR_7 extends CompiledPrimitive
{
  static final AbstractString PATTERN_PREFIX = new SimpleString("\\((");

  static final Symbol IDENTIFIER_PATTERN
    = Lisp.internInPackage("*IDENTIFIER-PATTERN*", "FCDB");

  static final AbstractString PATTERN_MIDDLE = new SimpleString(") +\\. +(");

  static final AbstractString PATTERN_SUFFIX = new SimpleString("|\\*)\\)");

  static final AbstractString REPLACEMENT = new SimpleString("\\1.\\3");

  static final Symbol STRCAT = Lisp.internInPackage("STRCAT",
                                                                "FCDB");

  static final Symbol REGEX_REPLACE_ALL = Lisp.internInPackage("REGEX-REPLACE-ALL", "CL-PPCRE");

  @Override
  public final LispObject execute(LispObject arg0)
  {
    LispThread thread = LispThread.currentThread();
    Symbol fun = REGEX_REPLACE_ALL;
    // The pattern reads \((ID) +\. +(ID|\*)\) with ID the variable's current value; register
    // numbers in the replacement count any groups inside ID, which appears twice.
    LispObject arg = thread.execute(STRCAT, PATTERN_PREFIX, IDENTIFIER_PATTERN.symbolValue(thread), PATTERN_MIDDLE, IDENTIFIER_PATTERN
                     .symbolValue(thread), PATTERN_SUFFIX);
    LispObject arg1 = arg0;
    LispObject arg2 = REPLACEMENT;
    thread._values = null;
    return thread.execute(fun, arg, arg1, arg2);
  }

  public printer_tmp2QC8DHCR_7()
  {
    super(Lisp.internInPackage("COMPACT-AST", "FCDB"),
          Lisp.readObjectFromString("(SQL)"));
  }
}
