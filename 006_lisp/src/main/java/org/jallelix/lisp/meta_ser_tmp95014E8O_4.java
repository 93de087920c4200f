/*
 * Reads the layout WRITE-VARS writes and returns a list of (name . sequences) entries in the order
 * they were written. Each sequence is a fresh (UNSIGNED-BYTE 8) array whose size comes from a
 * four-byte length and whose contents are filled by READ-SEQUENCE.
 */
package org.jallelix.lisp;

public final class meta_ser_tmp95014E8O_4 extends CompiledPrimitive
{
  static final Symbol READ_INT2 = Lisp.internInPackage("READ-INT2", "FCFS");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol READ_STRING1 = Lisp.internInPackage("READ-STRING1", "FCFS");
  static final Symbol READ_SEQUENCE = Symbol.READ_SEQUENCE;
  static final Symbol MAKE_ARRAY = Symbol.MAKE_ARRAY;
  static final Symbol READ_INT4 = Lisp.internInPackage("READ-INT4", "FCFS");
  static final Symbol ELEMENT_TYPE = Keyword.ELEMENT_TYPE;
  static final LispObject UNSIGNED_BYTE_8_TYPE = Lisp.readObjectFromString("(UNSIGNED-BYTE 8)");


  // ### read-vars
  // (read-vars s)
  public final LispObject execute(LispObject s)
  {
    final LispThread thread = LispThread.currentThread();


    Symbol read_int2_6851 = READ_INT2;
    // A count of zero skips the loop and returns NIL.
    LispObject ret = thread.execute(read_int2_6851, s);
    thread._values = null;
    LispObject vars = Lisp.NIL;
    LispObject x = ZERO;
 
    if (Lisp.interrupted) {
      Lisp.handleInterrupt();
    }
    for (;; x = x.incr()) {
      if (!x.isLessThan(ret))
	break;
      if(Lisp.interrupted)
	Lisp.handleInterrupt();
      Symbol read_string1_6853 = READ_STRING1;
      LispObject name = thread.execute(read_string1_6853, s);
      // The count of byte sequences for this name is stored in two bytes, like the outer count.
      LispObject ret2 = thread.execute(READ_INT2, s);
 
      LispObject x$ = Lisp.NIL;
      LispObject x2 = ZERO;
 
      thread._values = null;
 
      if (Lisp.interrupted) {
	Lisp.handleInterrupt();
      }
      for (;; x2 = x2.incr()) {
	if (!x2.isLessThan(ret2))
	  break;
	if(Lisp.interrupted)
	  Lisp.handleInterrupt();
	Symbol read_sequence_6856 = READ_SEQUENCE;
	Symbol make_array_6857 = MAKE_ARRAY;
	LispObject read_int4_6860 = thread.execute(READ_INT4, s);
	Symbol element_type_6861 = ELEMENT_TYPE;
	thread._values = null;
	LispObject array = thread.execute(make_array_6857, read_int4_6860, element_type_6861, UNSIGNED_BYTE_8_TYPE);
	// The array is consed onto the list before READ-SEQUENCE fills it; it is the same object, so
	// the list sees the bytes read.
	x$ = new Cons(array, x$);

	thread.execute(read_sequence_6856, array, s);
      }
      thread._values = null;
      // Consing builds each list back to front; NREVERSE here and on return restores the written
      // order.
      x$ = x$.nreverse();
      thread._values = null;
      vars = new Cons(new Cons(name, x$), vars);
    }
    thread._values = null;
    return vars.nreverse();
  }

  public meta_ser_tmp95014E8O_4()
  {
    super(Lisp.internInPackage("READ-VARS", "FCFS"),
	  Lisp.readObjectFromString("(S)"));
  }
}
