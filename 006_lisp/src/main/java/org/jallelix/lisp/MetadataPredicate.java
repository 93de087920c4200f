/*
 * Implements METADATA-P by asking the object itself, through typep, whether it is of type
 * METADATA, and returns that Lisp boolean.
 */
package org.jallelix.lisp;

public final class MetadataPredicate extends CompiledPrimitive {
  static final Symbol METADATA_SYMBOL = Lisp.internInPackage("METADATA", "FCFS");
  
  @Override
  public final LispObject execute(final LispObject object) {
    return object.typep(METADATA_SYMBOL);
  }
  
  public MetadataPredicate() {
    super(Lisp.internInPackage("METADATA-P", "FCFS"), Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }
}
