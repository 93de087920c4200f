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

	@Rule public TemporaryFolder tmp = new TemporaryFolder();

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
		FilterTokens.main(new String[]{file("tokens.txt", "a b\nc"), file("in.txt", "a x b\nx a b\nb c a\nc\n"), out, "2"});
		// "x a b" starts with an unlisted token; "c" has fewer than 2 tokens.
		assertEquals("a b\r\nb c a", read(out));
	}

	@Test
	public void pageRankSubstituteKeepsTokensWithMoreReverseLinksUntilNoneLeft() throws Exception {
		StringBuilder links = new StringBuilder();
		for (int i = 1; i <= 6; i++) links.append("p"+i+" U T\n");
		links.append("p7 U\nT q1 q2 q3 q4 q5\nU q1 q2 q3 q4 q5\n");
		String prefix = new File(tmp.getRoot(), "rank").getPath();
		OpenSource_Substitute_For_PageRank_Algorithm.main(new String[]{file("links.txt", links.toString()), prefix});
		// Pass 0 keeps U (7 in, 5 out) and T (6 in, 5 out), most in-links first; pass 1 counts no links between them.
		assertEquals("U\r\nT", read(prefix+"_iteration0.txt"));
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
		assertEquals(new HashSet<String>(Arrays.asList("a", "b", "c")), new HashSet<String>(Arrays.asList(read(out).split("\r\n"))));
	}
}
