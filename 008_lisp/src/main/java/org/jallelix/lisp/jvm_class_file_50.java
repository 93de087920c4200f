/*
 * Type predicate CONSTANT-P: it returns the typep result for its one argument, OBJECT, tested
 * against the JVM type CONSTANT.
 */
package org.jallelix.lisp;

public final class jvm_class_file_50 extends CompiledPrimitive
{
    static final Symbol CONSTANT = Lisp.internInPackage("CONSTANT", "JVM");
  
    @Override
    public final LispObject execute(LispObject object)
    {
        return object.typep(CONSTANT);
    }
    
    public jvm_class_file_50()
    {
        super(Lisp.internInPackage("CONSTANT-P", "JVM"),
              Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
