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
public class RemoveIfMoreForwardThanReverseThenRepeat {

	static Map<String/*token*/,TokenInfo> tokenToInfo=new HashMap<String,TokenInfo>();
	
	/**
	 * Only link counts are stored, so repeated links between the same two pages each add 1.
	 */
	static class TokenInfo {
		String token;
		int reverseLinks;
		int forwardLinks;
		int reverseLinksBefore, forwardLinksBefore; // counts at the start of this pass
		public TokenInfo(String token) {
			this.token=token;
		}
		public String toString() {return "["+reverseLinks+"->"+token+"->"+forwardLinks+"]";}
	}

	/**
	 * This returns the share of links that point here, or 0 unless there are at least 3 links in
	 * each direction. For example, 6 reverse and 3 forward gives 6/9, about 0.67.
	 */
	static double tokenInfoValue(TokenInfo info) {
		if (info.reverseLinks<3 || info.forwardLinks<3) return 0;
		double totalLinks=info.reverseLinks+info.forwardLinks;
		double ratio=(double)info.reverseLinks/totalLinks;
		return ratio;
	}

	/**
	 * @param from Will be entered as the 'from' link from you to 'to' link.
	 * @param to Will be created if it does not exist and createIfNotExist is true.
	 */
	static void fromTo(String from,String to,boolean createIfNotExist) {
		TokenInfo fromInfo=tokenToInfo.get(from);
		if (fromInfo==null) {
			// In later passes, links that touch an already removed token are not counted for
			// either end.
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
			System.out.println("Usage: java " + RemoveIfMoreForwardThanReverseThenRepeat.class.getName() + " fileNameOfPageNameThenLinkNamesPerLine.txt outputTokensFile.txt");
			return;
		}

		final String inputFileName = args[0];
		final String outputTokensFileName=args[1];

		InputStream in = null;
		// Counts are not reset between passes, so each pass adds to the totals of the tokens that
		// survived. The loop ends when every token has been removed, or when no later pass can remove one.
		for (int i=0;i==0 || tokenToInfo.size()>0;i++) {
			int tokensStarted = tokenToInfo.size();
			boolean createIfNotExist=i==0;
			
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
				// A token is kept only if it has more reverse than forward links and at least 5 of
				// each, using the accumulated counts.
				if (info.reverseLinks<=info.forwardLinks) {
					iter.remove();
				} else {
					if (info.reverseLinks<5||info.forwardLinks<5)
						iter.remove();
				}
			}
			int tokensEnded = tokenToInfo.size();
			System.out.println("Tokens remaining: "+tokensEnded+" (previously "+tokensStarted+") Loop again over the input file to remove more?");
			saveToFile(outputTokensFileName+"_iteration"+i+".txt");
			// After a pass that removes nothing, each pass adds the same counts again, so only a token
			// that gained more forward than reverse links in it can still be removed.
			boolean noneCanBeRemoved=tokensEnded==tokensStarted;
			for (TokenInfo info : tokenToInfo.values()) {
				if (info.reverseLinks-info.reverseLinksBefore<info.forwardLinks-info.forwardLinksBefore) noneCanBeRemoved=false;
				info.reverseLinksBefore=info.reverseLinks; info.forwardLinksBefore=info.forwardLinks;
			}
			if (noneCanBeRemoved) break;
		}
	}

	static void saveToFile(String outputTokensFileName) throws IOException {
		TokenInfo[] infos = tokenToInfo.values().toArray(new TokenInfo[0]);
		Comparator<TokenInfo> compare=new Comparator<TokenInfo>() {
			public int compare(TokenInfo x, TokenInfo y) {
				// This sorts by reverse link count, most first. Ties come out in any order.
				return y.reverseLinks-x.reverseLinks;
			}
		};
		System.out.println("Sorting "+infos.length+" tokens with statistics");
		Arrays.sort(infos, compare);
		StringBuilder sb=new StringBuilder();
		for (int i=0;i<infos.length;i++) {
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
