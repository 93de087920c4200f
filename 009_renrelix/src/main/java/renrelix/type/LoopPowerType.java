package renrelix.type;

/**
 * Not an ObType, so it carries no Java class set; it groups base, exponent and pointer vectors.
 */
public class LoopPowerType{ // contains stack frame indexs. is seen by human as a different type then a LoopPower.

    public final VectorType baseVector;
    public final VectorType exponentVector;
    public final VectorType vectorOfExponentNumberOfPointers;
    public final VectorType vectorOfOneCombinedPointer;

    
    public LoopPowerType(final VectorType baseVector, final VectorType exponentVector, final VectorType vectorOfExponentNumberOfPointers, VectorType vectorOfOneCombinedPointer) {
        this.baseVector = baseVector;
        this.exponentVector = exponentVector;
        this.vectorOfExponentNumberOfPointers = vectorOfExponentNumberOfPointers;
        this.vectorOfOneCombinedPointer = vectorOfOneCombinedPointer;
    }

}
