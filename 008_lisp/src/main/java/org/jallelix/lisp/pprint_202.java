/*
 * Prints the list from the closure context as the logical block '(' e1 ' ' [miser newline] e2,
 * then ' ' [linear newline] eN for each later element, then ')', with a block indent of 1. Each
 * element is popped from slot 0. A parallel pointer from slot 1 goes through PPRINT-POP-CHECK+,
 * which can abort the block by a non-local return to a fresh tag held in slot 2. START-BLOCK opens
 * the output and END-BLOCK closes it, both after a normal finish and when the body throws.
 * Bindings for *CURRENT-LEVEL* and CURRENT_PRINT_LENGTH are made on entry and reset by the final
 * step on the normal and matching-return paths.
 */
package org.jallelix.lisp;

public final class pprint_202 extends CompiledClosure
{
    public final LispObject execute(final LispObject stream)
    {
        final LispThread thread = LispThread.currentThread();
        final ClosureBinding[] ctxCB = new ClosureBinding[3];
        System.arraycopy(this.ctx, 0, ctxCB, 0, 3);
        final ClosureBinding[] context = ctxCB;
        // This pointer only feeds PPRINT-POP-CHECK+. The printed elements come from cdr (slot 0),
        // and both advance one cell per element.
        LispObject object = context[1].value;
        final AbstractString openParen = pprint_202.OPEN_PAREN;
        final AbstractString closeParen = pprint_202.CLOSE_PAREN;
        final SpecialBindingsMark speBindMark = thread.markSpecialBindings();
        // Inside the block the level is one higher and CURRENT_PRINT_LENGTH is bound to -1. Both
        // bindings lie above speBindMark and are undone only by the reset at the end.
        final LispObject currentLevel = pprint_202.CURRENT_LEVEL.symbolValue(thread).incr();
        final LispInteger minus_ONE = pprint_202.MINUS_ONE;
        thread.bindSpecial(pprint_202.CURRENT_PRINT_LENGTH, minus_ONE);
        thread.bindSpecial(pprint_202.CURRENT_LEVEL, currentLevel);
        // A non-NIL answer skips the block: no tag is made, nothing more is printed here, and the
        // result is NIL.
        final LispObject execute = thread.execute(pprint_202.CHECK_BLOCK_ABBREVIATION, stream, object, Lisp.T);
        thread._values = null;
        LispObject lispObject;
        if (execute != Lisp.NIL) {
            lispObject = Lisp.NIL;
        }
        else {
            // Unique tag identifying this logical block for non-local exits
            final LispObject object2 = new LispObject();
            context[2] = new ClosureBinding(object2);
            // This mark is taken after the two level bindings, so a caught return unwinds only the
            // bindings made inside the block.
            final SpecialBindingsMark markSpecialBindings = thread.markSpecialBindings();
            try {
                // Opens the block with the '(' and ')' of ~:<, with NIL passed between them.
                thread.execute(pprint_202.START_BLOCK, stream, openParen, Lisp.NIL, closeParen);
                thread._values = null;
                final SpecialBindingsMark markSpecialBindings2 = thread.markSpecialBindings();
                printBody: {
                    try {
                        LispObject cdr = context[0].value;
                        // This is ~1I, a block-relative indent of 1 (BLOCK_INDENT).
                        thread.execute(pprint_202.PPRINT_INDENT, pprint_202.KEY_BLOCK, pprint_202.BLOCK_INDENT, stream);
                        final LispObject object3 = Lisp.NIL;
                        final Symbol symbol = Lisp.NIL;
                        final Symbol symbol2 = Lisp.NIL;
                        LispObject object4;
                        // This is the ~^ test. The first three operands are NIL constants, so the
                        // result is T exactly when cdr is empty, and T ends the body. For an empty
                        // list only START-BLOCK and END-BLOCK run.
                        if (symbol2 != Lisp.NIL) {
                            object4 = thread.execute(pprint_202.LE_SYMBOL, object3, symbol, symbol2);
                        }
                        else if (symbol != Lisp.NIL) {
                            object4 = object3.EQL(symbol);
                        }
                        else if (object3 != Lisp.NIL) {
                            object4 = LispObject.getInstance(object3.eql(0));
                        }
                        else if (cdr != Lisp.NIL) {
                            object4 = Lisp.NIL;
                        }
                        else {
                            object4 = Lisp.T;
                        }
                        if (object4 != Lisp.NIL) {
                            thread._values = null;
                            break printBody;
                        }
                        final Symbol outputObject = pprint_202.OUTPUT_OBJECT;
                        if (cdr == Lisp.NIL) {
                            // Reports "no more arguments" at offset 9, the 'W' of the first ~W, if
                            // no element is left for it.
                            thread.execute(pprint_202.ERROR, pprint_202.FORMAT_ERROR, pprint_202.KEY_COMPLAINT, pprint_202.NO_MORE_ARGUMENTS, pprint_202.KEY_CONTROL_STRING, pprint_202.FORMAT_CONTROL, pprint_202.KEY_OFFSET, pprint_202.OFFSET_NO_MORE);
                        }
                        // A non-NIL check aborts the block: NIL is returned non-locally to this
                        // call's tag, and the catch below still runs END-BLOCK.
                        final LispObject execute2 = thread.execute(pprint_202.PPRINT_POP_CHECK, object, stream);
                        thread._values = null;
                        if (execute2 != Lisp.NIL) {
                            thread._values = null;
                            return Lisp.nonLocalReturn(context[2].value, pprint_202.LOGICAL_BLOCK, Lisp.NIL);
                        }
                        // Only the cdr step moves the check pointer; the car is read and dropped.
                        object.car();
                        object = object.cdr();
                        final LispObject car = cdr.car();
                        cdr = cdr.cdr();
                        // This is ~W: the popped element goes to OUTPUT-OBJECT on the block's
                        // stream.
                        thread.execute(outputObject, car, stream);
                        final LispObject object5 = Lisp.NIL;
                        final Symbol symbol3 = Lisp.NIL;
                        final Symbol symbol4 = Lisp.NIL;
                        LispObject object6;
                        if (symbol4 != Lisp.NIL) {
                            object6 = thread.execute(pprint_202.LE_SYMBOL, object5, symbol3, symbol4);
                        }
                        else if (symbol3 != Lisp.NIL) {
                            object6 = object5.EQL(symbol3);
                        }
                        else if (object5 != Lisp.NIL) {
                            object6 = LispObject.getInstance(object5.eql(0));
                        }
                        else if (cdr != Lisp.NIL) {
                            object6 = Lisp.NIL;
                        }
                        else {
                            object6 = Lisp.T;
                        }
                        if (object6 != Lisp.NIL) {
                            thread._values = null;
                            break printBody;
                        }
                        // This is ' ~@_': a literal space, then a miser newline between the first
                        // and second elements.
                        thread.execute(pprint_202.WRITE_STRING, pprint_202.SPACE, stream);
                        thread.execute(pprint_202.PPRINT_NEWLINE, pprint_202.KEY_MISER, stream);
                        final Symbol outputObject2 = pprint_202.OUTPUT_OBJECT;
                        if (cdr == Lisp.NIL) {
                            // The same error for the second ~W, at offset 17.
                            thread.execute(pprint_202.ERROR, pprint_202.FORMAT_ERROR, pprint_202.KEY_COMPLAINT, pprint_202.NO_MORE_ARGUMENTS, pprint_202.KEY_CONTROL_STRING, pprint_202.FORMAT_CONTROL, pprint_202.KEY_OFFSET, pprint_202.OFFSET_MISER);
                        }
                        final LispObject execute3 = thread.execute(pprint_202.PPRINT_POP_CHECK, object, stream);
                        thread._values = null;
                        if (execute3 != Lisp.NIL) {
                            thread._values = null;
                            return Lisp.nonLocalReturn(context[2].value, pprint_202.LOGICAL_BLOCK, Lisp.NIL);
                        }
                        object.car();
                        object = object.cdr();
                        final LispObject car2 = cdr.car();
                        cdr = cdr.cdr();
                        thread.execute(outputObject2, car2, stream);
                        final LispObject object7 = Lisp.NIL;
                        final Symbol symbol5 = Lisp.NIL;
                        final Symbol symbol6 = Lisp.NIL;
                        LispObject object8;
                        if (symbol6 != Lisp.NIL) {
                            object8 = thread.execute(pprint_202.LE_SYMBOL, object7, symbol5, symbol6);
                        }
                        else if (symbol5 != Lisp.NIL) {
                            object8 = object7.EQL(symbol5);
                        }
                        else if (object7 != Lisp.NIL) {
                            object8 = LispObject.getInstance(object7.eql(0));
                        }
                        else if (cdr != Lisp.NIL) {
                            object8 = Lisp.NIL;
                        }
                        else {
                            object8 = Lisp.T;
                        }
                        // If this ~^ test stops, a list of one or two elements never enters the
                        // loop.
                        if (object8 != Lisp.NIL) {
                            thread._values = null;
                        }
                        else {
                            thread._values = null;
                            // Remaining arguments, separated by linear newlines
                            while (true) {
                                // Each pass prints one element after ' ~_'. For example, (a b c d)
                                // prints c and then d here, and the loop ends once cdr is NIL.
                                if (cdr == Lisp.NIL) {
                                    thread._values = null;
                                    break;
                                }
                                thread.execute(pprint_202.WRITE_STRING, pprint_202.SPACE, stream);
                                thread.execute(pprint_202.PPRINT_NEWLINE, pprint_202.KEY_LINEAR, stream);
                                final Symbol outputObject3 = pprint_202.OUTPUT_OBJECT;
                                if (cdr == Lisp.NIL) {
                                    // Offset 27 is the ~W inside ~@{ ... ~}.
                                    thread.execute(pprint_202.ERROR, pprint_202.FORMAT_ERROR, pprint_202.KEY_COMPLAINT, pprint_202.NO_MORE_ARGUMENTS, pprint_202.KEY_CONTROL_STRING, pprint_202.FORMAT_CONTROL, pprint_202.KEY_OFFSET, pprint_202.OFFSET_LINEAR);
                                }
                                final LispObject execute4 = thread.execute(pprint_202.PPRINT_POP_CHECK, object, stream);
                                thread._values = null;
                                if (execute4 != Lisp.NIL) {
                                    thread._values = null;
                                    return Lisp.nonLocalReturn(context[2].value, pprint_202.LOGICAL_BLOCK, Lisp.NIL);
                                }
                                object.car();
                                object = object.cdr();
                                final LispObject car3 = cdr.car();
                                cdr = cdr.cdr();
                                thread.execute(outputObject3, car3, stream);
                                thread._values = null;
                                final LispObject object9 = Lisp.NIL;
                                final Symbol symbol7 = Lisp.NIL;
                                final Symbol symbol8 = Lisp.NIL;
                                LispObject object10;
                                if (symbol8 != Lisp.NIL) {
                                    object10 = thread.execute(pprint_202.LE_SYMBOL, object9, symbol7, symbol8);
                                }
                                else if (symbol7 != Lisp.NIL) {
                                    object10 = object9.EQL(symbol7);
                                }
                                else if (object9 != Lisp.NIL) {
                                    object10 = LispObject.getInstance(object9.eql(0));
                                }
                                else if (cdr != Lisp.NIL) {
                                    object10 = Lisp.NIL;
                                }
                                else {
                                    object10 = Lisp.T;
                                }
                                if (object10 != Lisp.NIL) {
                                    thread._values = null;
                                    break;
                                }
                                // A pending interrupt is handled between elements, so printing a
                                // long list can still be interrupted.
                                if (Lisp.interrupted) {
                                    Lisp.handleInterrupt();
                                }
                            }
                        }
                    }
                    catch (Throwable t) {
                        // Bindings from inside the body are unwound first. _values is saved around
                        // END-BLOCK so that call doesn't replace the values the throw carries.
                        final LispObject[] values = thread._values;
                        thread.resetSpecialBindings(markSpecialBindings2);
                        thread.execute(pprint_202.END_BLOCK, stream, closeParen);
                        thread._values = values;
                        throw t;
                    }
                }
                // On a normal finish, END-BLOCK closes the block with ')' and the result is NIL.
                thread.execute(pprint_202.END_BLOCK, stream, closeParen);
                thread._values = null;
                lispObject = Lisp.NIL;
            }
            catch (Return exception) {
                // A Return for another tag is rethrown after this call's tag binding is cleared. A
                // matching one becomes this method's result.
                if (exception.tag != context[2].value) {
                    context[2].value = null;
                    throw exception;
                }
                thread.resetSpecialBindings(markSpecialBindings);
                lispObject = exception.result;
            }
            catch (Throwable t2) {
                context[2].value = null;
                throw t2;
            }
            // The tag binding is cleared on every way out of the outer try that is shown: normal
            // finish, matching return and rethrow.
            context[2].value = null;
        }
        // Undoes the level and length bindings made on entry.
        thread.resetSpecialBindings(speBindMark);
        return lispObject;
    }

    public pprint_202() {
        this(new ArgumentListProcessor(null, 1, new ArgumentListProcessor.OptionalParam[0], new ArgumentListProcessor.KeywordParam[0], false, false, null));
    }

    private pprint_202(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
    
    
    static final Symbol OUTPUT_OBJECT;
    static final Symbol CURRENT_PRINT_LENGTH;
    static final Symbol CHECK_BLOCK_ABBREVIATION;
    static final LispInteger MINUS_ONE;
    static final Symbol CURRENT_LEVEL;
    
    static {
        CURRENT_LEVEL = Lisp.internInPackage("*CURRENT-LEVEL*", "XP");
        MINUS_ONE = Fixnum.getInstance(-1);
        CURRENT_PRINT_LENGTH = Lisp._CURRENT_PRINT_LENGTH_;
        CHECK_BLOCK_ABBREVIATION = Lisp.internInPackage("CHECK-BLOCK-ABBREVIATION", "XP");
        START_BLOCK = Lisp.internInPackage("START-BLOCK", "XP");
        PPRINT_INDENT = Symbol.PPRINT_INDENT;
        KEY_BLOCK = Lisp.internKeyword("BLOCK");
        // Indent amount for ~1I.
        BLOCK_INDENT = Fixnum.constants[1];
        LE_SYMBOL = Symbol.LE;
        OPEN_PAREN = new SimpleString("(");
        CLOSE_PAREN = new SimpleString(")");
        OUTPUT_OBJECT = Symbol.OUTPUT_OBJECT;
        ERROR = Symbol.ERROR;
        FORMAT_ERROR = Lisp.internInPackage("FORMAT-ERROR", "FORMAT");
        KEY_COMPLAINT = Lisp.internKeyword("COMPLAINT");
        NO_MORE_ARGUMENTS = new SimpleString("no more arguments");
        KEY_CONTROL_STRING = Lisp.internKeyword("CONTROL-STRING");
        FORMAT_CONTROL = new SimpleString("~:<~1I~^~W~^ ~@_~W~^~@{ ~_~W~^~}~:>");
        KEY_OFFSET = Lisp.internKeyword("OFFSET");
        // Offsets 9, 17 and 27 are the positions of the 'W' in the three ~W directives of
        // FORMAT_CONTROL, counting from 0.
        OFFSET_NO_MORE = Fixnum.constants[9];
        PPRINT_POP_CHECK = Lisp.internInPackage("PPRINT-POP-CHECK+", "XP");
        LOGICAL_BLOCK = Lisp.internInPackage("LOGICAL-BLOCK", "XP");
        WRITE_STRING = Symbol.WRITE_STRING;
        SPACE = new SimpleString(" ");
        PPRINT_NEWLINE = Symbol.PPRINT_NEWLINE;
        KEY_MISER = Lisp.internKeyword("MISER");
        OFFSET_MISER = Fixnum.constants[17];
        KEY_LINEAR = Lisp.internKeyword("LINEAR");
        OFFSET_LINEAR = Fixnum.constants[27];
        END_BLOCK = Lisp.internInPackage("END-BLOCK", "XP");
    }
    static final Symbol START_BLOCK;
    static final Symbol PPRINT_INDENT;
    static final Symbol KEY_BLOCK;
    static final LispInteger BLOCK_INDENT;
    static final Symbol LE_SYMBOL;
    static final AbstractString OPEN_PAREN;
    static final AbstractString CLOSE_PAREN;
    static final Symbol KEY_OFFSET;
    static final LispInteger OFFSET_NO_MORE;
    static final Symbol PPRINT_POP_CHECK;
    static final AbstractString NO_MORE_ARGUMENTS;
    static final Symbol KEY_COMPLAINT;
    static final Symbol FORMAT_ERROR;
    static final Symbol ERROR;
    static final Symbol KEY_CONTROL_STRING;
    static final AbstractString FORMAT_CONTROL;
    static final Symbol LOGICAL_BLOCK;
    static final Symbol WRITE_STRING;
    static final AbstractString SPACE;
    static final Symbol PPRINT_NEWLINE;
    static final Symbol KEY_MISER;
    static final LispInteger OFFSET_MISER;
    static final Symbol KEY_LINEAR;
    static final LispInteger OFFSET_LINEAR;
    static final Symbol END_BLOCK;
}
