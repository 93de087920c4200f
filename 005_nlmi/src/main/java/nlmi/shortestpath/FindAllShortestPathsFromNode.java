package nlmi.shortestpath;

import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Shortest paths by edge weight from one node to every node it reaches (Dijkstra). Weights must not be negative.
 */
public class FindAllShortestPathsFromNode{
	
	final Node[] allNodes;
	
	final int fromIndex;
	
	/**
	 * Sum of the weights on the shortest path to each node, or infinity where it is not reached.
	 */
	final float[] dist;
	
	/**
	 * Index of the node before each node on its shortest path, or -1.
	 */
	final int[] previous;
	
	public FindAllShortestPathsFromNode(Node[] allNodes, int fromIndex){
		this.allNodes = allNodes;
		this.fromIndex = fromIndex;
		dist = new float[allNodes.length];
		previous = new int[allNodes.length];
		Arrays.fill(dist, Float.POSITIVE_INFINITY);
		Arrays.fill(previous, -1);
	}
	
	public void findPaths(){
		// Keyed by identity; a node listed twice keeps its last index.
		Map<Node,Integer> nodeToIndex = new IdentityHashMap();
		for(int i=0;i<allNodes.length;i++) nodeToIndex.put(allNodes[i], i);
		boolean[] done = new boolean[allNodes.length];
		dist[fromIndex] = 0;
		// Each entry is {distance, index}. An entry whose node is done is stale and skipped.
		PriorityQueue<double[]> queue = new PriorityQueue<double[]>((a,b)->Double.compare(a[0],b[0]));
		queue.add(new double[]{0, fromIndex});
		while(!queue.isEmpty()){
			int i = (int)queue.poll()[1];
			if(done[i]) continue;
			done[i] = true;
			Node n = allNodes[i];
			for(int j=0;j<n.size;j++){
				Integer to = nodeToIndex.get(n.nodes[j]);
				// Edges to nodes not in allNodes are ignored.
				if(to==null) continue;
				float d = dist[i]+n.weights[j];
				// Lower distances add new entries; the smallest is polled first, so a node's first
				// poll is final.
				if(d<dist[to]){
					dist[to] = d;
					previous[to] = i;
					queue.add(new double[]{d, to});
				}
			}
		}
	}
	
	/**
	 * @return indexes in allNodes from the start node to toIndex, both included, or an empty array if toIndex is not reached.
	 */
	public int[] pathToIndex(int toIndex){
		// Before findPaths runs every distance is infinite, so every path is empty.
		if(dist[toIndex]==Float.POSITIVE_INFINITY) return new int[0];
		int length = 1;
		// Example: previous[2]=1, previous[1]=0, fromIndex 0 gives {0, 1, 2}; toIndex equal to
		// fromIndex gives {fromIndex}.
		for(int i=toIndex;i!=fromIndex;i=previous[i]) length++;
		int[] path = new int[length];
		for(int i=toIndex, k=length-1; k>=0; i=previous[i], k--) path[k] = i;
		return path;
	}
	
}
