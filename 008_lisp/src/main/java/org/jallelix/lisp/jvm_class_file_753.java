/*
 * Writer that emits an enum-value-annotation-element to a stream as five bytes. The tag from slot
 * 1 comes first, then the type index from slot 4 and the value index from slot 5, each as a
 * big-endian 16-bit number. For example, a type index of 300 is written as 1 then 44.
 */
package org.jallelix.lisp;

public final class jvm_class_file_753 extends CompiledPrimitive {


	static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
	static final Symbol ANNOTATION_ELEMENT = Lisp.internInPackage("ANNOTATION-ELEMENT", "JVM");
	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT", "JVM");



    // ### execute
    @Override
    public final LispObject execute(LispObject annotation, LispObject stream) {
        LispThread thread = LispThread.currentThread();
        // The tag is read after checking only the broader annotation-element type; the index slots
        // need the enum-value-annotation-element check.
        thread.execute(REQUIRE_TYPE, annotation, ANNOTATION_ELEMENT);        
        Lisp.writeByte(annotation.getFixnumSlotValue(1), stream); // tag byte
        thread.execute(REQUIRE_TYPE, annotation, ENUM_VALUE_ANNOTATION_ELEMENT);
        int typeIndex = annotation.getFixnumSlotValue(4); // uint16 type_index
        // Shifting by 8 and masking with 0xff splits the index into high and low bytes, so only
        // its low 16 bits reach the stream.
        Lisp.writeByte((typeIndex >> 8) & 0xff, stream); // int8
        Lisp.writeByte( typeIndex & 0xff, stream); // int8
        thread.execute(REQUIRE_TYPE, annotation, ENUM_VALUE_ANNOTATION_ELEMENT);
        int valueIndex = annotation.getFixnumSlotValue(5); // uint16 value_index
        Lisp.writeByte((valueIndex >> 8) & 0xff, stream); // int8       
        Lisp.writeByte(valueIndex & 0xff, stream); // int8       
        // Returns NIL whatever was written.
        return Lisp.NIL;
    }


    public jvm_class_file_753() {
        super(Lisp.NIL, Lisp.readObjectFromString("(SELF STREAM)"));
    }
}
