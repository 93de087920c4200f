/*
 * Turns a JUMPS list into a flat jump table. Each element's first item goes into an even slot and
 * its second item into the odd slot after it. The function returns two values: the number of
 * entries and the table.
 */
package org.jallelix.lisp;

public final class closure_tmpAQT4RJT8_3 extends CompiledPrimitive
{
    public closure_tmpAQT4RJT8_3()
    {
        super(Lisp.internInPackage("MAKE-CASEALT-JMPTABLE", "LISPBUILDER-REGEX"),
              Lisp.readObjectFromString("(JUMPS)"));
    }

    static final Symbol LENGTH = Symbol.LENGTH;
    static final Symbol MAKE_ARRAY = Symbol.MAKE_ARRAY;

    static final LispInteger FIXNUM_0 = Fixnum.constants[0];
    static final LispInteger FIXNUM_1 = Fixnum.constants[1];

    @Override
    public final LispObject execute(LispObject javaJmptarg)
    {
        LispThread thread = LispThread.currentThread();

        // Each jump entry takes two consecutive slots of the table
        final int constantsSize =
            ((Fixnum)thread.execute(LENGTH, javaJmptarg)).value;
        // The count is doubled as a long, so a large entry count cannot wrap around in int
        // arithmetic before the array is made.
        final LispObject jmptbl =
            thread.execute
            (MAKE_ARRAY, LispInteger.getInstance((long)constantsSize*2));

        LispObject i = FIXNUM_0;
        LispObject j = FIXNUM_1;
        {
            LispObject it = javaJmptarg;
            while(true)
            {
                if(it.endp())
                {
                    // Pending interrupts are checked before returning and on each pass, so a long
                    // list can be interrupted.
                    if (Lisp.interrupted)
                        Lisp.handleInterrupt();
                    thread._values = null;
                    // For JUMPS ((3 L1) (5 L2)) the table is #(3 L1 5 L2), and the values are 2
                    // and that table.
                    return thread.setValues(LispInteger.getInstance(constantsSize),
                                            jmptbl);
                }
                else
                {
                    LispObject cell = it.car();
                    LispObject envIndex = cell.car();
                    LispObject tag = cell.cdr().car();
                    it = it.cdr();

                    jmptbl.aset(i.intValue(), envIndex);
                    jmptbl.aset(j.intValue(), tag);
                    i = i.add(2);
                    j = j.add(2);
                }
                if (Lisp.interrupted)
                    Lisp.handleInterrupt();
            }
        }
    }
}
