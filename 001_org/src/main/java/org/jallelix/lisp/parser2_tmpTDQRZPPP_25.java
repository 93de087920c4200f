/*
 * Looks up TAB in CAT, checks that the result is a TABLE, and collects the name slot of each FIELD
 * in its slot 1 into a fresh list. It then appends LAST-FIELD to that list, puts a comma character
 * in front, and passes the form with the separator list (#\,) to PREFIX->INFIX.
 */
package org.jallelix.lisp;

// FIELDS-WITH tab last-field cat joins the field names of TAB in CAT,
// followed by LAST-FIELD, into an infix form separated by commas.
public final class parser2_tmpTDQRZPPP_25 extends CompiledPrimitive
{
    static final Symbol FIELD = Lisp.internInPackage("FIELD", "FCDB");
    static final Symbol TABLE = Lisp.internInPackage("TABLE", "FCDB");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE",
                                                            "SYSTEM");
    static final Symbol CAT_TABLE = Lisp.internInPackage("CAT-TABLE", "FCDB");
    static final Symbol BACKQ_APPEND = Lisp.internInPackage("BACKQ-APPEND",
                                                            "SYSTEM");
    static final LispCharacter COMMA = LispCharacter.getInstance(',');
    static final Symbol PREFIX_TO_INFIX = Lisp.internInPackage("PREFIX->INFIX",
                                                               "INFPRE");
    static final LispObject COMMA_FORM;

    @Override
    public final LispObject execute(LispObject tab, LispObject lastField,
                                    LispObject cat)
    {
        LispThread thread = LispThread.currentThread();
        Symbol currentFunction_2 = parser2_tmpTDQRZPPP_25.PREFIX_TO_INFIX;
        LispCharacter comma = parser2_tmpTDQRZPPP_25.COMMA;
        Symbol call = parser2_tmpTDQRZPPP_25.BACKQ_APPEND;
        Symbol currentFunction = parser2_tmpTDQRZPPP_25.CAT_TABLE;
        // Unlike TABLE-PKEY, the catalogue comes from the CAT argument, not from *P-CAT*.
        LispObject table = thread.execute(currentFunction, cat, tab);
        thread._values = null;
        Symbol currentFunction_3 = parser2_tmpTDQRZPPP_25.REQUIRE_TYPE;
        LispObject value_1_3 = table;
        LispObject value_2_3 = parser2_tmpTDQRZPPP_25.TABLE;
        // The type check must run before slot 1 is read, so a lookup that gives no TABLE stops
        // here.
        thread.execute(currentFunction_3, value_1_3, value_2_3);
        LispObject tableFields = table.getSlotValue_1();
        // Dummy head cell; new name cells are linked at the tail so the field order is kept.
        LispObject fieldList = new Cons(Lisp.NIL);
        LispObject fields = fieldList;
        while (tableFields != Lisp.NIL)
        {
            Cons tail = (Cons)fields;
            LispObject field = tableFields.car();
            Symbol currentFunction_7 = parser2_tmpTDQRZPPP_25.REQUIRE_TYPE;
            LispObject value_1_7 = field;
            LispObject value_2_7 = parser2_tmpTDQRZPPP_25.FIELD;
            // Each field is type-checked before its slot 0 is read as its name.
            thread.execute(currentFunction_7, value_1_7, value_2_7);
            LispObject cons_arg = field.getSlotValue_0();
            fields = new Cons(cons_arg);
            tail.setCdr(fields);
            tableFields = tableFields.cdr();
            // Interrupts are checked once per field.
            if (Lisp.interrupted)
                Lisp.handleInterrupt();
        }
        // Drops the dummy head. A table with no fields leaves NIL here, and the form then holds
        // only LAST-FIELD.
        fieldList = fieldList.cdr();
        thread._values = null;
        // BACKQ-APPEND joins the names with a one-element list holding LAST-FIELD. For example,
        // fields named A and B with LAST-FIELD C give (A B C).
        LispObject appended = thread.execute(call, fieldList,
                                             new Cons(lastField));
        // Puts the comma character in operator position, so (A B C) becomes (#\, A B C).
        LispObject form = new Cons(comma, appended);
        // The (#\,) list tells PREFIX->INFIX which operators to place between the operands.
        return thread.execute(currentFunction_2, form,
                              parser2_tmpTDQRZPPP_25.COMMA_FORM);
    }

    static
    {
        // Read once when the class initializes and shared by every call.
        COMMA_FORM = Lisp.readObjectFromString("(#\\,)");
    }

    public parser2_tmpTDQRZPPP_25()
    {
        super(Lisp.internInPackage("FIELDS-WITH", "FCDB"),
              Lisp.readObjectFromString("(TAB LAST-FIELD CAT)"));
    }
}
