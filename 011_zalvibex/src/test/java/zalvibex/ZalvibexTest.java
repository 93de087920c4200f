/*
 * Runs the zalvibex command-line programs on small files in a temporary folder and checks what
 * they write. The programs cover token filtering, two variants of pass-by-pass pruning on link
 * counts, and an ordering of tokens by a value computed from forward and reverse links. The output
 * files join lines with CRLF and have no line break at the end.
 */
package zalvibex;

import static org.junit.Assert.*;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZalvibexTest {

	/**
	 * Each test gets a new folder, which is deleted afterwards.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Writes the text as UTF-8 into the temporary folder and returns its path for use as a program
	 * argument.
	 */
	String file(String name, String text) throws Exception {
		File f = new File(tmp.getRoot(), name);
		Files.write(f.toPath(), text.getBytes("UTF-8"));
		return f.getPath();
	}

	String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	@Test
	public void filterTokens() throws Exception {
		String out = new File(tmp.getRoot(), "out.txt").getPath();
		// The arguments are the allowed tokens, the input lines, the output file and the least
		// number of tokens a kept line must have. The line a x b is kept even though x is not
		// listed.
		FilterTokens.main(new String[]{file("tokens.txt", "a b\nc"), file("in.txt", "a x b\nx a b\nb c a\nc\n"), out, "2"});
		// "x a b" starts with an unlisted token; "c" has fewer than 2 tokens.
		assertEquals("a b\r\nb c a", read(out));
	}

	@Test
	public void pageRankSubstituteKeepsTokensWithMoreReverseLinksUntilNoneLeft() throws Exception {
		StringBuilder links = new StringBuilder();
		// Six tokens link to U and T and a seventh only to U, while T and U each link to the same
		// five q tokens.
		for (int i = 1; i <= 6; i++) links.append("p"+i+" U T\n");
		links.append("p7 U\nT q1 q2 q3 q4 q5\nU q1 q2 q3 q4 q5\n");
		String prefix = new File(tmp.getRoot(), "rank").getPath();
		OpenSource_Substitute_For_PageRank_Algorithm.main(new String[]{file("links.txt", links.toString()), prefix});
		// Pass 0 keeps U (7 in, 5 out) and T (6 in, 5 out), most in-links first; pass 1 counts no links between them.
		assertEquals("U\r\nT", read(prefix+"_iteration0.txt"));
		// Pass 1 keeps nothing, so its file is empty and no pass 2 file is written.
		assertEquals("", read(prefix+"_iteration1.txt"));
		assertFalse(new File(prefix+"_iteration2.txt").exists());
	}

	@Test
	public void forwardAndReverseLinksWritesEveryToken() throws Exception {
		String out = new File(tmp.getRoot(), "order.txt").getPath();
		PrintStream stdout = System.out;
		// 10,000,000 passes print a line each.
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		try {
			ForwardAndReverseLinks.main(new String[]{file("links3.txt", "a b c\nb a c\nc a b\n"), out});
		} finally {
			System.setOut(stdout);
		}
		// Each line links its token to the other two, so only the set of written tokens is
		// checked, not their order.
		assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c")), new HashSet<String>(Arrays.asList(read(out).split("\r\n"))));
	}

	@Test
	public void forwardAndReverseLinksWritesTokensHighestValueFirst() throws Exception {
		String out = new File(tmp.getRoot(), "order6.txt").getPath();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(OutputStream.nullOutputStream()));
		// tokenToInfo is static and main fills it, so it is cleared before the run and again
		// afterwards for the other tests.
		ForwardAndReverseLinks.tokenToInfo.clear();
		try {
			ForwardAndReverseLinks.main(new String[]{file("links6.txt", "n0 n3 n2 n1 n5\nn1 n2 n4 n0 n5\nn2 n1 n4 n5\nn3 n1 n4 n5\nn4 n2 n0\nn5 n0 n3 n1\n"), out});
			double previous = Double.MAX_VALUE;
			for (String token : read(out).split("\r\n")) {
				// Each written token's value is read from the map that main leaves behind, and the
				// values must not rise going down the file.
				double value = ForwardAndReverseLinks.tokenToInfo.get(token).value;
				assertTrue(token+" has "+value+" after "+previous, value <= previous);
				previous = value;
			}
		} finally {
			System.setOut(stdout);
			ForwardAndReverseLinks.tokenToInfo.clear();
		}
	}

	/**
	 * The timeout fails the test if the passes never stop.
	 */
	@Test(timeout = 10000)
	public void olderPageRankSubstituteEndsWhenNoPassCanRemoveMore() throws Exception {
		// A links to B twice and to x1..x3, and B links to A and y1..y4. Seven p tokens link to A
		// and four q tokens link to B.
		StringBuilder links = new StringBuilder("A B B x1 x2 x3\nB A y1 y2 y3 y4\n");
		for (int i = 1; i <= 7; i++) links.append("p"+i+" A\n");
		for (int i = 1; i <= 4; i++) links.append("q"+i+" B\n");
		String prefix = new File(tmp.getRoot(), "older").getPath();
		RemoveIfMoreForwardThanReverseThenRepeat.main(new String[]{file("links.txt", links.toString()), prefix});
		// A and B survive pass 0; each later pass adds 1 in-link and 2 out-links to A, so pass 3 removes it,
		// and after pass 4 B gains nothing more.
		assertEquals("A\r\nB", read(prefix+"_iteration2.txt"));
		// Pass 4 keeps B alone, and no pass 5 file is written.
		assertEquals("B", read(prefix+"_iteration4.txt"));
		assertFalse(new File(prefix+"_iteration5.txt").exists());
	}
}
