package nlmi.shortestpath;

import java.util.Arrays;

/**
 * A node of a directed graph with weighted edges. nodes[0..size-1] are the targets of its edges.
 */
public class Node{
	
	public final Object data;
	
	public int size;
	
	/**
	 * Room for one edge at first, doubling when full: 1, 2, 4, ...
	 */
	public Node[] nodes = new Node[1];
	
	/**
	 * weights[i] is the weight of the edge to nodes[i].
	 */
	public float[] weights = new float[1];
	
	public Node(Object data){
		this.data = data;
	}
	
	/**
	 * Adds an edge to the node, or sets its weight if there is one.
	 */
	public void put(Node to, float weight){
		for(int i=0;i<size;i++){
			// Targets are matched by identity, so each appears at most once.
			if(nodes[i]==to){
				weights[i] = weight;
				return;
			}
		}
		if(size==nodes.length){
			nodes = Arrays.copyOf(nodes, size*2);
			weights = Arrays.copyOf(weights, size*2);
		}
		nodes[size] = to;
		weights[size] = weight;
		size++;
	}
	
	public String toString(){
		return String.valueOf(data);
	}
	
}
