package dorritia.func.stack;

/** Designates that you should reserve stackFrameSize() on
 * the stack for this GigaFunc before runFunc.
 */
public interface StackFrameSize{

	/**
	 * Number of slots to reserve in the flos and obs arrays.
	 */
	int stackFrameSize();
}
