/*
 * Keeps, from each line of a text file, only the words found in a whitespace-delimited token list,
 * and writes the surviving lines to a new file. main loads the token list into a set through
 * readFileAsString, then streams the input line by line. It rebuilds each line from its listed
 * tokens and writes it only if its first token is listed and it keeps at least the minimum count.
 * Written lines are separated by CRLF, with none before the first.
 */
package zalvibex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * This is to filter out everything but the given tokens from a file of sentences.
 */
public class FilterTokens {

	public static void main(String[] args) throws Exception {
		if (args.length < 4) {
			System.out.println("Usage: java " + FilterTokens.class.getName() + " whitespaceDelimitedTokensFile.txt fileToFilter.txt output.txt minTokensOnEachOutputLine");
			System.out.println("If the first token on a line is excluded, the whole line is excluded.");
			return;
		}

		final String whitespaceDelimitedTokensFile = args[0];
		final String fileToFilter = args[1];
		final String outFile = args[2];
		final int minTokensOnEachOutputLine=Integer.parseInt(args[3]);
		
		BufferedReader br_fileToFilter = null;
		OutputStream out = null;
		Set<String> tokens = new HashSet<String>();
		long linesWrittenToFile = 0;
		try {
			System.out.println("Reading tokens file.");
			StringTokenizer st = new StringTokenizer(readFileAsString(whitespaceDelimitedTokensFile));
			System.out.println("Done reading tokens file. Parsing it.");
			while (st.hasMoreTokens()) {
				String token = st.nextToken();
				if (token.length() != 0) tokens.add(token);
			}
			System.out.println("Done parsing tokens file. Starting to stream from "+fileToFilter+" to "+outFile);
			
			br_fileToFilter = new BufferedReader(new InputStreamReader(new FileInputStream(fileToFilter)));
			String line;
			// The output file must not exist yet. The input is already open at this point, and the
			// finally block closes it.
			if (new File(outFile).exists()) throw new Exception("Will not overwrite: "+outFile);
			out=new FileOutputStream(outFile);
			while ((line = br_fileToFilter.readLine()) != null){
				line = line.trim();
				if (line.length() == 0) continue;
				StringTokenizer lineTokenizer = new StringTokenizer(line);
				// Each candidate line starts with CRLF so lines can be appended back to back; a
				// length above 2 means at least one token was kept.
				StringBuilder outputLine=new StringBuilder("\r\n");
				int tokensOnLine=0;
				while (lineTokenizer.hasMoreTokens()) {
					String token=lineTokenizer.nextToken();
					if (tokens.contains(token)) {
						if (outputLine.length() > "\r\n".length()) outputLine.append(' ');
						outputLine.append(token);
						tokensOnLine++;
					}
					else {
						// Only an unlisted token at the start ends the line; unlisted tokens after
						// a kept one are just skipped. With tokens {a,b}, "a x b" gives "a b" and
						// "x a b" gives nothing.
						if (tokensOnLine==0) break; // Need tokenizer[0] to be a token.
					}
				}
				// With a minimum of 2 and tokens {a,b}, "a x" keeps one token and is dropped.
				if (outputLine.length()>"\r\n".length() && minTokensOnEachOutputLine<=tokensOnLine) {
					String writeToFile=outputLine.toString();
					// Only the first written line loses its leading CRLF, so the file neither
					// starts nor ends with a line break.
					if (linesWrittenToFile==0) writeToFile=writeToFile.trim(); // Remove \r\n
					out.write(writeToFile.getBytes("UTF-8"));
					linesWrittenToFile++;
				}
				if (linesWrittenToFile%1000==0) System.out.println("linesWrittenToFile="+linesWrittenToFile);
			}
			System.out.println("Wrote "+linesWrittenToFile+" lines and "+tokens.size()+" unique tokens to file: "+outFile);
		} finally {
			if (br_fileToFilter!=null) br_fileToFilter.close();
			if (out != null) out.close();
		}
	}
	
	static String readFileAsString(String file) throws IOException {
		InputStream in = null;
		try {
			File f=new File(file);
		    // The buffer is sized to the whole file in bytes, and the content is decoded as UTF-8
		    // in one piece.
		    byte[] b = new byte[(int) f.length()];
		    in=new FileInputStream(f);
		    in.read(b);
		    return new String(b,"UTF-8");
		} finally {
			if (in!=null) in.close();
		}
	}
}
