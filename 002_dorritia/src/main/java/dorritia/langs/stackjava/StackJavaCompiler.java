/*
 * Compiles stateless normed StackJava code trees into generated Java classes through
 * JavaHome.newClass, and tracks that work per code object. optimizeStart creates or merges a Task,
 * stores it in mapFuncToTask and queues it; a daemon thread repeatedly calls doNextWork, which
 * hands the best queued Task to doWorkForTask. doWorkForTask compiles through
 * slowCompleteCompileNormedCodeTree, stores the new function as bestFuncSoFar, and requeues the
 * Task while optimizeDone is still below its targets. Compiled classes are cached in a static
 * Multiverse, so equal code trees share one class. Blocks that hold both locks take the Task lock
 * first, then the queue lock.
 */
package dorritia.langs.stackjava;

import dorritia.GigaCode;
import dorritia.GigaCompiler;
import dorritia.GigaFunc;
import dorritia.GigaLang;
import dorritia.GigaStack;
import dorritia.func.code.Multiverse;
import dorritia.util.S;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

public class StackJavaCompiler implements GigaCompiler{
	
	/**
	 * Counts compile failures written to System.err, so at most exceptionsPrintedToStdErr_max (3)
	 * are printed; later failures are only stored on their Task.
	 */
	private int exceptionsPrintedToStdErr; //up to exceptionsPrintedToStdErr_max
	private final int exceptionsPrintedToStdErr_max = 3;
	private final List<GigaLang> immutableLangList;
	
	/** What could be cached per code tree if this is already optimized */
	static class Compiled{ //TODO fields final
		long quantity;
		Class<? extends CompiledStatelessFunc> clazz;
		GigaFunc ifStateless_func;
		GigaCode ifStateless_codeWrapsFunc;
		Compiled(Class<? extends CompiledStatelessFunc> clazz, GigaFunc ifStateless_func, GigaCode ifStateless_codeWrapsFunc){
			this.quantity=1; this.clazz=clazz; this.ifStateless_func=ifStateless_func;
			this.ifStateless_codeWrapsFunc=ifStateless_codeWrapsFunc;
		}
	}
	/**
	 * Static, so every compiler instance shares it. It is reached by branching once per child of a
	 * code tree, so two trees with the same sequence of children land on the same entry.
	 */
	private static final Multiverse<Compiled> multiverseOfClasses = new Multiverse<Compiled>();
	
	private Map<GigaFunc,Task> mapFuncToTask = new HashMap<GigaFunc,Task>();
	/**
	 * Tasks working on their required amount come before all others. Within the same group, the
	 * higher priority comes first, with priorityForRequiredMin or priorityForDesiredMin used as
	 * fits the group.
	 */
	private Comparator<Task> compareTasks = new Comparator<Task>(){
		public int compare(Task x, Task y){
			if(x.isWorkingOnRequired){
				if(y.isWorkingOnRequired){
					return x.priorityForRequiredMin>y.priorityForRequiredMin?-1:1;
				}else return -1;
			}else{
				if(y.isWorkingOnRequired) return 1;
				return x.priorityForDesiredMin>y.priorityForDesiredMin?-1:1;
			}
		}
	};
	/** Not thread safe */
	private PriorityQueue<Task> priorityQueueOfTasks
			= new PriorityQueue<Task>(1024,compareTasks);
	
	final Thread thread;
	
	StackJavaCompiler(GigaLang stackJavaLang){
		immutableLangList = Collections.singletonList(stackJavaLang);
		// Loops forever: it yields when tasks remain and sleeps 1 ms when the queue is empty.
		thread = new Thread(){
			public void run(){
				while(true){
					int tasksRemaining = doNextWork();
					if(tasksRemaining>0) Thread.yield();
					else try{ Thread.sleep(1); }
					catch(InterruptedException e){}
				}
			}
		};
		// Daemon, so this endless thread does not keep the JVM running.
		thread.setDaemon(true);
		thread.start();
	}
	
	public String optimizerName() { return "StackJavaPartialCompilerUsingJavassistAndBeanshell"; }
	public List<GigaLang> langs() { return immutableLangList; }

	/** Starts or updates a task for the given code. The same code can be given many times;
	the amounts to optimize and the priorities of an existing task only increase. */
	public void optimizeStart(GigaCode optimizeMe, boolean inThisThread,
			double requiredMinOptimize, double desiredMinOptimize, double priorityForRequiredMin, double priorityForDesiredMin){
		// The first call for a code object creates its Task; later calls merge into it.
		Task t = mapFuncToTask.get(optimizeMe);
		if(t==null){ //start
			t = new Task(optimizeMe,inThisThread,requiredMinOptimize,desiredMinOptimize,priorityForRequiredMin,priorityForDesiredMin);
			synchronized(mapFuncToTask){ //start compiling
				mapFuncToTask.put(optimizeMe,t);
				synchronized(priorityQueueOfTasks){
					priorityQueueOfTasks.add(t);
					t.isWorkingOnRequired=true;
				}
			}
		}else{
			synchronized(t){
				synchronized(priorityQueueOfTasks){
					// The Task is taken out before its fields change and added back afterwards,
					// because a PriorityQueue does not reorder an element whose fields change
					// while it is queued.
					priorityQueueOfTasks.remove(t);
					t.requiredMinOptimize = Math.max(requiredMinOptimize, t.requiredMinOptimize);
					t.desiredMinOptimize = Math.max(desiredMinOptimize, t.desiredMinOptimize);
					t.priorityForRequiredMin = Math.max(priorityForRequiredMin, t.priorityForRequiredMin);
					t.priorityForDesiredMin = Math.max(priorityForDesiredMin, t.priorityForDesiredMin);
					// With a result already present, optimizeDone picks the phase. Example:
					// required 0.5, desired 0.8 and done 0.6 puts the Task back in the queue for
					// desired work; done 0.9 leaves it out of the queue.
					if(t.bestFuncSoFar!=null){
						double optimizeDone = t.bestFuncSoFar.optimizeDone();
						if(optimizeDone < t.desiredMinOptimize){
							if(optimizeDone < t.requiredMinOptimize){
								//need to work on required
								t.isWorkingOnRequired = true;
								t.isWorkingOnDesired = false;
							}else{
								//satisfied required, need to work on desired
								t.isWorkingOnRequired = false;
								t.isWorkingOnDesired = true;
							}
							priorityQueueOfTasks.add(t);
						}else{
							//done with both required and desired
							t.isWorkingOnRequired = false;
							t.isWorkingOnDesired = false;
						}
					}else if(t.exception==null){
						t.isWorkingOnRequired = true;
						priorityQueueOfTasks.add(t);
					}
				}
			}
		}
		// Compiles in the caller's thread as well, on top of any queued background work.
		if(inThisThread) doWorkForTask(t);
	}

	/** Might return null */
	public GigaFunc optimizeBestSoFar(GigaCode optimizeMe){
		Task t = mapFuncToTask.get(optimizeMe);
		if(t==null) return null;
		return t.bestFuncSoFar;
	}

	public Exception optimizeException(GigaCode optimizeMe){
		Task t = mapFuncToTask.get(optimizeMe);
		if(t==null) return null;
		return t.exception;
	}
	public boolean optimizeRunning(GigaCode optimizeMe){
		Task t = mapFuncToTask.get(optimizeMe);
		if(t==null) return false;
		return t.isWorkingOnRequired || t.isWorkingOnDesired;
	}

	/** Stops work on the given code by removing its task from the priority queue. */
	public void optimizeStop(GigaCode optimizeMe){
		Task t = mapFuncToTask.get(optimizeMe);
		if(t==null) return;
		synchronized(t){
			synchronized(priorityQueueOfTasks){
				priorityQueueOfTasks.remove(t);
				t.isWorkingOnRequired=false; t.isWorkingOnDesired=false;
			}
		}
	}

	/** Returns the number of Tasks left in the priority queue. */
	private int doNextWork(){
		Task t;
		synchronized(priorityQueueOfTasks){
			if(priorityQueueOfTasks.isEmpty()) return 0;
			// Peeks rather than polls, so the Task stays queued while it is worked on;
			// doWorkForTask removes it.
			t = priorityQueueOfTasks.peek();
		}
		doWorkForTask(t);
		synchronized(priorityQueueOfTasks){ return priorityQueueOfTasks.size(); }
	}

	private void doWorkForTask(Task t){
		synchronized(t){
			// A code object that reports full optimization is taken off the queue without
			// compiling.
			if(t.optimizeMe.optimizeFraction()==1.0){
				t.isWorkingOnRequired=false; t.isWorkingOnDesired=false;
				synchronized(priorityQueueOfTasks){ priorityQueueOfTasks.remove(t); }
				return;
			}
			Compiled compiled;
			try{
				compiled = slowCompleteCompileNormedCodeTree(t.optimizeMe);
			}catch(Exception e){
				// A failure ends the Task: the exception is kept for optimizeException and the
				// Task leaves the queue.
				t.exception=e; t.isWorkingOnRequired=false; t.isWorkingOnDesired=false;
				synchronized(priorityQueueOfTasks){ priorityQueueOfTasks.remove(t); }
				if(exceptionsPrintedToStdErr<exceptionsPrintedToStdErr_max){
					String err = getClass().getName() + " failed. Will tell you these" +
					" errors a maximum of "+exceptionsPrintedToStdErr_max+" times. This is number " +
					(exceptionsPrintedToStdErr+1)+" of "+exceptionsPrintedToStdErr_max+"."
					+ " Error is: "+S.errToString(t.exception);
					System.err.println(err);
					exceptionsPrintedToStdErr++;
				}
				return;
			}
			synchronized(priorityQueueOfTasks){ priorityQueueOfTasks.remove(t); }
			GigaFunc instantiatedThis = (GigaFunc)compiled.ifStateless_func;
			if(instantiatedThis == null) throw new RuntimeException("compiled.ifStateless_func == null");
			t.bestFuncSoFar = instantiatedThis;
			// The code object is told compiling is done, then must report the very same function
			// object as its optimizedFunc.
			t.optimizeMe.optimizerCallsThisWhenDone(this);
			final GigaFunc optFunc = t.optimizeMe.optimizedFunc();
			if(t.bestFuncSoFar != optFunc) throw new RuntimeException("t.bestFuncSoFar != optFunc. t.bestFuncSoFar="+t.bestFuncSoFar+" optFunc="+optFunc);
			double optimizeDone = t.optimizeMe.optimizeDone();
			// Requeues by the same rule as optimizeStart, comparing optimizeDone with
			// desiredMinOptimize first and then with requiredMinOptimize.
			if(optimizeDone >= t.desiredMinOptimize){ //need to work on neither
				t.isWorkingOnRequired = false;
				t.isWorkingOnDesired = false;
			} else if(optimizeDone >= t.requiredMinOptimize){
				//need to work on desired
				t.isWorkingOnRequired = false;
				t.isWorkingOnDesired = true;
				synchronized(priorityQueueOfTasks){ priorityQueueOfTasks.add(t); }
			} else{
				//need to work on required
				t.isWorkingOnRequired = true;
				t.isWorkingOnDesired = false;
				synchronized(priorityQueueOfTasks){ priorityQueueOfTasks.add(t); }
			}
		}
	}

	private Compiled slowCompleteCompileNormedCodeTree(GigaCode normedCodeTree)
						throws Exception{
		// Preconditions: the tree is normed, is not already fully optimized, and is stateless.
		if(!normedCodeTree.isNorm()) throw new Exception("Not norm: "+normedCodeTree);
		if(normedCodeTree.optimizeDone()==normedCodeTree.optimizeTotal())
			throw new Exception("Will not compile normedCodeTree that already has maximum optimizations." +
				" Its optimizeTotal and optimizeDone both ="+normedCodeTree.optimizeDone());
		
		if(!normedCodeTree.isStateless())
			throw new Exception("Must be stateless to be compiled this way, because if its not, the stateful parts" +
					" would have to be created in the new Java class, but we don't know what they are." +
					" Compiling normedCodeTree="+normedCodeTree);
		
		//See if this is already compiled
		Multiverse<Compiled> m = multiverseOfClasses;
		// Walks down, or creates, one branch per child of the tree; the branch reached holds any
		// earlier result for an equal tree.
		for(GigaCode c : normedCodeTree) m = m.multiverseBranch(c);
		Compiled compiled = m.getData();
		if(compiled!=null) return compiled;
		
		// A random 15-hex-digit part keeps each generated class name apart from the others in the
		// class loader.
		String className = "Javassist"+S.randHex(15)+"Func";
		String codeOfRunFunction = normedCodeTree.code();
		System.out.println("codeOfRunFunction before translation to Java is:\n"+codeOfRunFunction);
		codeOfRunFunction = StackJavaParser.replaceFloVarsWithArrayInJavaCode(codeOfRunFunction);
		
		System.out.println("codeOfRunFunction after translation to Java is:\n"+codeOfRunFunction);
		// The parts are the class signature and three methods in JavaHome.newClass format.
		// stackFrameSize and optimizeTotal return constants baked in now; for example, a tree with
		// frame size 4 yields "return 4;".
		String[] classPartCodes = {
			"public class "+className+" extends "+(CompiledStatelessFunc.class.getName()),
			"public void run("+GigaStack.class.getName()+" q, int qq, int qqq) throws Exception{"
					+"\n"+codeOfRunFunction+"\n}"
					, //stack frame size:
			"public int stackFrameSize(){ return "+normedCodeTree.stackFrameSize()+"; }"
			, //optimize total
			"public double optimizeTotal(){ return "+normedCodeTree.optimizeTotal()+"; }"
		};
		//throws Exception:
		Class<? extends CompiledStatelessFunc> newClass = JavaHome.newClass(classPartCodes);
		GigaFunc func = newClass.newInstance(); //throws InstantiationException, IllegalAccessException
		int outerFuncStackSize = normedCodeTree.stackFrameSize();
		int innerFuncStackSize = func.stackFrameSize();
		// Checks that the generated stackFrameSize constant agrees with the tree's own value.
		if(outerFuncStackSize!=innerFuncStackSize)
			throw new Exception("Compiler created "+newClass+" and it instantiated a "+GigaFunc.class.getName()+
				" but it has the wrong stack frame size: "+innerFuncStackSize+
				" Correct stack frame size: "+outerFuncStackSize+" instantiatedThis="+func+
				" inputToCompiler="+normedCodeTree);
		compiled = new Compiled(newClass,func,normedCodeTree);
		// Cached only after that check passes, so a failed compile leaves no entry.
		m.setData(compiled);
		return compiled;
	}

	/**
	 * Per code object state of compiling: targets, priorities, which phase it is in, and its
	 * result or failure.
	 */
	static class Task{
		final GigaCode optimizeMe;
		boolean sameThread;
		double requiredMinOptimize;
		double desiredMinOptimize;
		double priorityForRequiredMin;
		double priorityForDesiredMin;
		/**
		 * At most one of the two working flags is set at a time; both false means no further work
		 * is wanted.
		 */
		boolean isWorkingOnRequired;
		boolean isWorkingOnDesired;
		/** Might be null */
		GigaFunc bestFuncSoFar;
		/** Might be null */
		Exception exception;
		
		Task(GigaCode optimizeMe, boolean sameThread,
				double requiredMinOptimize, double desiredMinOptimize,
				double priorityForRequiredMin, double priorityForDesiredMin){
			this.optimizeMe=optimizeMe;
			this.sameThread=sameThread;
			this.requiredMinOptimize=requiredMinOptimize;
			this.desiredMinOptimize=desiredMinOptimize;
			this.priorityForRequiredMin=priorityForRequiredMin;
			this.priorityForDesiredMin=priorityForDesiredMin;
		}
		/**
		 * Checks that required ≤ desired ≤ optimizeTotal, and that the priority for required is at
		 * least the priority for desired.
		 */
		public void verifyOptimizeAmountsAndPriorities() throws Exception{
			if(desiredMinOptimize < requiredMinOptimize)
				throw new Exception(desiredMinOptimize +" == desiredMinOptimize < requiredMinOptimize == "+requiredMinOptimize);
			if(priorityForRequiredMin < priorityForDesiredMin)
				throw new Exception(priorityForRequiredMin +" == priorityForRequiredMin < priorityForDesiredMin == "+priorityForDesiredMin);
			double optimizeTotal = optimizeMe.optimizeTotal();
			if(optimizeTotal < desiredMinOptimize)
				throw new Exception(optimizeTotal+" == optimizeTotal < desiredMinOptimize == "+desiredMinOptimize);
		}
	}

}
