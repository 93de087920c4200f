package org.jallelix.lisp;

// Tries MATCH-STR-ALL-PARMS at each position from START up to LENGTH, the
// end position SCAN-STR passes, shrinking the remaining length as the position
// advances. Returns the four values of the first successful match, or NIL.

public final class regex_tmp3GQSL96S_20 extends CompiledPrimitive {
    static final Symbol MATCH_STR_ALL_PARMS = 
        Lisp.internInPackage("MATCH-STR-ALL-PARMS", "LISPBUILDER-REGEX");

    public final LispObject execute(LispObject[] args)
    {
        // The nine arguments follow the lambda list given in the constructor.
        if (args.length != 9)
            argCountError();

        LispThread thread = LispThread.currentThread();
        LispObject start = args[3];
        LispObject length = args[4];

        LispObject matches = null;
        LispObject reg = null;
        LispObject start_found = null;
        LispObject last_found = null;
        // STR must be a string, and START and LENGTH must be fixnums. Anything else raises a type
        // error before any match is tried.
        if (!(args[1] instanceof AbstractString))
            return Lisp.type_error(args[1], Symbol.STRING);
        if (!(start instanceof Fixnum))
            return Lisp.type_error(start, Symbol.FIXNUM);
        if (!(length instanceof Fixnum))
            return Lisp.type_error(length, Symbol.FIXNUM);
        int start_int = start.intValue();
        int length_int = length.intValue();

        // Each attempt gets the length left from its own position. For START 2 and LENGTH 5, the
        // attempts are (2,3), (3,2), (4,1) and (5,0). That is LENGTH-START+1 tries, and the last one
        // can only match empty.
        int n_limit = length_int - start_int;
        LispObject at = null;
        LispObject startat = null;
        startat = Lisp.T;
        at = Lisp.NIL;
        at = LispInteger.getInstance(start_int);
        for (;;) {
          thread._values = null;
          LispObject[] call_args = new LispObject[9];
          call_args[0] = args[0];
          call_args[1] = args[1];
          call_args[2] = args[2];
          call_args[3] = at;
          call_args[4] = LispInteger.getInstance(n_limit);
          // When the caller allows a start anchor, it holds only for the attempt at START itself.
          // Later positions always get NIL.
          call_args[5] = args[5] != Lisp.NIL ? 
                     at.IS_E(LispInteger.getInstance(start_int)) : Lisp.NIL;
          call_args[6] = args[6];
          call_args[7] = args[7];
          call_args[8] = args[8];
          LispObject result = thread.execute(MATCH_STR_ALL_PARMS, call_args);
          LispObject[] values = thread._values;
          // Pads to the four values MATCH-STR-ALL-PARMS is read for, in case they were not left in
          // _values.
          if (values == null || values.length < 4)
            values = thread.getValues(result, 4);
          matches = values[0];
          reg = values[1];
          start_found = values[2];
          last_found = values[3];

           thread._values = null;
          if (matches != Lisp.NIL)
            return thread.setValues(matches, reg, start_found, last_found);

          if (at.isGreaterThanOrEqualTo(length))
            return Lisp.NIL;

          at = at.incr();
          n_limit = n_limit - 1;
          // Checked on every position so that a long scan can be interrupted.
          if (Lisp.interrupted) Lisp.handleInterrupt();
        } // end of for
    }

   public regex_tmp3GQSL96S_20()
   {
      super(Lisp.internInPackage("SCAN-STR-ALL-PARMS", "LISPBUILDER-REGEX"), 
            Lisp.readObjectFromString("(MATCHER STR REGS START LENGTH START-IS-ANCHOR END-IS-ANCHOR ACCEPTFN HOOKS)"));
   }

}
