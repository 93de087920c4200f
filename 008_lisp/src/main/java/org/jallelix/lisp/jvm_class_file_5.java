/*
 * Type predicate JVM-CLASS-NAME-P: for its single argument OBJECT, it returns whatever typep gives
 * when testing against JVM-CLASS-NAME.
 */
package org.jallelix.lisp;

public final class jvm_class_file_5 extends CompiledPrimitive
{
    static final Symbol JVM_CLASS_NAME = Lisp.internInPackage("JVM-CLASS-NAME", "JVM");
  
    @Override
    public final LispObject execute(LispObject object)
    {
        return object.typep(JVM_CLASS_NAME);
    }
    
    public jvm_class_file_5()
    {
        super(Lisp.internInPackage("JVM-CLASS-NAME-P", "JVM"),
              Lisp.readObjectFromString("(SYSTEM::OBJECT)"));
    }
}
