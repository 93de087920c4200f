/*
 * Builds a link graph from lines of "page link link ..." and reorders every name by a value that
 * flows between similar pages. main records each link in both directions through fromTo. It then
 * repeats ten million times: take the highest-valued token from an ordered set and let blurMyValue
 * move value to it from pages reached both back-then-forward and forward-then-back. The tokens are
 * finally written one per line, highest value first. The shared map tokenToInfo holds one
 * TokenInfo per distinct name.
 */
package zalvibex;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Reads lines of a page name followed by the names of the pages it links to.
 * This does not keep the context or proximity of the links.
 */
public class ForwardAndReverseLinks {

	/**
	 * One entry per distinct page or link name; fromTo is the only shown code that adds to it.
	 */
	static Map<String/*token*/,TokenInfo> tokenToInfo=new HashMap<String,TokenInfo>();
	
	/**
	 * Value starts at 1 for every token. Links are held as sets, so a link repeated on input is
	 * stored once.
	 */
	static class TokenInfo implements Comparable<TokenInfo> {
		double value=1;
		String token;
		Set<TokenInfo> forwardLinks=new HashSet<TokenInfo>();
		Set<TokenInfo> reverseLinks=new HashSet<TokenInfo>();
		public TokenInfo(String token) {
			this.token=token;
		}
		public String toString() {return "["+reverseLinks.size()+"->"+token+"->"+forwardLinks.size()+"]";}
		/**
		 * Never returns 0, and a PriorityQueue of these has the highest value at its head.
		 */
		public int compareTo(TokenInfo t) { // Ordered by highest first
			return value < t.value ? 1 : -1;
		}
		public boolean equals(Object o) {
			// This is used for PriorityQueue.retainAll(otherTokenInfos) which keeps the equal ones
			if (!(o instanceof TokenInfo)) return false;
			return token.equals(((TokenInfo)o).token);
		}
		public int hashCode() {
			return token.hashCode();
		}
		/**
		 * Polling removes the head, which is the highest value, so the queue keeps the maxQuantity
		 * lowest-valued reverse links, still ordered highest first.
		 */
		public PriorityQueue<TokenInfo> back(int maxQuantity) {
			PriorityQueue<TokenInfo> q=new PriorityQueue<TokenInfo>(reverseLinks);
			while (q.size()>maxQuantity) q.poll();
			return q;
		}
		public PriorityQueue<TokenInfo> forward(int maxQuantity) {
			PriorityQueue<TokenInfo> q=new PriorityQueue<TokenInfo>(forwardLinks);
			while (q.size()>maxQuantity) q.poll();
			return q;
		}
		/**
		 * Visits the kept reverse links highest-valued first and collects up to
		 * maxBackThenForwardQuantityEach forward links of each until the total cap is met. A token
		 * reached through two pages is added twice.
		 */
		public PriorityQueue<TokenInfo> backThenForward(
				int maxBackQuantity, int maxBackThenForwardQuantityEach, int maxBackThenForwardQuantityTotal
				) {
			PriorityQueue<TokenInfo> back=back(maxBackQuantity);
			PriorityQueue<TokenInfo> backThenForward=new PriorityQueue<TokenInfo>();
			while (backThenForward.size()<maxBackThenForwardQuantityTotal && back.size()>0) {
				TokenInfo b=back.poll();
				PriorityQueue<TokenInfo> backOnceThenForward=b.forward(maxBackThenForwardQuantityEach);
				while (backThenForward.size()<maxBackThenForwardQuantityTotal && !backOnceThenForward.isEmpty()) {
					backThenForward.add(backOnceThenForward.poll());
				}
			}
			return backThenForward;
		}
		public PriorityQueue<TokenInfo> forwardThenBack(
				int maxForwardQuantity, int maxForwardThenBackQuantityEach, int maxForwardThenBackQuantityTotal
				) {
			PriorityQueue<TokenInfo> forward=forward(maxForwardQuantity);
			PriorityQueue<TokenInfo> forwardThenBack=new PriorityQueue<TokenInfo>();
			while (forwardThenBack.size()<maxForwardThenBackQuantityTotal && forward.size()>0) {
				TokenInfo f=forward.poll();
				PriorityQueue<TokenInfo> forwardOnceThenBack=f.back(maxForwardThenBackQuantityEach);
				while (forwardThenBack.size()<maxForwardThenBackQuantityTotal && !forwardOnceThenBack.isEmpty()) {
					forwardThenBack.add(forwardOnceThenBack.poll());
				}
			}
			return forwardThenBack;
		}
		/**
		 * Intersects the two two-step neighbourhoods by token name through equals, then keeps at
		 * most total entries, taking the highest-valued ones.
		 */
		public PriorityQueue<TokenInfo> bothDirectionsTwoTimesThenIntersect(int first,int second,int third,int total) {
			PriorityQueue<TokenInfo> backThenForward=backThenForward(first,second,third);
			PriorityQueue<TokenInfo> forwardThenBack=forwardThenBack(first,second,third);
			forwardThenBack.retainAll(backThenForward);
			if (forwardThenBack.size()<=total) return forwardThenBack;
			PriorityQueue<TokenInfo> ret=new PriorityQueue<TokenInfo>();
			while (ret.size()<total) ret.add(forwardThenBack.poll());
			return ret;
		}
		public void blurMyValue(TreeSet<TokenInfo> all) {
			// Allows up to 20 one-step neighbours, 70 second-step each, 200 per direction, and 25
			// after the intersection.
			PriorityQueue<TokenInfo> similarToMe=bothDirectionsTwoTimesThenIntersect(20,70,200,25);
			if (similarToMe.size()==0) return;
			// The total of 0.3 is split evenly: with 25 similar tokens each loses 0.012 and this
			// token gains 0.3 in all. If this token is itself in the result, its own loss and gain
			// cancel.
			double valueChange=0.3/similarToMe.size();
			double oldValue=value;
			while (similarToMe.size()>0) {
				TokenInfo t=similarToMe.poll();
				// Taken out of the set while its value changes, so the set stays in order.
				boolean inAll=all.remove(t);
				t.value-=valueChange;
				value+=valueChange;
				if (inAll) all.add(t);
			}
			System.out.println("New value of "+token+" is "+value+" Old value was "+oldValue);
		}
	}
	
	/**
	 * Zero unless there are at least 3 links each way. Otherwise it is reverse/forward times the
	 * natural log of all links, e.g. 6 reverse and 3 forward give 2 × ln 9 ≈ 4.39.
	 */
	static double tokenInfoValue(TokenInfo info) {
		if (info.reverseLinks.size()<3 || info.forwardLinks.size()<3) return 0;
		double totalLinks=info.reverseLinks.size()+info.forwardLinks.size();
		double ratio=(double)info.reverseLinks.size()/info.forwardLinks.size();
		return ratio*Math.log(totalLinks);
	}

	/**
	 * @param from Will be entered as the 'from' link from you to 'to' link.
	 * @param to Will be created if it does not exist.
	 */
	static void fromTo(String from,String to) {
		TokenInfo fromInfo=tokenToInfo.get(from);
		if (fromInfo==null) tokenToInfo.put(from,fromInfo=new TokenInfo(from));
		TokenInfo toInfo=tokenToInfo.get(to);
		if (toInfo==null) tokenToInfo.put(to,toInfo=new TokenInfo(to));
		fromInfo.forwardLinks.add(toInfo);
		toInfo.reverseLinks.add(fromInfo);
	}
	
	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("Usage: java " + ForwardAndReverseLinks.class.getName() + " fileNameOfPageNameThenLinkNamesPerLine.txt outputTokensFile.txt");
			return;
		}

		final String inputFileName = args[0];
		final String outputTokensFileName=args[1];

		InputStream in = null;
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
					fromTo(firstTokenOfLine,token);
				}
				// Printed whenever the map size is a multiple of 10000 after a line, which can
				// happen on several lines in a row.
				if (tokenToInfo.size() % 10000 == 0) System.out.println("Unique tokens so far: " + tokenToInfo.size() + " Example: " + firstTokenOfLine);
			}
		} finally {
			in.close();
		}

		System.out.println("Done reading file.");
		TokenInfo[] infos = tokenToInfo.values().toArray(new TokenInfo[0]);
		System.out.println("Doing value calculations.");
		// compareTo never reports equal values, so equal values fall back to the token text. That
		// keeps the order total, so remove and add find the same entry.
		TreeSet<TokenInfo> all=new TreeSet<TokenInfo>(new Comparator<TokenInfo>() {
			public int compare(TokenInfo x, TokenInfo y) { // Highest value first, ties by token, so remove finds each token
				return x.value!=y.value ? x.compareTo(y) : x.token.compareTo(y.token);
			}
		});
		all.addAll(tokenToInfo.values());
		// The highest-valued token is re-blurred and put back 10,000,000 times. The set must be
		// non-empty or pollFirst returns null.
		for (int i=0;i<10000000;i++) {
			TokenInfo highestValuedTokenInfo=all.pollFirst();
			highestValuedTokenInfo.blurMyValue(all);
			// Put back after blurMyValue so its raised value places it correctly; while it was
			// out, the set held only the others.
			all.add(highestValuedTokenInfo);
		}
		System.out.println("Done changing values in "+tokenToInfo.size()+" tokens.");
		StringBuilder sb=new StringBuilder();
		while (all.size()>0) sb.append("\r\n").append(all.pollFirst().token);
		byte[] outputBytes=sb.toString().trim().getBytes("UTF-8");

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
