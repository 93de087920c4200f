package dorritia.func;

import dorritia.GigaFunc;
import dorritia.GigaOptimizer;
import dorritia.GigaStack;
import dorritia.GigaType;
import dorritia.func.stack.StackFrameSize;
import dorritia.type.FloType;
import dorritia.type.FuncType;
import dorritia.type.NodeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class FuncHome {
	
	private FuncHome(){}
	
	private static Random rand = new Random();
	
	public static final Object[] OBEMPTY = new Object[0];
	
	/** The Cartesian distance from one point to another. */
	public static double cartesianDistance(int dimensions, double[] x, double[] y) {
		double d = 0;
		int i = -1;
		while(++i < dimensions) {
			final double sub = x[i] - y[i];
			d += sub * sub;
		}
		return Math.sqrt(d);
	}
	
	/** Given a tuple of floats, like one used as a program stack frame,
	and given a list of tuples of floats (ie a space of likeminded
	program stack frames),
	find which is closest,
	return the index of which of the list is closest,
	using cartesian distance. */
	static int closestToWhichCartesianPosition(int dimensions, double[] position, List<double[]> positions) {
		int indexOfMinDistance = -1;
		
		// An empty list would leave no index to return.
		if(positions.isEmpty())throw new RuntimeException("Comparing this to empty list of other postions: "+Arrays.asList(position));
		
		double minDistance = Double.POSITIVE_INFINITY;
		{
		int i = -1;
		while(++i<positions.size()) {
			final double[] oPos = positions.get(i);
			final double distance = cartesianDistance(dimensions, position, oPos);
			// Uses <= so that among equal distances the last index wins.
			if(distance <= minDistance) {
				minDistance = distance;
				indexOfMinDistance = i;
		}}}
		// Reached only when every distance is NaN, since NaN <= anything is false.
		if(indexOfMinDistance == -1)throw new RuntimeException("-1 position="+Arrays.asList(position)+" positions.size()="+positions.size());
		return indexOfMinDistance;
	}
	
	/** This takes a func and a bunch of stack positions over which it is called.
	For each position, re-run the same func on the same stack starting with
	that position, and again again, until it reruns to a position it has
	reran already, thus creating a cycle or stuck loop. Each result is mapped
	to the closest of the given positions. Returns the number of positions
	visited, summed over all starting positions, divided by the square of
	the number of positions. */
	public static double howMuchMovementInHypercubeVectorField(
			GigaFunc func,
			List<double[]> positions) throws Exception {
		// Only positions.get(0) is checked, so all positions are assumed to have its length. An
		// empty list throws IndexOutOfBoundsException here.
		if(func.stackFrameSize() != positions.get(0).length)
			throw new Exception(func.stackFrameSize()+" == func.stackFrameSize() != positions.get(0).size() == "+positions.get(0).length+" func="+func);
		FuncType funcType = func.gigaType();
		NodeType dataType = funcType.typeOfDataFuncUses();
		// Every slot of the frame must be a flo, since the positions are copied only into
		// stack.flos.
		for(int i=0; i<func.stackFrameSize(); i++) {
			GigaType type = dataType.gigaTypeAt(i);
			if(!(type instanceof FloType))
				throw new Exception("Data that Func uses at index "+i+" is "+type);
		}
		
		double sum = 0;
		
		// The frame's first stackFrameSize flos are overwritten for each start position; the sizes
		// 500 and 100 only need to cover that frame.
		GigaStack stack = new GigaStack(500,100);//FIXME dont hardcode
		for(int i=-1; ++i<positions.size(); ) {
			// Holds the indexes of the given positions visited from this start; the start itself
			// counts, so each start adds at least 1 to the sum.
			Set<Integer> indexSimilar = new HashSet();
			double[] position = new double[positions.get(i).length];
			System.arraycopy(positions.get(i),0, stack.flos,0, position.length);
			indexSimilar.add(i);
			// Pushed once per start and popped after the loop, so each runFunc continues from the
			// flos the previous run left in place.
			stack.pushFunc(func, position.length);
			for(;;) {
				stack.runFunc();
				System.arraycopy(stack.flos, 0, position, 0, position.length);
				int index = closestToWhichCartesianPosition(position.length, position, positions);
				// Stops at the first index already visited. The loop always ends, since there are
				// only positions.size() indexes to add.
				if(!indexSimilar.add(index))
					break;
			}
			stack.popFunc();
			
			sum += (double)indexSimilar.size();
		}
		// Each start visits between 1 and n positions, so the result lies between 1/n and 1.
		// Example: 4 positions that each stay put give 4/16 = 0.25.
		return sum / Math.pow(positions.size(),2);
	}
	
	/** The same positions every call, each coordinate between -1 and 1. */
	public static List<double[]> standardPseudorandomHypercubePositions(int positions, int dimensions) {
		// A fixed seed and a fixed recurrence give identical positions on every call, so scores
		// from different calls compare.
		long pseudorandom = -9099915247731319019l;
		
		List<double[]> list = new ArrayList();
		for(int i=-1; ++i<positions; ) {
			double[] d = new double[dimensions];
			int j = -1;
			while(++j<dimensions) {
				// Overflow wraps silently in long arithmetic; the wrapped value is still
				// deterministic.
				pseudorandom = (j-103)*(pseudorandom+i) - 49999l;
				// Dividing by -2^63 maps any long into the range -1 to 1, reaching exactly 1 only
				// for Long.MIN_VALUE.
				d[j] = pseudorandom / -9223372036854775808.0;
			}
			list.add(d);
		}
		return list;
	}
	
	public static double howMuchMovementInHypercubeVectorField(GigaFunc func) throws Exception {
		int dimensions = func.stackFrameSize();
		// Example: 16 dimensions gives ceil(10 + 8*ln 16) = ceil(32.18) = 33 positions. With 0
		// dimensions, 0*log(0) is NaN, and casting NaN to int gives 0 positions.
		int positions = (int)Math.ceil(10+dimensions*0.5*Math.log(dimensions));
		
		List<double[]> list = standardPseudorandomHypercubePositions(positions, dimensions);
		return howMuchMovementInHypercubeVectorField(func, list);
	}
	
	
	public static double[] howMuchMovementInEachDimensionOfHypercubeVectorField(
			GigaFunc func,
			List<double[]> positions) throws Exception {
		
		throw new RuntimeException("TODO verify all vars are flo vars");
		
	}
	
	
	public static double[] howMuchMovementInEachDimensionOfHypercubeVectorField(GigaFunc func) throws Exception {
int positions = 100;
		int dimensions = func.stackFrameSize();
		
		List<double[]> list = standardPseudorandomHypercubePositions(positions, dimensions);
		return howMuchMovementInEachDimensionOfHypercubeVectorField(func, list);
	}
	
	static double[] standardHypercubeTestData =  {};
	public static void verifyFuncStaysInHypercubeRange(
	GigaFunc func,
			int quantityOfTests,
			String codeOfFuncToPutInError) throws Exception {
System.out.println("Verifying Func stays hypercube range (with "+quantityOfTests+" tests): "+func);
		
		throw new RuntimeException("TODO verify all vars are flo vars... o = 0");
	}
	
	public static String flos(double[] flo) {
		StringBuilder s = new StringBuilder();
		s.append("flo[");
		for(double d : flo) s.append(d).append(",");
		// Replaces the trailing comma with ']'. An empty array leaves "flo[" with its '['
		// replaced, giving "flo]".
		s.setCharAt(s.length()-1, ']');
		return s.toString();
	}
	
	/** The flos separated by spaces, in brackets. */
	public static String flosToStr(double[] flo) {
		String s = "[";
		int i=-1; while(++i<flo.length) s+=flo[i]+" ";
		return s.trim()+"]";
	}
	
	private static void enlargeStandardHypercubeTestDataIfNotAtLeast(int needSize) {
		// The data is regenerated only when it must grow, so a smaller request reuses the existing
		// values.
		if(standardHypercubeTestData.length < needSize) {
			standardHypercubeTestData = new double[needSize];
			
			for(int i=0; i<standardHypercubeTestData.length; i++) {
				//range -1 to 1, often exactly 0 or near 0 or near 1
				float chance = rand.nextFloat();
				double dimension = rand.nextDouble();
				// About 25% of values become exactly 0, 15% are pushed toward 0 by the 10th power
				// and 10% by the 100th power, before the random flips to 1-x and to negative.
				if(chance < .25)
					dimension = 0;
				else if(chance < .4)
					dimension = Math.pow(dimension,10);
				else if(chance < .5)
					dimension = Math.pow(dimension,100);
				if(rand.nextBoolean())
					dimension = 1 - dimension;
				if(rand.nextBoolean())
					dimension = -dimension;
				if(dimension<-1 || dimension>1)
					throw new RuntimeException("Not testing right. Generated test data: "+flos(standardHypercubeTestData));
				standardHypercubeTestData[i] = dimension;
			}
		}
	}
	
	public static GigaFunc javassistCompile(String javaCodeForRunFunc) throws Exception{
		throw new Exception("TODO");
	}
	
	
	public static double similarityFractionOfHypercubeFuncs(GigaFunc x, GigaFunc y, int tests) throws Exception {
		
		throw new RuntimeException("TODO verify both Funcs have no ob vars");
		
	}
	
	/**
	 * A func with no frame that does nothing. optimizeFraction is 1 because there is nothing to
	 * optimize.
	 */
	public static final GigaFunc EMPTY_FUNC_DOES_NOTHING = new GigaFunc(){
		
		public void run(double[] inFlo, int floStart, Object[] inOb, int obStart, StackFrameSize s) throws Exception {}

		public void run(GigaStack stack, int floIn, int obIn) throws Exception {}

		public GigaFunc optimizedFunc() {
			return null;
		}

		public void optimize(boolean b, double minimumOptimizationsMustBeDoneToRequire, double minimumOptimizationsDesiredToComplete, double priorityPointsFractionMinimumOptimizationsMustBeDoneToRequire, double priorityPointsFractionMinimumOptimizationsDesiredToComplete) {}

		public void optimizerCallsThisWhenDone(GigaOptimizer optimizer) {}
		
		public Exception optimizeException() {
			return null;
		}
		
		public double optimizeTotal() {
			return 0;
		}
		
		public double optimizeDone() {
			return 0;
		}
		
		public double optimizeFraction() {
			return 1;
		}
		
		public String toString() {
			return "EMPTY_FUNC_DOES_NOTHING";
		}

		public int stackFrameSize(){return 0;}

		public boolean isStateless(){return true;}

		public boolean isStatelessRead(){return true;}

		public boolean isStatelessWrite(){return true;}

		public FuncType gigaType(){return FuncType.DOES_NOTHING;}
	};
}
