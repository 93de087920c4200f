package org.jallelix.lisp;

public final class meta_ser_tmp95014E8O_7 extends CompiledPrimitive
{
  static final Symbol WRITE_BYTE = Symbol.WRITE_BYTE;


  // ### write-int2
  // (write-int2 d s)
  public final LispObject execute(LispObject d, LispObject s)
  {
    final LispThread thread = LispThread.currentThread();


    Symbol write_byte_6857 = WRITE_BYTE;
    Symbol write_byte_6858 = WRITE_BYTE;
    // Argument D
    LispObject d_0000 = d;
    LispObject x = d_0000.ash(-8);
 
    // Argument 255
    x = x.LOGAND(255);
 
    // Argument S
    LispObject s_0000 = s;
    LispObject result = thread.execute(write_byte_6858, x, s_0000);
 
    // Argument D
    LispObject d_0002 = d;
    // For D = 300 the bytes are 1 and 44; for 70000 they are 17 and 112, and reading those back as
    // high*256+low gives 4464.
    x = d_0002.LOGAND(255);
 
    // Argument S
    LispObject s_0001 = s;
    result = thread.execute(write_byte_6857, x, s_0001);
 
    return result;
  };

  public meta_ser_tmp95014E8O_7()
  {
    super(Lisp.internInPackage("WRITE-INT2", "FCFS"),
	  Lisp.readObjectFromString("(D S)"));
  }
}
