package dorritia.func.stack;

/** For when a GigaFunc's local variables are offset somewhere other than 0,
 * such as when more than one GigaFunc is on a GigaStack at the same time.
 */
public interface StackFrameStart{

	/** Index where this stack frame starts. */
	int stackFrameStart();
}
