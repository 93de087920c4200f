/*
 * Reads a string written by WRITE-STRING1: a two-byte length, then that many two-byte character
 * codes, each turned into a character with CODE-CHAR and stored at its index.
 */
package org.jallelix.lisp;

public final class meta_ser_tmp95014E8O_6 extends CompiledPrimitive
{
  static final Symbol READ_INT2 = Lisp.internInPackage("READ-INT2", "FCFS");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol MAKE_STRING = Symbol.MAKE_STRING;
  static final Symbol SET_CHAR = Symbol.SET_CHAR;
  static final Symbol CODE_CHAR = Symbol.CODE_CHAR;


  // ### read-string1
  // (read-string1 s)
  public final LispObject execute(LispObject s)
  {
    final LispThread thread = LispThread.currentThread();


    Symbol read_int2_6844 = READ_INT2;
    LispObject ret = thread.execute(read_int2_6844, s);
    thread._values = null;
    Symbol make_string_6845 = MAKE_STRING;
    // MAKE-STRING allocates the full length up front so each character can be set by index; a
    // length of zero returns an empty string without reading further.
    LispObject str = thread.execute(make_string_6845, ret);
    LispObject x = ZERO;
 
    if (Lisp.interrupted) {
      Lisp.handleInterrupt();
    }
    for (;; x = x.incr()) {
      if (!x.isLessThan(ret))
	break;
      if(Lisp.interrupted)
	Lisp.handleInterrupt();
      Symbol set_char_6847 = SET_CHAR;
      Symbol code_char_6848 = CODE_CHAR;
      LispObject read_int2_6851 = thread.execute(READ_INT2, s);
      thread._values = null;
      // Bytes 0 97 give code 97, so CODE-CHAR yields the character a.
      LispObject character = thread.execute(code_char_6848, read_int2_6851);
      thread.execute(set_char_6847, str, x, character);
    }
    thread._values = null;
    return str;
  }

  public meta_ser_tmp95014E8O_6()
  {
    super(Lisp.internInPackage("READ-STRING1", "FCFS"),
	  Lisp.readObjectFromString("(S)"));
  }
}
