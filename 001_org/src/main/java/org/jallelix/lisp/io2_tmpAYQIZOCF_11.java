/*
 * Clamps an end index so a span starting at START also fits between POS and END2; the first
 * argument is unused.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class io2_tmpAYQIZOCF_11 extends CompiledPrimitive
{
  public io2_tmpAYQIZOCF_11()
  {
    super(Lisp.internInPackage("REAL-END", "FCFS"),
          readObjectFromString("(FC-S START END POS END2)"));
  }
  
  static final LispInteger ZERO = Fixnum.constants[0];
  
  
  // start plus the smaller of the two remaining lengths, never below zero
  @Override
  public final LispObject execute(LispObject fcsValue, LispObject startValue, LispObject endValue, LispObject posValue,
                                  LispObject end2Value)
  {
    LispObject endPosFcs = end2Value.subtract(posValue);
    LispObject endStartFcs = endValue.subtract(startValue);
    // Example: START 10, END 30, POS 5, END2 12 gives lengths 20 and 7, so 17; with POS 15 the
    // length -3 is raised to 0 and the result is 10.
    LispObject rand = endStartFcs.isGreaterThanOrEqualTo(endPosFcs) ? endPosFcs : endStartFcs;
    LispObject rand2 = ZERO.isLessThanOrEqualTo(rand) ? rand : ZERO;
    return startValue.add(rand2);
  }
}
