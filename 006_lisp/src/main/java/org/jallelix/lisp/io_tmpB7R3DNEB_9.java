/*
 * Copies elements from the first argument stream to the second and returns how many were copied.
 * The arguments are checked in order: START, then END, then BUFFER-SIZE. Input before START is
 * then read into the buffer and dropped. After that, the main loop alternates READ-SEQUENCE into
 * the buffer with WRITE-SEQUENCE of the filled part to the output. Two counters are kept:
 * bytes_read is the input position, skipped elements included, and bytes_read_total counts only
 * what was written.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class io_tmpB7R3DNEB_9 extends CompiledClosure {
    static final Symbol SYM9738 = Symbol.FINISH_OUTPUT;

    static final AbstractString STR9733 = new SimpleString("~@<Could not read enough bytes from the input to fulfill ~\n                          the :END ~S requirement in ~S.~:@>");

    static final Symbol SYM9734 = Symbol.WRITE_SEQUENCE;

    static final Symbol SYM9696 = Symbol.READ_SEQUENCE;

    static final Symbol SYM9698 = Symbol.LENGTH;

    static final Symbol SYM9697 = Keyword.END;

    static final Symbol SYM9713 = Lisp.internInPackage("ASSERT-ERROR", "SYSTEM");

    static final LispObject OBJ9714 = Lisp.readObjectFromString("(= INPUT-POSITION START)");

    static final AbstractString STR9703 = new SimpleString("~@<Could not read enough bytes from the input to fulfill ~\n                           the :START ~S requirement in ~S.~:@>");

    static final LispInteger INT9684 = Fixnum.constants[0];

    static final Symbol SYM9683 = Lisp.internInPackage("COPY-STREAM", "ALEXANDRIA.0.DEV");

    static final AbstractString STR9682 = new SimpleString("END is smaller than START in ~S");

    static final Symbol SYM9681 = Symbol.ERROR;

    static final Symbol SYM9677 = Lisp.internInPackage("BUFFER-SIZE", "ALEXANDRIA.0.DEV");

    static final Symbol SYM9676 = Lisp.internInPackage("POSITIVE-INTEGER", "ALEXANDRIA.0.DEV");

    static final Symbol SYM9666 = Lisp.internInPackage("END", "ALEXANDRIA.0.DEV");

    static final LispObject OBJ9665 = Lisp.readObjectFromString("(OR NULL NON-NEGATIVE-INTEGER)");

    static final Symbol SYM9655 = Lisp.internInPackage("START", "ALEXANDRIA.0.DEV");

    static final Symbol SYM9654 = Lisp.internInPackage("CHECK-TYPE-ERROR", "SYSTEM");

    static final Symbol SYM9653 = Lisp.internInPackage("NON-NEGATIVE-INTEGER", "ALEXANDRIA.0.DEV");

    static final Symbol SYM9652 = Lisp.internInPackage("%TYPEP", "SYSTEM");

    static final Symbol SYM9641 = Keyword.ELEMENT_TYPE;

    static final Symbol SYM9640 = Symbol.MAKE_ARRAY;

    static final Symbol SYM9637 = Symbol.STREAM_ELEMENT_TYPE;

    @Override
    public final LispObject execute(LispObject[] args) {
        final LispObject[] params = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        // params[3] is the supplied flag for :ELEMENT-TYPE, so an explicitly passed NIL is still
        // used; only when the keyword is absent is the input stream asked for its element type.
        LispObject element_type = (params[3] != NIL) ? params[2] : thread.execute(SYM9637, params[0]);
        LispObject buffer_size = params[4];
        // A caller's :BUFFER is used as given. Otherwise a fresh array of BUFFER-SIZE elements is
        // made with the chosen element type, and BUFFER-SIZE is not consulted again except by its
        // type check below.
        LispObject buffer = (params[6] != NIL) ? params[5] : thread.execute(SYM9640, buffer_size, SYM9641, element_type);
        LispObject start = params[7];
        LispObject end = params[8];
        while (true) {
            final LispObject arg = start;
            // When %TYPEP fails, CHECK-TYPE-ERROR is called with the place name, its return value
            // replaces the argument, and the new value is tested again; the loop exits only once
            // the value has the required type.
            if (thread.execute(SYM9652, arg, SYM9653) instanceof Nil) {
                start = thread.execute(SYM9654, SYM9655, arg, SYM9653, NIL);
                // Clears multiple values left by the error call so they are not taken as results
                // of later calls.
                thread._values = null;
            } else {
                break;
            }
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        while (true) {
            final LispObject arg = end;
            // END may be NIL, which means copy until the input runs out.
            if (thread.execute(SYM9652, arg, OBJ9665) instanceof Nil) {
                end = thread.execute(SYM9654, SYM9666, arg, OBJ9665, NIL);
                thread._values = null;
            } else {
                break;
            }
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        while (true) {
            final LispObject arg = buffer_size;
            if (thread.execute(SYM9652, arg, SYM9676) instanceof Nil) {
                buffer_size = thread.execute(SYM9654, SYM9677, arg, SYM9676, NIL);
                thread._values = null;
            } else {
                break;
            }
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        // The comparison is skipped when END is NIL; START 10 with END 5 signals the error naming
        // COPY-STREAM.
        if (end != NIL && end.isLessThan(start)) {
            thread.execute(SYM9681, STR9682, SYM9683);
        }
        LispObject bytes_read_total = INT9684;
        LispObject bytes_read = INT9684;
        // Read and discard input up to START before copying anything.
        if (!start.zerop()) {
            while (true) {
                LispObject input_position = bytes_read;
                if (input_position.isGreaterThanOrEqualTo(start)) {
                    if (Lisp.interrupted) {
                        Lisp.handleInterrupt();
                    }
                    break;
                }
                // Each pass reads at most the buffer length: START 10000 with a 4096 buffer skips
                // in passes of 4096, 4096 and 1808.
                LispObject buffer_length = thread.execute(SYM9698, buffer);
                LispObject to_read_now = start.subtract(input_position);
                LispObject bytes_read_per_pass = thread.execute(SYM9696, buffer, params[0], SYM9697, to_read_now.isGreaterThanOrEqualTo(buffer_length) ? buffer_length : to_read_now);
                // A zero read before START is reached means the input ended early, and the error
                // reports START.
                if (bytes_read_per_pass.zerop()) {
                    thread.execute(SYM9681, STR9703, SYM9683, start);
                }
                bytes_read = input_position.add(bytes_read_per_pass);
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            }
        }
        while (true) {
            LispObject arg = bytes_read;
            // Confirms the skip stopped exactly on START; on a mismatch ASSERT-ERROR is called
            // with the form and the check repeats.
            if (arg.isEqualTo(start)) {
                break;
            }
            thread.execute(SYM9713, OBJ9714, NIL, NIL);
            if (Lisp.interrupted) {
                Lisp.handleInterrupt();
            }
        }
        thread._values = null;
        while (true) {
            LispObject arg = bytes_read;
            if (!(end == NIL || arg.isLessThan(end))) {
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
                break;
            }
            LispObject to_read_now;
            if (end != NIL) {
                LispObject buffer_length = thread.execute(SYM9698, buffer);
                LispObject remaining = end.subtract(arg);
                // Asks for the smaller of what remains before END and the buffer length; position
                // 10, END 100 and a 4096 buffer asks for 90.
                to_read_now = remaining.isGreaterThanOrEqualTo(buffer_length) ? buffer_length : remaining;
            } else {
                // NIL as :END lets READ-SEQUENCE fill as much of the buffer as it can.
                to_read_now = NIL;
            }
            LispObject bytes_read_per_pass = thread.execute(SYM9696, buffer, params[0], SYM9697, to_read_now);
            if (bytes_read_per_pass.zerop()) {
                // Without END, running out of input simply ends the copy.
                if (end == NIL) {
                    thread._values = null;
                    break;
                }
                // With END given, a zero read means the input holds fewer elements than END, and
                // the error reports END.
                thread.execute(SYM9681, STR9733, SYM9683, end);
            }
            bytes_read = arg.add(bytes_read_per_pass);
            // Only the first bytes_read_per_pass elements are written, because after a short read
            // the rest of the buffer still holds older data.
            thread.execute(SYM9734, buffer, params[1], SYM9697, bytes_read_per_pass);
            bytes_read_total = bytes_read_total.add(bytes_read_per_pass);
            if (!Lisp.interrupted) {
                continue;
            }
            Lisp.handleInterrupt();
        }
        // params[9] is :FINISH-OUTPUT; when it is true, the output stream is flushed after the
        // copy.
        if (params[9] != NIL) {
            thread.execute(SYM9738, params[1]);
        }
        // Skipped elements are not counted, so START 10 with END 100 returns 90.
        return bytes_read_total;
    }

    public io_tmpB7R3DNEB_9() {
        // The two required arguments land in params[0] and params[1]. Keywords fill params[2]
        // onward, with ELEMENT-TYPE and BUFFER each followed by a supplied flag, which puts
        // FINISH-OUTPUT at params[9]. BUFFER-SIZE defaults to 4096 and START to 0.
        this(new ArgumentListProcessor(null, 2, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{new ArgumentListProcessor.KeywordParam(true, NIL, Lisp.internKeyword("ELEMENT-TYPE")), new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("4096"), Lisp.internKeyword("BUFFER-SIZE")), new ArgumentListProcessor.KeywordParam(true, NIL, Lisp.internKeyword("BUFFER")), new ArgumentListProcessor.KeywordParam(false, Lisp.readObjectFromString("0"), Lisp.internKeyword("START")), new ArgumentListProcessor.KeywordParam(false, NIL, Lisp.internKeyword("END")), new ArgumentListProcessor.KeywordParam(false, NIL, Lisp.internKeyword("FINISH-OUTPUT"))}, true, false, null));
    }

    private io_tmpB7R3DNEB_9(ArgumentListProcessor processor) {
        super(processor);
        processor.setFunction(this);
    }
}
