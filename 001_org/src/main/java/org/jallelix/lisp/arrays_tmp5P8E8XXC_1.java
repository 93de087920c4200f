/*
 * Makes a new array with the same dimensions as FROM-ARRAY and copies every element into it in
 * row-major order. The :ELEMENT-TYPE, :FILL-POINTER and :ADJUSTABLE keywords each come with a
 * supplied flag. An omitted keyword takes its setting from the source array, while a value that is
 * given, NIL included, is used as it is. MAKE-ARRAY receives the chosen settings, and the copy
 * loop then reads the source with ROW-MAJOR-AREF and writes the target by a flat index.
 */
package org.jallelix.lisp;

public final class arrays_tmp5P8E8XXC_1 extends CompiledClosure
{
  public final LispObject execute(LispObject[] args)
  {
    args = processArgs(args, null);
    final LispThread thread = LispThread.currentThread();
    final LispObject fromArray = args[0];
    final LispObject elementType = args[2] != Lisp.NIL
                                   ? args[1]
                                   : thread.execute(ARRAY_ELEMENT_TYPE,
                                                    fromArray);
    // Without :FILL-POINTER, the copy gets the source's current fill pointer if it has one and NIL
    // otherwise. Passing :FILL-POINTER NIL gives no fill pointer even when the source has one.
    final LispObject fillPointer = args[4] != Lisp.NIL
                                   ? args[3]
                                   : thread.execute(ARRAY_HAS_FILL_POINTER_P,
                                                    fromArray)
                                       != Lisp.NIL
                                     ? thread.execute(FILL_POINTER,
                                                      fromArray)
                                     : Lisp.NIL;
    final LispObject adjustable = args[6] != Lisp.NIL
                                  ? args[5]
                                  : thread.execute(ADJUSTABLE_ARRAY_P,
                                                   fromArray);
    thread._values = null;
    final LispObject dimensions = thread.execute(ARRAY_DIMENSIONS, fromArray);
    final LispObject toArray = thread.execute(MAKE_ARRAY,
                                              dimensions,
                                              ELEMENT_TYPE_KEY,
                                              elementType,
                                              ADJUSTABLE_KEY,
                                              adjustable,
                                              FILL_POINTER_KEY,
                                              fillPointer);
    // The copy covers ARRAY-TOTAL-SIZE, not the fill pointer, so elements past the fill pointer
    // are copied too; for a 2 by 3 array the index runs from 0 through 5.
    LispObject index = ZERO;
    final LispObject totalSize = thread.execute(ARRAY_TOTAL_SIZE, fromArray);
    // A total size of zero, as with dimensions (0 4), skips the loop and returns the new empty
    // array; without this test, the body would read index 0 before checking the bound.
    if (totalSize.isGreaterThan(0))
    {
      while (true)
      {
        // The same integer index is used for the read and the write, so each element lands at its
        // own flat position in the new array.
        toArray.aset(index.intValue(),
                     thread.execute(ROW_MAJOR_AREF, fromArray, index));
        index = index.incr();
        if (!index.isLessThan(totalSize))
          break;
        // The interrupt check runs between copied elements, so copying a large array can still be
        // interrupted.
        if (Lisp.interrupted)
          Lisp.handleInterrupt();
      }
    }
    
    return toArray;
  }
  
  static final Symbol ARRAY_ELEMENT_TYPE = Symbol.ARRAY_ELEMENT_TYPE;
  
  static final Symbol ARRAY_HAS_FILL_POINTER_P = Symbol.ARRAY_HAS_FILL_POINTER_P;
  
  static final Symbol FILL_POINTER = Symbol.FILL_POINTER;
  
  static final Symbol ADJUSTABLE_ARRAY_P = Symbol.ADJUSTABLE_ARRAY_P;
  
  static final Symbol ARRAY_DIMENSIONS = Symbol.ARRAY_DIMENSIONS;
  
  static final Symbol MAKE_ARRAY = Symbol.MAKE_ARRAY;
  
  static final Symbol ELEMENT_TYPE_KEY = Keyword.ELEMENT_TYPE;
  
  static final Symbol ADJUSTABLE_KEY = Keyword.ADJUSTABLE;
  
  static final Symbol FILL_POINTER_KEY = Keyword.FILL_POINTER;
  
  static final LispInteger ZERO = Fixnum.constants[0];
  
  static final Symbol ARRAY_TOTAL_SIZE = Symbol.ARRAY_TOTAL_SIZE;
  
  static final Symbol ROW_MAJOR_AREF = Symbol.ROW_MAJOR_AREF;
  
  public arrays_tmp5P8E8XXC_1()
  {
    this(new ArgumentListProcessor(null, 1,
                                   new ArgumentListProcessor.OptionalParam[] {
                                     
                                   },
                                   new ArgumentListProcessor.KeywordParam[] {
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("ELEMENT-TYPE")),
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("FILL-POINTER")),
                                     new ArgumentListProcessor.KeywordParam(true,
                                                                            Lisp.NIL,
                                                                            Lisp.internKeyword("ADJUSTABLE"))
                                   }, true, false, null));
  }
  
  private arrays_tmp5P8E8XXC_1(ArgumentListProcessor processor)
  {
    super(processor);
    processor.setFunction(this);
  }
}
