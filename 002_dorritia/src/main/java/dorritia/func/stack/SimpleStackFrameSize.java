/*
 * Supplies a fixed stack frame size, set once at construction and returned unchanged by
 * stackFrameSize().
 */
package dorritia.func.stack;

/** Holds a constant int */
public final class SimpleStackFrameSize implements StackFrameSize{

	private final int stackFrameSize;

	public SimpleStackFrameSize(int stackFrameSize){
		this.stackFrameSize = stackFrameSize;
	}

	public int stackFrameSize(){
		return stackFrameSize;
	}
}
