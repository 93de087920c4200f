/*
 * Groups five VectorTypes that describe a multiply loop: the outer and inner vectors looped over,
 * a pointer vector into each of them, and a combined pointer vector. Every field is final and set
 * only by the constructor, which stores the references as given without checks.
 */
package renrelix.type;

public class LoopMultiplyType{ // contains stack frame indexs. is seen by human as a different type then a LoopMultiply.

    public final VectorType outerLoop;
    public final VectorType innerLoop;
    public final VectorType vectorOfOnePointerIntoOuterLoop;
    public final VectorType vectorOfOnePointerIntoInnerLoop;
    public final VectorType vectorOfOneCombinedPointer;
    
    public LoopMultiplyType(final VectorType outerLoop, final VectorType innerLoop, final VectorType vectorOfOnePointerIntoOuterLoop, final VectorType vectorOfOnePointerIntoInnerLoop, final VectorType vectorOfOneCombinedPointer) {
        this.outerLoop = outerLoop;
        this.innerLoop = innerLoop;
        this.vectorOfOnePointerIntoOuterLoop = vectorOfOnePointerIntoOuterLoop;
        this.vectorOfOnePointerIntoInnerLoop = vectorOfOnePointerIntoInnerLoop;
        this.vectorOfOneCombinedPointer = vectorOfOneCombinedPointer;
    }

}
