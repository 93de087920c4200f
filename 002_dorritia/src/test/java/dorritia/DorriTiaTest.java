/*
 * Parses StackJava source into GigaCode and runs it on a GigaStack whose flos array holds the
 * float variables, so f3 names flos[3]. It checks interpreted runs and compiled runs after
 * optimize, in the foreground and in the background. It also checks FuncHome's movement measure
 * and JavaHome compiling a class from a header line and a body.
 */
package dorritia;

import static org.junit.Assert.*;

import dorritia.func.FuncHome;
import dorritia.langs.stackjava.JavaHome;
import dorritia.type.BooleanStateless;
import java.util.List;
import org.junit.Test;

public class DorriTiaTest{

	/** Runs code on a new GigaStack with flos[in]=v and returns flos[out]. */
	static double run(GigaCode c, int in, double v, int out) throws Exception{
		GigaStack k = new GigaStack(100,100);
		k.flos[in] = v;
		// The frame pushed is the size the parsed code reports for itself.
		k.pushFuncThenRunThenPop(c, c.stackFrameSize());
		return k.flos[out];
	}

	@Test
	public void parseThenRunOnGigaStack() throws Exception{
		GigaCode c = DorriTia.parse("StackJava", BooleanStateless.STATELESS, "f5 = f3*2 + 1;");
		// f5 = 10 * 2 + 1, which is 21.
		assertEquals(21.0, run(c,3,10,5), 0);
	}

	@Test
	public void optimizeCompilesEachCodeToItsOwnClass() throws Exception{
		GigaCode c = DorriTia.parse("StackJava", BooleanStateless.STATELESS, "f6 = f4*2 + 1;");
		GigaCode d = DorriTia.parse("StackJava", BooleanStateless.STATELESS, "f0 = f1 + 100;");
		for(GigaCode x : new GigaCode[]{c,d}){
			// true is the foreground case, unlike the false below, so the checks that follow can
			// read the compiled func without waiting.
			x.optimize(true, x.optimizeTotal(), x.optimizeTotal(), 1, 1);
			assertNull(x.optimizeException());
			assertNotNull(x.norm().optimizedFunc());
		}
		// Each compiled code keeps its own program: 10 * 2 + 1 lands in flos[6], and 10 + 100
		// lands in flos[0].
		assertEquals(21.0, run(c,4,10,6), 0);
		assertEquals(110.0, run(d,1,10,0), 0);
	}

	@Test
	public void optimizeAskedTwiceInTheBackgroundStillCompiles() throws Exception{
		GigaCode c = DorriTia.parse("StackJava", BooleanStateless.STATELESS, "f0 = f0 + 7;");
		// The second request comes before the compiler thread takes the first.
		c.optimize(false, c.optimizeTotal(), c.optimizeTotal(), 1, 1);
		c.optimize(false, c.optimizeTotal(), c.optimizeTotal(), 2, 2);
		// Waits at most 200 times 50 ms, about ten seconds, for the compiler thread.
		for(int i=0; i<200 && c.norm().optimizedFunc()==null; i++) Thread.sleep(50);
		assertNotNull(c.norm().optimizedFunc());
		// 10 + 7 gives 17, so the compiled code adds 7 exactly once.
		assertEquals(17.0, run(c,0,10,0), 0);
	}

	@Test
	public void howMuchMovementInHypercubeVectorField() throws Exception{
		// 1 dimension gives 10 positions; a func that stays put visits only its start: 10/10^2.
		assertEquals(0.1, FuncHome.howMuchMovementInHypercubeVectorField(DorriTia.parse("StackJava", BooleanStateless.STATELESS, "f0 = f0;")), 1e-9);
		// A func that changes f0 is expected to score above the 0.1 of one that leaves f0 as it
		// is.
		assertTrue(FuncHome.howMuchMovementInHypercubeVectorField(DorriTia.parse("StackJava", BooleanStateless.STATELESS, "f0 = f0*0.5;")) > 0.1);
	}

	@Test
	public void javaHomeNewClass() throws Exception{
		// The first string is the class header with a package-qualified name and the second is the
		// body; the default no-argument constructor is what the reflection below calls.
		Class c = JavaHome.newClass(new String[]{
			"public class dorritiatest.Hello extends java.util.ArrayList implements java.lang.Runnable",
			"public void run(){ add(\"ran\"); }"});
		Runnable r = (Runnable)c.getDeclaredConstructor().newInstance();
		r.run();
		// run added to the ArrayList the class extends, so the same instance also works as a List.
		assertEquals("ran", ((List)r).get(0));
	}
}
