/*
 * Builds a structure reader for slot 0 of METADATA and installs it as the global function of
 * METADATA-NAME. It returns whatever %SET-SYMBOL-FUNCTION returns.
 */
package org.jallelix.lisp;

public final class MetadataNameReaderInstaller extends CompiledPrimitive {
  static final Symbol SET_SYMBOL_FUNCTION_SYMBOL = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  static final Symbol METADATA_NAME_SYMBOL = Lisp.internInPackage("METADATA-NAME", "FCFS");
  static final Symbol MAKE_STRUCTURE_READER_SYMBOL = Lisp.internInPackage("MAKE-STRUCTURE-READER", "SYSTEM");
  static final LispInteger ZERO = Fixnum.constants[0];
  static final Symbol METADATA_SYMBOL = Lisp.internInPackage("METADATA", "FCFS");
  
  @Override
  public final LispObject execute() {
    final LispThread thread = LispThread.currentThread();
    final Symbol set_symbol_function = SET_SYMBOL_FUNCTION_SYMBOL;
    final Symbol metadata_name = METADATA_NAME_SYMBOL;
    // Index 0 is the slot MetadataConstructor fills from :NAME.
    final LispObject result = thread.execute(MAKE_STRUCTURE_READER_SYMBOL, ZERO, METADATA_SYMBOL);
    // Clears any multiple values left by the reader call before the final call's result is
    // returned.
    thread._values = null;
    return thread.execute(set_symbol_function, metadata_name, result);
  }
  
  public MetadataNameReaderInstaller() {
    super(Lisp.NIL, Lisp.NIL);
  }
}
