/*
 * Finalizer taking an enum-value-annotation-element and a class file. It adds the element's type
 * (slot 4) and value (slot 5) to the class file's constant pool through pool-add-utf8, then stores
 * the returned indices back into those same slots via their setf functions. Afterwards both slots
 * hold pool indices, which the writer jvm_class_file_753 reads as fixnums. The finalizer must
 * therefore run before the writer.
 */
package org.jallelix.lisp;

public final class jvm_class_file_752 extends CompiledPrimitive {


	static final Symbol REQUIRE_TYPE = Lisp.internInPackage("REQUIRE-TYPE", "SYSTEM");
	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT", "JVM");
	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT_VALUE = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT-VALUE",
			"JVM"); // index 5
	static final Symbol ENUM_VALUE_ANNOTATION_ELEMENT_TYPE = Lisp.internInPackage("ENUM-VALUE-ANNOTATION-ELEMENT-TYPE",
			"JVM");
	static final Symbol CLASS_FILE = Lisp.internInPackage("CLASS-FILE", "JVM");
	static final Symbol POOL_ADD_UTF8 = Lisp.internInPackage("POOL-ADD-UTF8", "JVM");


	// ### execute
	@Override
	public final LispObject execute(LispObject annotation, LispObject classFile) {
		LispThread thread = LispThread.currentThread();
		LispObject constantPool;
		thread.execute(REQUIRE_TYPE, classFile, CLASS_FILE);
		// Slot 0 of the class file is taken as the constant pool handed to pool-add-utf8.
		constantPool = classFile.getSlotValue_0();

		thread.execute(REQUIRE_TYPE, annotation, ENUM_VALUE_ANNOTATION_ELEMENT);
		LispObject enumType = annotation.getSlotValue(4);

		LispObject typeIndex = thread.execute(POOL_ADD_UTF8, constantPool, enumType);
		thread._values = null;
		// The setf function receives the new value first and the instance second. Here it replaces
		// the type string in slot 4 with its pool index.
		thread.execute(ENUM_VALUE_ANNOTATION_ELEMENT_TYPE.getSymbolSetfFunctionOrDie(), typeIndex, annotation);
		thread._values = null;

		// The class file and annotation types are checked, and the pool is read again, before the
		// value entry is added.
		thread.execute(REQUIRE_TYPE, classFile, CLASS_FILE);
		constantPool = classFile.getSlotValue_0();

		thread.execute(REQUIRE_TYPE, annotation, ENUM_VALUE_ANNOTATION_ELEMENT);
		LispObject enumValue = annotation.getSlotValue(5);

		LispObject valueIndex = thread.execute(POOL_ADD_UTF8, constantPool, enumValue);
		thread._values = null;
		// The result of the last setf, the value index store, becomes the finalizer's return
		// value.
		return thread.execute(ENUM_VALUE_ANNOTATION_ELEMENT_VALUE.getSymbolSetfFunctionOrDie(), valueIndex, annotation);
	}


	public jvm_class_file_752() {
		super(Lisp.NIL, Lisp.readObjectFromString("(SELF CLASS)"));
	}
}
