/*
 * Built once per lambda list, with the slot count fixed in the constructor. match is then called
 * for each call and fills the slot array from left to right. Required arguments are copied, each
 * optional takes the next argument or evaluates its init form, and the remaining arguments become
 * the rest list and are searched as keyword/value pairs. A bad argument count, an odd keyword tail
 * or an unknown keyword is reported through Lisp.error as a PROGRAM-ERROR.
 */
package org.jallelix.lisp;

/**
 * Matches the arguments of a call against a lambda list of required, &optional, &rest and
 * &key parameters. The result holds, in order: the required arguments; for each optional
 * parameter its value and, when it has one, its supplied-p flag; the &rest list; for each
 * keyword parameter its value and, when it has one, its supplied-p flag.
 */
public final class ArgumentListProcessor {
    public static final class OptionalParam {
        final boolean suppliedP;
        final LispObject initForm;

        public OptionalParam(boolean suppliedP, LispObject initForm) {
            this.suppliedP = suppliedP;
            this.initForm = initForm;
        }
    }

    public static final class KeywordParam {
        final boolean suppliedP;
        final LispObject initForm;
        final LispObject keyword;

        public KeywordParam(boolean suppliedP, LispObject initForm, LispObject keyword) {
            this.suppliedP = suppliedP;
            this.initForm = initForm;
            this.keyword = keyword;
        }
    }

    /**
     * Named in error messages. When null, match names the caller it is given instead.
     */
    private LispObject function;
    private final int requiredCount;
    private final OptionalParam[] optionals;
    private final KeywordParam[] keywords;
    private final boolean keyp;
    private final boolean allowOtherKeys;
    private final boolean restp;
    private final int slotCount;

    public ArgumentListProcessor(LispObject function, int requiredCount, OptionalParam[] optionals,
                                 KeywordParam[] keywords, boolean keyp, boolean allowOtherKeys,
                                 LispObject rest) {
        this.function = function;
        this.requiredCount = requiredCount;
        this.optionals = optionals;
        this.keywords = keywords;
        this.keyp = keyp;
        this.allowOtherKeys = allowOtherKeys;
        // A rest argument of null or NIL means the lambda list has no &rest parameter.
        this.restp = rest != null && rest != Lisp.NIL;
        // Example: (a &optional (b 1 b-p) &rest r &key c) needs 1 required + 1 rest + 2 optional +
        // 1 keyword = 5 slots.
        int n = requiredCount + (restp ? 1 : 0);
        for (OptionalParam p : optionals)
            n += p.suppliedP ? 2 : 1;
        for (KeywordParam p : keywords)
            n += p.suppliedP ? 2 : 1;
        this.slotCount = n;
    }

    public LispObject setFunction(LispObject function) {
        this.function = function;
        return function;
    }

    LispObject[] match(LispObject[] args, LispObject caller) {
        LispObject fn = function != null ? function : caller;
        int n = args.length;
        // Without &rest or &key the count also has an upper bound. With one required and two
        // optionals, one to three arguments are accepted and four is a wrong count.
        if (n < requiredCount || (!restp && !keyp && n > requiredCount + optionals.length))
            return wrongCount(fn, n);
        LispObject[] slots = new LispObject[slotCount];
        int i = 0;
        int j = 0;
        for (; i < requiredCount; i++)
            slots[j++] = args[i];
        for (OptionalParam p : optionals) {
            boolean supplied = i < n;
            // An init form is evaluated only when its argument is missing, and in parameter order.
            slots[j++] = supplied ? args[i++] : Interpreter.evalForm(p.initForm);
            if (p.suppliedP)
                slots[j++] = LispObject.getInstance(supplied);
        }
        int restStart = i;
        if (restp) {
            LispObject rest = Lisp.NIL;
            // Walking back from the last argument lets consing keep the arguments in their
            // original order.
            for (int k = n; k-- > restStart;)
                rest = new Cons(args[k], rest);
            slots[j++] = rest;
        }
        if (keyp) {
            // Keyword pairs start where the optionals stopped, so they are also in the rest list
            // when there is one. Example: (a &key c) called with (x :c 3) leaves 2 arguments, an
            // even count.
            if ((n - restStart) % 2 != 0)
                return programError("Odd number of keyword arguments for " + fn.printObject() + ".");
            for (KeywordParam p : keywords) {
                // findKey scans from the left, so the first occurrence of a repeated keyword wins.
                // For the example it finds :c at index 1 and binds 3.
                int k = findKey(args, restStart, p.keyword);
                slots[j++] = k >= 0 ? args[k + 1] : Interpreter.evalForm(p.initForm);
                if (p.suppliedP)
                    slots[j++] = LispObject.getInstance(k >= 0);
            }
            Symbol allowOtherKeysKeyword = Lisp.internKeyword("ALLOW-OTHER-KEYS");
            int a = findKey(args, restStart, allowOtherKeysKeyword);
            // Unknown keywords are rejected unless the lambda list allows them or the call passes
            // :allow-other-keys with a non-NIL value.
            if (!allowOtherKeys && (a < 0 || args[a + 1] == Lisp.NIL)) {
                for (int k = restStart; k < n; k += 2) {
                    if (args[k] != allowOtherKeysKeyword && !isKey(args[k]))
                        return programError("Unrecognized keyword argument " + args[k].printObject()
                                            + " for " + fn.printObject() + ".");
                }
            }
        }
        return slots;
    }

    private static int findKey(LispObject[] args, int start, LispObject keyword) {
        for (int k = start; k + 1 < args.length; k += 2)
            if (args[k] == keyword)
                return k;
        return -1;
    }

    private boolean isKey(LispObject keyword) {
        for (KeywordParam p : keywords)
            if (p.keyword == keyword)
                return true;
        return false;
    }

    private static LispObject[] wrongCount(LispObject fn, int n) {
        return programError("Wrong number of arguments (" + n + ") for " + fn.printObject() + ".");
    }

    private static LispObject[] programError(String report) {
        Lisp.error("PROGRAM-ERROR", report);
        return null;
    }
}
