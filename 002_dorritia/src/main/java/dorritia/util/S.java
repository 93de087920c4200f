package dorritia.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Random;

/** Static String utilities. */
public class S{
	private S(){}

	/**
	 * One generator shared by all calls; java.util.Random may be used from several threads.
	 */
	private static final Random rand = new Random();

	/** n random hex digits 0-9a-f, so the result can be part of a Java name. */
	public static String randHex(int n){
		StringBuilder sb = new StringBuilder(n);
		// forDigit gives lowercase letters, so 10 becomes 'a'.
		for(int i=0; i<n; i++) sb.append(Character.forDigit(rand.nextInt(16), 16));
		return sb.toString();
	}

	/** The stack trace of e as text. */
	public static String errToString(Exception e){
		StringWriter w = new StringWriter();
		e.printStackTrace(new PrintWriter(w, true));
		return w.toString();
	}

	/** The last max chars of s, after "..." if any were cut. */
	public static String dotDotDotStr(int max, String s){
		if(s.length() <= max) return s;
		// For max 3 and "abcdef" this gives "...def", max+3 chars in all.
		return "..."+s.substring(s.length()-max);
	}

	/** The first max chars of s, followed by "..." if any were cut. */
	public static String strDotDotDot(String s, int max){
		if(s.length() <= max) return s;
		// For max 3 and "abcdef" this gives "abc...", max+3 chars in all.
		return s.substring(0, max)+"...";
	}
}
