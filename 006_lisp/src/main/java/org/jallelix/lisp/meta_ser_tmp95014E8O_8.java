/*
 * Writes the low 32 bits of D to S as four bytes, most significant first, which is the layout
 * READ-INT4 reads back; it returns the value of the last WRITE-BYTE.
 */
package org.jallelix.lisp;

public final class meta_ser_tmp95014E8O_8 extends CompiledPrimitive
{
  static final Symbol WRITE_BYTE = Symbol.WRITE_BYTE;


  // ### write-int4
  // (write-int4 d s)
  public final LispObject execute(LispObject d, LispObject s)
  {
    final LispThread thread = LispThread.currentThread();


    Symbol write_byte_6852 = WRITE_BYTE;
    Symbol write_byte_6853 = WRITE_BYTE;
    Symbol write_byte_6854 = WRITE_BYTE;
    Symbol write_byte_6855 = WRITE_BYTE;
    // Argument D
    LispObject d_0000 = d;
    // Each step shifts D right by 24, 16, 8 or 0 bits and masks with 255 to isolate one byte.
    LispObject x = d_0000.ash(-24);
 
    // Argument 255
    x = x.LOGAND(255);
 
    // Argument S
    LispObject s_0000 = s;
    LispObject result = thread.execute(write_byte_6855, x, s_0000);
 
    // Argument D
    LispObject d_0002 = d;
    x = d_0002.ash(-16);
 
    // Argument 255
    x = x.LOGAND(255);
 
    // Argument S
    LispObject s_0001 = s;
    result = thread.execute(write_byte_6854, x, s_0001);
 
    // Argument D
    LispObject d_0004 = d;
    x = d_0004.ash(-8);
 
    // Argument 255
    x = x.LOGAND(255);
 
    // Argument S
    LispObject s_0002 = s;
    result = thread.execute(write_byte_6853, x, s_0002);
 
    // Argument D
    LispObject d_0006 = d;
    // For D = 65538 the four bytes are 0, 1, 0 and 2; D is 65536 + 2, so only the shift by 16 and
    // the unshifted value leave nonzero low bytes.
    x = d_0006.LOGAND(255);
 
    // Argument S
    LispObject s_0003 = s;
    result = thread.execute(write_byte_6852, x, s_0003);
 
    return result;
  };

  public meta_ser_tmp95014E8O_8()
  {
    super(Lisp.internInPackage("WRITE-INT4", "FCFS"),
	  Lisp.readObjectFromString("(D S)"));
  }
}
