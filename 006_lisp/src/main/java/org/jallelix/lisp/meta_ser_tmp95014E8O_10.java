/*
 * Reads four bytes from S and combines them into one integer, most significant byte first.
 */
package org.jallelix.lisp;

public final class meta_ser_tmp95014E8O_10 extends CompiledPrimitive
{
  static final Symbol READ_BYTE = Symbol.READ_BYTE;

  // ### read-int4
  // (read-int4 s)
  public final LispObject execute(LispObject s)
  {
    final LispThread thread = LispThread.currentThread();

    Symbol read_byte_6819 = READ_BYTE;
    // Big-endian: the first byte read is the most significant one.
    LispObject x = thread.execute(read_byte_6819, s).ash(24);
    LispObject x2 = thread.execute(read_byte_6819, s).ash(16);
    LispObject x3 = thread.execute(read_byte_6819, s).ash(8);
    LispObject x4 = thread.execute(read_byte_6819, s);

    // For bytes 0, 1, 0, 2 the shifted parts are 0, 65536, 0 and 2, giving 65538, which is the
    // value WRITE-INT4 writes as those bytes.
    LispObject result = x.LOGIOR(x2.LOGIOR(x3.LOGIOR(x4)));

    return result;
  };

  public meta_ser_tmp95014E8O_10()
  {
    super(Lisp.internInPackage("READ-INT4", "FCFS"),
	  Lisp.readObjectFromString("(S)"));
  }
}
