/*
 * Expands a LOOP-ACCUMULATE-MINIMAX-VALUE macro call into code that evaluates FORM into a
 * temporary and keeps it as the running minimum or maximum. execute receives the whole macro form
 * in arg0 and checks that it has exactly three arguments. It then reads the answer, temp and flag
 * variable names from the LOOP-MINIMAX structure LM and builds a < or > comparison from OPERATION.
 * That comparison is wrapped in a PROGN with SETQs. The comparison is built before the result, so
 * an OPERATION other than MIN or MAX reaches ERROR with a TYPE-ERROR before any expansion is
 * consed.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

// ###loop-accumulate-minimax-value
public final class loop_39 extends CompiledPrimitive
{
    @Override
    public final LispObject execute(LispObject arg0, LispObject arg1)
    {
        final LispThread thread = LispThread.currentThread();
        // arg0 is the whole macro form, so its cdr holds the arguments. Any count other than three
        // goes to ARG-COUNT-ERROR with the macro name, the actual arguments, the lambda list, and
        // three as both the minimum and the maximum.
        if (((Fixnum) thread.execute(LENGTH_FUNCTION, arg0.cdr())).value != 3)
            thread.execute(ARG_COUNT_ERROR,
                    DEFMACRO, LOOP_ACCUMULATE_MINIMAX_VALUE,
                    arg0.cdr(),
                    LAMBDA_LIST,
                    THREE, THREE);
        
        LispObject lm; 
        LispObject operation; 
        LispObject form; 
        // Arguments are taken by position: the cadr, the cadr of the cdr and the cadr of the cddr
        // give LM, OPERATION and FORM.
        lm = arg0.cadr();
        operation = arg0.cdr().cadr();
        form = arg0.cdr().cdr().cadr();
        
        // Each slot read is preceded by a REQUIRE-TYPE check of LM against LOOP-MINIMAX. Slots 0,
        // 2 and 3 hold the answer, temp and flag variables, matching the positions of
        // :ANSWER-VARIABLE, :TEMP-VARIABLE and :FLAG-VARIABLE in loop_5's keyword list.
        thread.execute(REQUIRE_TYPE, lm, LOOP_MINIMAX);
        final LispObject answer_variable = lm.getSlotValue_0();
        thread.execute(REQUIRE_TYPE, lm, LOOP_MINIMAX);
        final LispObject temp_variable = lm.getSlotValue_2();
        thread.execute(REQUIRE_TYPE, lm, LOOP_MINIMAX);
        // With a non-NIL flag variable, the WHEN test becomes (or (not flag) test) and
        // BACKQ-APPEND puts (flag t) before (answer temp). The first value is then stored without
        // comparison and sets the flag. With flag NIL, the plain test and (setq answer temp) are
        // used. Example with MIN, temp T1, answer A, flag F: (progn (setq T1 form) (when (or (not
        // F) (< T1 A)) (setq F t A T1))).
        final LispObject flag_variable = lm.getSlotValue_3();
        // (< temp answer) for MIN, (> temp answer) for MAX
        final LispObject test =
            new Cons(operation == MIN ? LT : operation == MAX ? GT :
                thread.execute(ERROR, TYPE_ERROR, 
                        DATUM_KEYWORD, operation,
                        EXPECTED_TYPE_KEYWORD, EXPECTED_TYPES),
                new Cons(temp_variable,
                        new Cons(answer_variable)));
        // (progn (setq temp form) (when test (setq [flag t] answer temp)))
        return new Cons(PROGN,
                new Cons(new Cons(SETQ,
                        new Cons(temp_variable,
                                new Cons(form))),
                        new Cons(new Cons(WHEN,
                                new Cons(flag_variable != NIL
                                          ? new Cons(OR,
                                                    new Cons(new Cons(NOT,
                                                                     new Cons(flag_variable)),
                                                            new Cons(test)))
                                          : test,
                                        new Cons(new Cons(SETQ,
                                                thread.execute(BACKQ_APPEND,
                                                               flag_variable != NIL ? 
                                                                     new Cons(flag_variable,
                                                                            T_LIST)
                                                                   : NIL,
                                                       new Cons(answer_variable,
                                                               new Cons(temp_variable))))))))));
                       
    }
    
    /**
     * Only reported to ARG-COUNT-ERROR; the arguments themselves are taken by position.
     */
    static final LispObject LAMBDA_LIST =
        readObjectFromString("(LM OPERATION FORM)");
    
    static final Symbol ARG_COUNT_ERROR =
        internInPackage("ARG-COUNT-ERROR", "SYSTEM");
    
    static final Symbol LOOP_ACCUMULATE_MINIMAX_VALUE =
        internInPackage("LOOP-ACCUMULATE-MINIMAX-VALUE", "LOOP");
    
    static final Symbol DEFMACRO =
        Symbol.DEFMACRO;

    // Run-time context.
    static final Symbol LENGTH_FUNCTION = Symbol.LENGTH;
    static final LispInteger THREE = Fixnum.constants[3];
    
    // loop-minimax structure reader
    static final Symbol REQUIRE_TYPE =
        internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol LOOP_MINIMAX = 
        internInPackage("LOOP-MINIMAX", "LOOP");
    
    // loop-minimax comparisons
    static final Symbol MIN = Symbol.MIN;
    static final Symbol LT = Symbol.LT;
    static final Symbol MAX = Symbol.MAX;
    static final Symbol GT = Symbol.GT;
    static final Symbol ERROR = Symbol.ERROR;
    static final Symbol TYPE_ERROR = Symbol.TYPE_ERROR;
    static final Symbol DATUM_KEYWORD = Keyword.DATUM;
    static final Symbol EXPECTED_TYPE_KEYWORD = Keyword.EXPECTED_TYPE;
    static final LispObject EXPECTED_TYPES = 
                            readObjectFromString("(MEMBER MAX MIN)");
    
    // progn body
    static final Symbol PROGN = Symbol.PROGN;
    static final Symbol SETQ = Symbol.SETQ;
    static final Symbol WHEN = Symbol.WHEN;
    static final Symbol OR = Symbol.OR;
    static final Symbol NOT = Symbol.NOT;
    static final Symbol BACKQ_APPEND =
        internInPackage("BACKQ-APPEND", "SYSTEM");
    /**
     * Appended after the flag variable to give (flag t) inside the generated SETQ.
     */
    static final LispObject T_LIST = readObjectFromString("(T)");

    public loop_39()
    {
        super(Lisp.NIL, readObjectFromString("(#27? #28?)"));
    }
}
