// Stand-in for the host program (jselfmodify), which is not part of this project:
// only the types and members the project calls, kept plain.
package jselfmodify.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

public class S{
	private S(){}

	public static final String[] EMPTY = new String[0];

	public static String bytesToStr(byte[] b){
		return new String(b, StandardCharsets.UTF_8);
	}

	public static byte[] strToBytes(String s){
		return s.getBytes(StandardCharsets.UTF_8);
	}

	/** "\r\n" and "\r" become "\n". */
	public static String normNewLines(String s){
		return s.replace("\r\n", "\n").replace('\r', '\n');
	}

	/** The stack trace as text. */
	public static String errToString(Throwable t){
		StringWriter w = new StringWriter();
		t.printStackTrace(new PrintWriter(w));
		return w.toString();
	}

	/** Splits around each match of regex, keeping every empty part. */
	public static String[] split(String s, String regex){
		return s.split(regex, -1);
	}

	public static String join(String[] parts, String separator){
		return String.join(separator, parts);
	}

}
