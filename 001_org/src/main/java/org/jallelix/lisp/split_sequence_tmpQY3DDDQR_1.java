/*
 * Splits a sequence at each element that POSITION matches against the delimiter, returning the
 * list of pieces and, as a second value, the index where processing stopped. Work stays within
 * [start, end). The forward branch walks left to right, each time looking for the next delimiter
 * at or after left. The from-end branch walks right to left, looking for the last delimiter before
 * right, and reverses its list on return. Both stop at the bounds or, with :COUNT, once that many
 * pieces are kept; :REMOVE-EMPTY-SUBSEQS skips empty pieces.
 */
package org.jallelix.lisp;

import org.jallelix.lisp.ArgumentListProcessor.KeywordParam;
import org.jallelix.lisp.ArgumentListProcessor.OptionalParam;

// (lambda (delimiter sequence &key count remove-empty-subseqs
//          from-end (start 0) end (test nil test-supplied)
//          (test-not nil test-not-supplied) (key nil key-supplied))
//   (let* ((len (length sequence))
//          (posargs (nconc
//                    (when test-supplied `(:test ,test))
//                    (when test-not-supplied `(:test-not ,test-not))
//                    (when key-supplied `(:key ,key))))
//          (end (or end len)))
//     (if from-end
//         (let ((subseq-list nil) (words 0) (right end))
//           (loop
//             (let* ((left (or (apply #'position delimiter sequence
//                                     :end right :from-end t posargs)
//                              -1))
//                    (left1 (max left (1- start))))
//               (unless (and (= right (1+ left1))
//                            remove-empty-subseqs) ; empty subseq we don't want
//                 (when (and count (>= words count))
//                   (return (values (nreverse subseq-list) right)))
//                 (collect (subseq sequence (1+ left1) right))
//                 (incf words))
//               (when (< left1 start)
//                 (return (values (nreverse subseq-list) (1+ left1))))
//               (setq right left1))))
//         (let ((subseq-list nil) (words 0) (left start))
//           (loop
//             (let ((right (min (or (apply #'position delimiter sequence
//                                          :start left posargs)
//                                   len)
//                               end)))
//               (unless (and (= right left) remove-empty-subseqs) ; empty subseq we don't want
//                 (when (and count (>= words count))
//                   (return (values subseq-list left)))
//                 (collect (subseq sequence left right))
//                 (incf words))
//               (when (>= right end)
//                 (return (values subseq-list right)))
//               (setq left (1+ right))))))))
public final class split_sequence_tmpQY3DDDQR_1 extends CompiledClosure {
    static final Symbol LENGTH = Symbol.LENGTH;
    
    static final Symbol NCONC = Symbol.NCONC;
    
    static final Symbol TEST_KEY = Keyword.TEST;
    
    static final Symbol TEST_NOT_KEY = Keyword.TEST_NOT;
    
    static final Symbol KEY_KEY = Keyword.KEY;
    
    static final LispInteger ZERO = Fixnum.constants[0];
    
    static final Symbol APPLY = Symbol.APPLY;
    
    static final Symbol POSITION = Symbol.POSITION;
    
    static final Symbol END_KEY = Keyword.END;
    
    static final Symbol FROM_END_KEY = Keyword.FROM_END;
    
    /**
     * Stands for "no delimiter found" in the backward search, so the leftmost piece can start at
     * index 0.
     */
    static final LispInteger MINUS_ONE = Fixnum.getInstance(-1);
    
    static final Symbol SUBSEQ = Symbol.SUBSEQ;
    
    static final Symbol START_KEY = Keyword.START;
    
    @Override
    public final LispObject execute(final LispObject[] args)
    {
        // Slots: 0 delimiter, 1 sequence, 2 count, 3 remove-empty-subseqs, 4 from-end, 5 start, 6
        // end, then test, test-not and key, each followed by its supplied flag (7/8, 9/10, 11/12).
        final LispObject[] parsedargs0 = processArgs(args, null);
        final LispThread thread = LispThread.currentThread();
        final LispObject delimiter = parsedargs0[0];
        final LispObject sequence = parsedargs0[1];
        final LispObject count = parsedargs0[2];
        final LispObject removeEmptySubseqs = parsedargs0[3];
        final LispObject start = parsedargs0[5];
        final LispObject endArg = parsedargs0[6];
        final LispObject lengthObject = thread.execute(LENGTH, sequence);
        // The length serves as the default end and as the piece end used when no later delimiter
        // exists.
        final int length = ((Fixnum)lengthObject).value;
        LispObject testArgs = Lisp.NIL;
        // Each option is forwarded only if the caller supplied it, so POSITION otherwise applies
        // its own defaults; NCONC joins the present pairs, e.g. supplying only :TEST t and :KEY k
        // gives (:TEST t :KEY k).
        testArgs = ((parsedargs0[8] != Lisp.NIL) ? new Cons(TEST_KEY, new Cons(parsedargs0[7])) : Lisp.NIL);
        LispObject testNotArgs = Lisp.NIL;
        testNotArgs = ((parsedargs0[10] != Lisp.NIL) ? new Cons(TEST_NOT_KEY, new Cons(parsedargs0[9])) : Lisp.NIL);
        LispObject keyArgs = Lisp.NIL;
        keyArgs = ((parsedargs0[12] != Lisp.NIL) ? new Cons(KEY_KEY, new Cons(parsedargs0[11])) : Lisp.NIL);
        LispObject posargs = thread.execute(NCONC, testArgs, testNotArgs, keyArgs);
        // A NIL :END means the whole length.
        final LispObject end = ((endArg != Lisp.NIL) ? endArg : LispInteger.getInstance(length));
        if (parsedargs0[4] != Lisp.NIL)
            {
                LispObject words = split_sequence_tmpQY3DDDQR_1.ZERO;
                // Dummy head cons; results are appended to its tail.
                final LispObject subseqHead = new Cons(Lisp.NIL);
                LispObject subseqTail = subseqHead;
                LispObject subseqList = Lisp.NIL;
                // Backward scan: right is the exclusive end of the piece being built.
                LispObject right = end;
                while (true)
                    {
                        // Finds the last delimiter before index right.
                        final LispObject position = thread.execute(APPLY, POSITION.getSymbolFunctionOrDie(), delimiter, sequence, END_KEY, right, FROM_END_KEY, Lisp.T, posargs);
                        thread._values = null;
                        final LispObject left = (position == Lisp.NIL) ? MINUS_ONE : position;
                        final LispObject startMinusOne = start.subtract(1);
                        // left1 is max(left, start-1): a piece never begins before start, and
                        // left1 < start marks the leftmost piece.
                        final LispObject left1 = (startMinusOne.isLessThanOrEqualTo(left) ? left : startMinusOne);
                        // The piece from left1+1 to right is empty when right equals left1+1; it
                        // is kept unless :REMOVE-EMPTY-SUBSEQS is true.
                        if (!right.isEqualTo(left1.incr()) || removeEmptySubseqs == Lisp.NIL)
                            {
                                // The count check comes before collecting, so reaching the limit
                                // returns the pieces so far and right, the end of the part not yet
                                // split.
                                if (count != Lisp.NIL && words.isGreaterThanOrEqualTo(count))
                                    {
                                        thread._values = null;
                                        return thread.setValues(subseqList.nreverse(), right);
                                    }
                                // Pieces are appended in discovery order, rightmost first;
                                // nreverse on return puts them in sequence order.
                                final LispObject newTail = new Cons(thread.execute(SUBSEQ, sequence, left1.incr(), right));
                                ((Cons)subseqTail).setCdr(newTail);
                                subseqTail = newTail;
                                subseqList = subseqHead.cdr();
                                words = words.incr();
                            }
                        // Example: "a,,b" with delimiter #\, and start 0 finds commas at 2 and 1,
                        // collecting "b", "" and then "a" with left1 = -1; that step returns ("a"
                        // "" "b") and 0.
                        if (left1.isLessThan(start))
                            {
                                if (Lisp.interrupted) {
                                    Lisp.handleInterrupt();
                                }
                                thread._values = null;
                                return thread.setValues(subseqList.nreverse(), left1.incr());
                            }
                        // The next piece ends at this delimiter and excludes it.
                        right = left1;
                        if (Lisp.interrupted) {
                            Lisp.handleInterrupt();
                        }
                    }
            }
        LispObject words = split_sequence_tmpQY3DDDQR_1.ZERO;
        // Dummy head cons; results are appended to its tail.
        final LispObject subseqHead = new Cons(Lisp.NIL);
        LispObject subseqTail = subseqHead;
        LispObject subseqList = Lisp.NIL;
        // Forward scan: left is the inclusive start of the current piece.
        LispObject left = start;
        while (true)
            {
                final LispObject position = thread.execute(APPLY, POSITION.getSymbolFunctionOrDie(), delimiter, sequence, START_KEY, left, posargs);
                thread._values = null;
                // Without a later delimiter the piece runs to the sequence length, and end then
                // clips it.
                final LispObject found = (position == Lisp.NIL) ? LispInteger.getInstance(length) : position;
                // right is min(found, end).
                final LispObject right = (end.isGreaterThanOrEqualTo(found) ? found : end);
                if (!right.isEqualTo(left) || removeEmptySubseqs == Lisp.NIL)
                    {
                        // Same count rule as the backward branch, returning left as the start of
                        // the part not yet split; "a,,b" with :COUNT 1 gives ("a") and 2.
                        if (count != Lisp.NIL && words.isGreaterThanOrEqualTo(count))
                            {
                                thread._values = null;
                                return thread.setValues(subseqList, left);
                            }
                        final LispObject newTail = new Cons(thread.execute(SUBSEQ, sequence, left, right));
                        ((Cons)subseqTail).setCdr(newTail);
                        subseqTail = newTail;
                        subseqList = subseqHead.cdr();
                        words = words.incr();
                    }
                // Example: "a,,b" finds commas at 1 and 2 and none after 3, collecting "a", "" and
                // "b"; the last has right 4 = end, so ("a" "" "b") and 4 are returned, or ("a"
                // "b") and 4 when empty pieces are removed.
                if (right.isGreaterThanOrEqualTo(end))
                    {
                        if (Lisp.interrupted) {
                            Lisp.handleInterrupt();
                        }
                        thread._values = null;
                        return thread.setValues(subseqList, right);
                    }
                // Steps past the delimiter at right.
                left = right.incr();
                if (Lisp.interrupted) {
                    Lisp.handleInterrupt();
                }
            }
    }
    
    public split_sequence_tmpQY3DDDQR_1()
    {
        // Two required parameters followed by eight keywords; :START defaults to 0 and the others
        // to NIL, and only TEST, TEST-NOT and KEY record a supplied flag.
        super(new ArgumentListProcessor(null, 2, new OptionalParam[0],
                                        new KeywordParam[] {
                                            new KeywordParam(false, (LispObject)Lisp.NIL,
                                                             Lisp.internKeyword("COUNT")),
                                            new KeywordParam(false, (LispObject)Lisp.NIL,
                                                             Lisp.internKeyword("REMOVE-EMPTY-SUBSEQS")),
                                            new KeywordParam(false, (LispObject)Lisp.NIL,
                                                             Lisp.internKeyword("FROM-END")),
                                            new KeywordParam(false,
                                                             (LispObject)Lisp.readObjectFromString("0"),
                                                             Lisp.internKeyword("START")),
                                            new KeywordParam(false, (LispObject)Lisp.NIL,
                                                             Lisp.internKeyword("END")),
                                            new KeywordParam(true, (LispObject)Lisp.NIL,
                                                             Lisp.internKeyword("TEST")),
                                            new KeywordParam(true, (LispObject)Lisp.NIL,
                                                             Lisp.internKeyword("TEST-NOT")),
                                            new KeywordParam(true, (LispObject)Lisp.NIL,
                                                             Lisp.internKeyword("KEY")) },
                                        true, false, null));
        this.getArgumentListProcessor().setFunction((LispObject)this);
    }
}
