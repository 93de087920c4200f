package renrelix.type;

/**
 * Not an ObType, so it carries no Java class set; it only groups the loop's vector types.
 */
public class LoopLinearType{ // contains stack frame indexs. is seen by human as a different type then a LoopLinear.
    
    public final VectorType loopOverThis;
    public final VectorType vectorOfOnePointer;
    

    
    public LoopLinearType(VectorType loopOverThis, VectorType vectorOfOnePointer) {
        this.loopOverThis = loopOverThis;
        this.vectorOfOnePointer = vectorOfOnePointer;
    }

}
