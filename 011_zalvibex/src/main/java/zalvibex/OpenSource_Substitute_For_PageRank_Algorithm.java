/*
 * Narrows the pages of a "page link link ..." file, by link counts alone, to those linked to more
 * often than they link out. Each pass rereads the file. The first pass creates a TokenInfo for
 * every name through fromTo; later passes count only links between names still present. After each
 * pass, tokens with no more reverse than forward links, or fewer than 5 either way, are dropped,
 * and the rest are saved sorted by reverse links. Passes repeat while any tokens remain.
 */
package zalvibex;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Reads lines of a page name followed by the names of the pages it links to.
 * This does not keep the context or proximity of the links, only their counts.
 */
public class OpenSource_Substitute_For_PageRank_Algorithm {

	static Map<String/*token*/,TokenInfo> tokenToInfo=new HashMap<String,TokenInfo>();
	
	static class TokenInfo {
		String token;
		int reverseLinks;
		int forwardLinks;
		public TokenInfo(String token) {
			this.token=token;
		}
		public String toString() {return "["+reverseLinks+"->"+token+"->"+forwardLinks+"]";}
	}

	/**
	 * @param from Will be entered as the 'from' link from you to 'to' link.
	 * @param to Will be created if it does not exist and createIfNotExist is true.
	 */
	static void fromTo(String from,String to,boolean createIfNotExist) {
		TokenInfo fromInfo=tokenToInfo.get(from);
		if (fromInfo==null) {
			if (!createIfNotExist) return;
			tokenToInfo.put(from,fromInfo=new TokenInfo(from));
		}
		TokenInfo toInfo=tokenToInfo.get(to);
		if (toInfo==null) {
			if (!createIfNotExist) return;
			tokenToInfo.put(to,toInfo=new TokenInfo(to));
		}
		fromInfo.forwardLinks++;
		toInfo.reverseLinks++;
	}
	
	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("Usage: java " + OpenSource_Substitute_For_PageRank_Algorithm.class.getName() + " fileNameOfPageNameThenLinkNamesPerLine.txt outputTokensFilePrefix");
			return;
		}

		final String inputFileName = args[0];
		final String outputTokensFileName=args[1];

		InputStream in = null;
		// The i==0 test forces the first pass, when the map is still empty.
		for (int i=0;i==0 || tokenToInfo.size()>0;i++) {
			int tokensStarted = tokenToInfo.size();
			boolean createIfNotExist=i==0;
			// Counts start from zero each pass, so they reflect only links between surviving
			// tokens.
			for (TokenInfo info:tokenToInfo.values()){
				info.forwardLinks=0;
				info.reverseLinks=0;
			}
			
			try {
				in = new FileInputStream(inputFileName);
				BufferedReader br = new BufferedReader(new InputStreamReader(in));
				String line;
	
				while ((line = br.readLine()) != null) {
					line = line.trim();
					if (line.length() == 0) continue;
					StringTokenizer st = new StringTokenizer(line);
					String firstTokenOfLine = null;
					while (st.hasMoreTokens()) {
						String token = st.nextToken();
						if (token.startsWith("http://")) continue;
						if (firstTokenOfLine==null) 
						{firstTokenOfLine=token;continue;}
						// After the first pass, a link naming a removed token counts for neither
						// end.
						fromTo(firstTokenOfLine,token,createIfNotExist);
					}
					if (tokenToInfo.size() % 1000 == 0) System.out.println("Unique tokens so far: " + tokenToInfo.size() + " Example: " + firstTokenOfLine);
				}
			} finally {
				in.close();
			}
	
			System.out.println("Done reading file. Removing tokens that have more forward links than reverse links...");
			Iterator<TokenInfo> iter=tokenToInfo.values().iterator();
			while (iter.hasNext()) {
				TokenInfo info=iter.next();
				// With 7 reverse and 5 forward links a token stays; with 5 and 5, or 7 and 4, it
				// is removed.
				if (info.reverseLinks<=info.forwardLinks) {
					iter.remove();
				} else {
					if (info.reverseLinks<5||info.forwardLinks<5)
						iter.remove();
				}
			}
			int tokensEnded = tokenToInfo.size();
			System.out.println("Tokens remaining: "+tokensEnded+" (previously "+tokensStarted+") Loop again over the input file to remove more?");
			// Each pass writes its own file, such as prefix_iteration0.txt, then
			// prefix_iteration1.txt.
			saveToFile(outputTokensFileName+"_iteration"+i+".txt");
		}
	}

	static void saveToFile(String outputTokensFileName) throws IOException {
		TokenInfo[] infos = tokenToInfo.values().toArray(new TokenInfo[0]);
		Comparator<TokenInfo> compare=new Comparator<TokenInfo>() {
			public int compare(TokenInfo x, TokenInfo y) {
				// Orders by reverse links, most first.
				return y.reverseLinks-x.reverseLinks;
			}
		};
		System.out.println("Sorting "+infos.length+" tokens with statistics");
		Arrays.sort(infos, compare);
		StringBuilder sb=new StringBuilder();
		for (int i=0;i<infos.length;i++) {
			// Puts CRLF between names, with none at the start or end.
			if (i!=0) sb.append("\r\n");
			sb.append(infos[i].token);
		}
		byte[] outputBytes=sb.toString().getBytes("UTF-8");

		System.out.println("Writing file.");
		OutputStream out = null;
		try {
			out = new FileOutputStream(outputTokensFileName);
		    out.write(outputBytes);
		} finally {
			out.close();
		}
		System.out.println("Reordered tokens, saved to file: "+outputTokensFileName);
	}
}
