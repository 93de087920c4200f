/*
 * Type predicate for M-V-B-NODE: execute returns the result of TYPEP on its single argument
 * against that type.
 */
package org.jallelix.lisp;

// ### m-v-b-node-p
public final class jvm_654 extends CompiledPrimitive {
  private static final Symbol M_V_B_NODE =
    Lisp.internInPackage("M-V-B-NODE", "JVM");
    
  public jvm_654() {
    super(Lisp.internInPackage("M-V-B-NODE-P", "JVM"),
          Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
  }
    
  public final LispObject execute(LispObject arg) {
    return arg.typep(M_V_B_NODE);
  }
}
