package com.fensavio.platform.fc;

import com.fensavio.platform.fcutil.lisputil.LispStream;

import org.jallelix.lisp.LispInteger;
import org.jallelix.lisp.LispObject;

/**
 * Wraps an FCFS Lisp stream and exposes its file length to Java.
 */
class FCStream extends LispStream {
  public FCStream(LispObject fcs) { super(fcs); }

  public long length() {
    // Asks the Lisp side for the length and assumes it returns a LispInteger; any other result
    // fails with a ClassCastException.
    return ((LispInteger) Lisp.fcfsSym("FC-FILE-LENGTH").execute(stream)).longValue();
  }
}
