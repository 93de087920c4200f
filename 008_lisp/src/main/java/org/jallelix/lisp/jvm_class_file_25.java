/*
 * Maps a field type to its internal form. A symbol is passed to MAP-PRIMITIVE-TYPE and that result
 * is returned. Any other value must first pass the REQUIRE-TYPE check for JVM-CLASS-NAME, after
 * which the result of its getSlotValue_1 is returned.
 */
package org.jallelix.lisp;

// ### internal-field-ref
public final class jvm_class_file_25 extends CompiledPrimitive {
    static final Symbol JVM_CLASS_NAME = Lisp.internInPackage("JVM-CLASS-NAME", "JVM");
    static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
    static final Symbol MAP_PRIMITIVE_TYPE = Lisp.internInPackage("MAP-PRIMITIVE-TYPE", "JVM");

    @Override
    public LispObject execute(LispObject arg) {
        final LispThread lispThread = LispThread.currentThread();
        // The Symbol test comes first, so a symbol never reaches the JVM-CLASS-NAME check.
        if (arg instanceof Symbol)
	  return lispThread.execute(MAP_PRIMITIVE_TYPE, arg);
        // The result of this call is not used; it is made only for its type check before the slot
        // read.
        lispThread.execute(REQUIRE_TYPE, arg, JVM_CLASS_NAME);
        return arg.getSlotValue_1();
    }

    public jvm_class_file_25() {
        super(Lisp.internInPackage("INTERNAL-FIELD-REF", "JVM"),
              Lisp.readObjectFromString("(FIELD-TYPE)"));
    }
}
