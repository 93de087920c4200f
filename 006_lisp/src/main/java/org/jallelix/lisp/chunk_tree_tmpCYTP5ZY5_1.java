/*
 * Constructor closure for the FCFS HEADER structure, taking keyword arguments only. TYPE defaults
 * to the form 'FILE, METADATAP to NIL, and the five size and depth fields to 0. SYSTEM
 * %MAKE-STRUCTURE fills slots in list order, so the order below fixes the slot indexes. For
 * example, METADATAP lands in slot 1, which the HEADER-METADATAP transform in
 * chunk_tree_tmpCYTP5ZY5_10 reads. When no METADATA-POINTER is given, each call makes a
 * zero-filled byte array of *POINTER-BYTES* length.
 */
package org.jallelix.lisp;

public final class chunk_tree_tmpCYTP5ZY5_1 extends CompiledClosure
{
  final static Symbol MAKE_BYTE_ARRAY = Lisp.internInPackage("MAKE-BYTE-ARRAY", "FCFS");
  final static Symbol POINTER_BYTES = Lisp.internInPackage ("*POINTER-BYTES*", "FCFS");
  final static Symbol MAKE_STRUCTURE = Lisp.internInPackage ("%MAKE-STRUCTURE", "SYSTEM");
  final static Symbol INITIAL_ELEMENT_KEY = Keyword.INITIAL_ELEMENT;
  final static LispInteger ZERO = Fixnum.constants[0];
  final static Symbol HEADER = Lisp.internInPackage ("HEADER", "FCFS");
  final static Symbol LIST = Symbol.LIST;

  // processed arguments:
  // 0: TYPE
  // 1: METADATAP
  // 2: METADATA-POINTER
  // 3: METADATA-POINTER supplied-p
  // 4: CONTENT-SIZE
  // 5: CHILDREN-TREE-SIZE
  // 6: DEPTH
  // 7: ENTITY+METADATA-SIZE
  // 8: METADATA-SIZE
  // 9: TREE-SIZE

  public final LispObject execute (LispObject[] args)
  {
    // processArgs turns the keyword arguments into the fixed ten-element array described above,
    // with defaults filled in for keys that were not passed.
    args = processArgs(args, null);
    LispThread theadInstance = LispThread.currentThread();

    // Testing the supplied-p flag rather than args[2] means an explicit :metadata-pointer nil is
    // kept as NIL and not replaced by a new array.
    LispObject metadataPointer = (args[3] != Lisp.NIL)  ? args[2] :
      theadInstance.execute(MAKE_BYTE_ARRAY, POINTER_BYTES.symbolValue(theadInstance), INITIAL_ELEMENT_KEY, ZERO);
    // Clears the values left by MAKE-BYTE-ARRAY before the next call.
    theadInstance._values = null;

    // builds a HEADER structure from the slot values
    LispObject make_header = theadInstance.execute(LIST, new LispObject[] {
                                 args[0],
                                 args[1],
                                 metadataPointer,
                                 args[4], // content-size
                                 args[5], // children-tree-size
                                 args[6], // depth
                                 args[7], // entity+metadata-size
                                 args[8], // metadata-size
                                 args[9]}); // tree-size
    return theadInstance.execute(MAKE_STRUCTURE, HEADER, make_header);
  }

  public chunk_tree_tmpCYTP5ZY5_1 ()
  {
    // Only METADATA-POINTER has true in its first field, which matches the extra supplied-p entry
    // at index 3 of the processed arguments.
    this(new ArgumentListProcessor (null, 0, new ArgumentListProcessor.OptionalParam[]{}, new ArgumentListProcessor.KeywordParam[]{new ArgumentListProcessor.KeywordParam (false, Lisp.readObjectFromString ("'FILE"), Lisp.internKeyword ("TYPE")),
      new ArgumentListProcessor.KeywordParam (false, Lisp.NIL, Lisp.internKeyword ("METADATAP")),
      new ArgumentListProcessor.KeywordParam (true, Lisp.NIL, Lisp.internKeyword ("METADATA-POINTER")),
      new ArgumentListProcessor.KeywordParam (false, Lisp.NIL, Lisp.internKeyword ("CONTENT-SIZE")),
      new ArgumentListProcessor.KeywordParam (false, Lisp.readObjectFromString ("0"), Lisp.internKeyword ("CHILDREN-TREE-SIZE")),
      new ArgumentListProcessor.KeywordParam (false, Lisp.readObjectFromString ("0"), Lisp.internKeyword ("DEPTH")),
      new ArgumentListProcessor.KeywordParam (false, Lisp.readObjectFromString ("0"), Lisp.internKeyword ("ENTITY+METADATA-SIZE")),
      new ArgumentListProcessor.KeywordParam (false, Lisp.readObjectFromString ("0"), Lisp.internKeyword ("METADATA-SIZE")),
      new ArgumentListProcessor.KeywordParam (false, Lisp.readObjectFromString ("0"), Lisp.internKeyword ("TREE-SIZE"))}, true, false, null));
  }

  private chunk_tree_tmpCYTP5ZY5_1 (ArgumentListProcessor binding)
  {
    super(binding);
    binding.setFunction (this);
  }
}
