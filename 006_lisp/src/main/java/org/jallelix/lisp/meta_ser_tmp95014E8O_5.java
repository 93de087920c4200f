/*
 * Writes STR to S as its length in two bytes followed by each character's code in two bytes;
 * READ-STRING1 reverses this.
 */
package org.jallelix.lisp;

public final class meta_ser_tmp95014E8O_5 extends CompiledPrimitive
{
  static final Symbol LENGTH = Symbol.LENGTH;
  static final Symbol WRITE_INT2 = Lisp.internInPackage("WRITE-INT2", "FCFS");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol CHAR = Symbol.CHAR;


  // ### write-string1
  // (write-string1 str s)
  public final LispObject execute(LispObject str, LispObject s)
  {
    final LispThread thread = LispThread.currentThread();


    Symbol write_int2_6849 = WRITE_INT2;
    Symbol length_6850 = LENGTH;
    LispObject length_6851 = thread.execute(length_6850, str);
    // The cast requires the length to be a fixnum, and lengths above 65535 keep only their low 16
    // bits once written.
    int result = ((Fixnum) length_6851).value;
    LispObject ret = LispInteger.getInstance(result);
    thread.execute(write_int2_6849, ret, s);
    thread._values = null;
    LispObject x = ZERO;
 
    if (Lisp.interrupted) {
      Lisp.handleInterrupt();
    }
    for (;; x = x.incr()) {
      if (!x.isLessThan(ret))
	break;
      if(Lisp.interrupted)
	Lisp.handleInterrupt();
      Symbol write_int2_6852 = WRITE_INT2;
      Symbol char_6853 = CHAR;
      LispObject char_6854 = thread.execute(char_6853, str, x);
      int result2 = LispCharacter.getValue(char_6854);
      LispObject ret2 = LispInteger.getInstance(result2);
      // For "ab" the bytes are 0 2, then 0 97, then 0 98; character codes above 65535 likewise
      // lose their high bits.
      thread.execute(write_int2_6852, ret2, s);
    }
    LispObject result3 = Lisp.NIL;
    thread._values = null;
    return result3;
  }

  public meta_ser_tmp95014E8O_5()
  {
    super(Lisp.internInPackage("WRITE-STRING1", "FCFS"),
	  Lisp.readObjectFromString("(STR S)"));
  }
}
