/*
 * Checks the StackJava lang end to end from inside DorriTia's static initializer. A Java snippet
 * runs directly to get the expected values, then the same snippet is parsed and run on a GigaStack
 * twice, once before and once after compiling, with its flo and ob slots checked each time. The
 * normed code is then run with renamed slots, and small parsed statements are checked for frame
 * size and result. Each failed check throws, and the initializer turns that into a class loading
 * failure.
 */
package dorritia;

import dorritia.func.code.VarNamePermutation;
import dorritia.type.BooleanStateless;
import dorritia.type.SimpleBooleanStateless;

public class TestDorriTia{

	public static void main(String[] args) throws Exception{
		// DorriTia's static initializer runs test(); a second run would find its code already compiled.
		DorriTia.getLang("StackJava");
	}

	/**
	 * Requires StackJava to be registered already, which the initializer does before calling this;
	 * otherwise testNotNull fails.
	 */
	public static void test() throws Exception{
		GigaLang lang = DorriTia.getLang("StackJava");
		testNotNull(lang,"Get StackJava Lang object");
		GigaParser parser = lang.parsers().get(0);
		// The parser itself is used directly, not through DorriTia.parse, so registration
		// by name is not under test here.
		testNotNull(parser,"Get first (theres probably only 1) StackJava Parser object");
		GigaCompiler compiler = (GigaCompiler)lang.compilers().get(0);
		testNotNull(compiler,"Get first (theres probably only 1) StackJava Compiler object");

		// Absolute tolerance for the flo checks done with testNear.
		final double epsilon = .000001;
		final double f1Start = 50;
		final double f2Start = 1.2345;
		final Object o7Start = "o7 starts as this object";
		final Object o9Start = "o9 starts as this object";
		final double f1End;
		final double f2End;
		final Object o7End;
		final Object o9End;
		//Run the same code directly in Java to get the expected results.
		double f1=f1Start, f2=f2Start;
		Object o7=o7Start, o9=o9Start;
		// String concatenation: o9 becomes "o9 starts as this object1009", and o7 is built from
		// that updated o9, ending as "o9 starts as this object10091007".
		o9 = (String)o9+1009;
		f1 += 1.01;
		o7 = (String)o9 + 1007;
		// Three rounds of f2 = 5·sin(f1) and f1 = 1.5·f2, starting from f1 = 51.01; the prints
		// match the parsed code's own println calls.
		for(int i=0; i<3; i++){
			System.out.println();
			System.out.println(f1);
			System.out.println(f2);
			f2 = Math.sin(f1)*5;
			f1 = f2*1.5;
			System.out.println(f1);
			System.out.println(f2);
			System.out.println();
		}
		System.out.println("-----------");
		f1End = f1;
		f2End = f2;
		o7End = o7;
		o9End = o9;
		// The same statements with extra tabs and newlines, even between "int" and "i". Variables
		// f1, f2, o7 and o9 are read from flo slots 1 and 2 and ob slots 7 and 9 of the frame.
		String code = "o9 = (String)o9+1009; f1 += 1.01; o7 = (String)o9+1007; for(int\ni=0; i<3; i++){System.out.println(); System.out.println(f1);System.out.println(f2); \n\tf2 = Math.sin(f1)*5;\n\n\tf1=  f2*1.5; System.out.println(f1);System.out.println(f2); System.out.println();}\n\n  \n \n";
		// This one instance is passed to every parse below, so the same-object checks compare
		// parses with equal arguments.
		final BooleanStateless isItStateless = new SimpleBooleanStateless(true, true);
		GigaFunc originalC = parser.parse(isItStateless, code);
		testEq(originalC.optimizeDone(), 0.0, "originalC is zero optimized, measured by optimizeDone");
		testEq(originalC.optimizeFraction(), 0.0, "originalC is zero optimized, measured by optimizeFraction");
		GigaFunc c = originalC;
		GigaFunc c2 = parser.parse(isItStateless,code);
		testEqq(c, c2, "Parsing the same code gets the same object. It should have no effect, but just for debug info, this is before compiling.");
		final double cOptimizeTotal = c.optimizeTotal();
		final double cOptimizeDone = c.optimizeDone();
		testEq(cOptimizeDone, 0.0, "Immediately after its created its not optimized");
		// Converting with ""+ turns a null result into "null", so testEq can compare it without
		// calling equals on null.
		testEq(""+c.optimizedFunc(), "null", "Immediately after its created it does not contain a Func");
		GigaStack k = new GigaStack(1000,200);
		// Labels each ob slot with its index, so a wrong slot read shows up in a failure message.
		for(int i=0; i<k.obs.length; i++)
			k.obs[i] = "{This is k.obs["+i+"]}";
		// A new stack's next frame starts at stackFrameEnd[0], which is 0 by array default.
		final int offset = k.stackFrameStart();
		if(offset != 0)
			throw new Exception("Expected k.stackFrameStart() to be 0 but it is "+offset);
		String cycleDescription = "before compiling";
		// Pass 0 runs the parsed code as is; pass 1 compiles it in place first and then runs the
		// same checks.
		for(int i=0; i<2; i++){
			if(i == 1){
				cycleDescription = "after compiling";
				// waitUntilDone is true, so compiling has finished before optimizeException and
				// optimizeDone are read.
				c.optimize(true, cOptimizeTotal, cOptimizeTotal, 1, 1);
				final Exception e = c.optimizeException();
				if(e != null)
					throw new Exception("During compiling got this err="+e.getMessage()+" Was compiling: "+c,e);
				testEq(c.optimizeTotal(), cOptimizeTotal, "After compiling it says the total possible optimizations are the same");
				System.out.println("optimizedFunc="+c.optimizedFunc());
				testEq(c.optimizeDone(), cOptimizeTotal, "After compiling it says its optimized");
			}
			// Inputs are written again on every pass, because the previous run overwrote these
			// slots.
			k.flos[offset+1] = f1Start;
			k.flos[offset+2] = f2Start;
			k.obs[offset+7] = o7Start;
			k.obs[offset+9] = o9Start;
			k.pushFuncThenRunThenPop(c, c.stackFrameSize());
			final double f1TestEnd = k.flos[offset+1];
			final double f2TestEnd = k.flos[offset+2];
			final Object o7TestEnd = k.obs[offset+7];
			final Object o9TestEnd = k.obs[offset+9];
			testNear(f1TestEnd, f1End, epsilon, "f1 "+cycleDescription);
			testNear(f2TestEnd, f2End, epsilon, "f2 "+cycleDescription);
			testEq(o7TestEnd, o7End, "o7 "+cycleDescription);
			testEq(o9TestEnd, o9End, "o9 "+cycleDescription);
		}
		GigaFunc c3 = parser.parse(isItStateless,code);
		// After compiling, parsing the text still returns originalC, so the cache keeps the object
		// that was compiled in place.
		testEqq(originalC, c3, "Parsing the same code gets the same object. It should have no effect, but just for debug info, this is after compiling.");
		if(!(c3 instanceof VarNamePermutation))
			throw new Exception("Not c3 instanceof VarNamePermutation. c3 is a "+c3.getClass().getName());
		GigaCode originalCNorm = ((GigaCode)originalC).norm();
		testEq(originalCNorm.optimizeDone(), originalCNorm.optimizeTotal(), "originalCNorm is fully optimized");
		testEq(originalCNorm.optimizeFraction(), 1.0, "originalCNorm is fully optimized, measured by optimizeFraction");
		testEqq(originalCNorm, originalCNorm.norm(), "norm of norm equals norm");
		cycleDescription = "After compiling and testing the compiler output, testing norm of the compiler output.";
		// After norming, indexes 0 to 3 are each used once across flo and ob slots, so the frame
		// holds 4 slots.
		testEq(originalCNorm.stackFrameSize(), 4, "normed stack frame size");
		final Object correctNormedToO0TestEnd = o9End;
		final double correctNormedToF1TestEnd = f1End;
		final Object correctNormedToO2TestEnd = o7End;
		final double correctNormedToF3TestEnd = f2End;
		//Norming renames o9 to o0, f1 to f1, o7 to o2 and f2 to f3.
		k.obs[offset] = o9Start;
		// Flo and ob slots share index space here: 0 and 2 are ob slots, 1 and 3 are flo slots.
		k.flos[offset+1] = f1Start;
		k.obs[offset+2] = o7Start;
		k.flos[offset+3] = f2Start;
		k.pushFuncThenRunThenPop(originalCNorm, 4);
		final Object normedToO0TestEnd = k.obs[offset];
		final double normedToF1TestEnd = k.flos[offset+1];
		final Object normedToO2TestEnd = k.obs[offset+2];
		final double normedToF3TestEnd = k.flos[offset+3];
		testNear(normedToF1TestEnd, correctNormedToF1TestEnd, epsilon, "f1 (normed to f1) "+cycleDescription);
		testNear(normedToF3TestEnd, correctNormedToF3TestEnd, epsilon, "f2 (normed to f3) "+cycleDescription);
		testEq(normedToO2TestEnd, correctNormedToO2TestEnd, "o7 (normed to o2) "+cycleDescription);
		testEq(normedToO0TestEnd, correctNormedToO0TestEnd, "o9 (normed to o0) "+cycleDescription);

		// Both frames start at offset, so x writes flos[2] = 15·15 = 225 from flos[3], and y then
		// reads that 225 and writes flos[1] = 50625, which is 15 to the fourth.
		GigaFunc x = parser.parseStateless("f2=f3*f3;");
		GigaFunc y = parser.parseStateless("f1=f2*f2;");
		// Frame size is the highest variable index plus one: f3 gives 4 and f2 gives 3.
		testEq(x.stackFrameSize(), 4,"x stackFrameSize");
		testEq(y.stackFrameSize(), 3,"y stackFrameSize");
		k.flos[offset+3] = 15;
		k.pushFuncThenRunThenPop(x, x.stackFrameSize());
		testEq(k.flos[offset+2], 225.0,"x of 15");
		k.pushFuncThenRunThenPop(y, y.stackFrameSize());
		testEq(k.flos[offset+1], Math.pow(15, 4),"y of 15*15");
		GigaFunc ff8EqF0 = parser.parseStateless("ff8=f0;");
		GigaFunc f5EqFf8 = parser.parseStateless("f5=ff8;");
		// The ff variables do not add to frame size: "ff8=f0;" counts only f0, giving 1, and
		// "f5=ff8;" counts only f5, giving 6.
		testEq(ff8EqF0.stackFrameSize(), 1, "ff8EqF0 stack size");
		testEq(f5EqFf8.stackFrameSize(), 6, "f5EqFf8 stack size");
		k.flos[offset] = 29;
		final int biggerStackFrameSize = 70;
		k.flos[offset + biggerStackFrameSize + 1] = 9;
		k.pushFuncThenRunThenPop(ff8EqF0, biggerStackFrameSize);
		// With a frame of 70 starting at offset, ff8 is written at offset+70+8, eight slots past
		// the frame end.
		testEq(k.flos[offset+biggerStackFrameSize+8], 29.0, "ff8EqF0 put 29 at ff8");
		System.out.println("DorriTia tests pass, but I commented-out the recursion tests at the end because that requires more designing.");
	}

	/**
	 * Primitive arguments are autoboxed, so doubles compare exactly with Double.equals, and x must
	 * not be null.
	 */
	private static void testEq(Object x, Object y, String testName) throws Exception{
		if(!x.equals(y))
			throw new Exception("Test '"+testName+"' failed. !x.equals(y), where x="+x+" and y="+y);
	}

	/**
	 * Compares references, not values.
	 */
	private static void testEqq(Object x, Object y, String testName) throws Exception{
		if(x != y)
			throw new Exception("Test '"+testName+"' failed. x != y, where x="+x+" and y="+y);
	}

	private static void testNear(double x, double y, double epsilon, String testName) throws Exception{
		if(Math.abs(x-y) > epsilon)
			throw new Exception("Test '"+testName+"' failed. x is not near y, where x="+x+" and y="+y);
	}

	private static void testNotNull(Object x, String testName) throws Exception{
		if(x == null)
			throw new Exception("Test '"+testName+"' failed. Its null.");
	}

}
