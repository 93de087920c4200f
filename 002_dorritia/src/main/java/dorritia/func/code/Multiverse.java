/*
 * Tree of branches, each mapping a key code to a child branch that links back to its parent and
 * can hold one data value; multiverseBranch gets or creates children.
 */
package dorritia.func.code;

import dorritia.GigaCode;

import java.util.TreeMap;

/** Multiverse that is a Map(Key -> Subverse) */
public class Multiverse<Data> extends TreeMap<GigaCode,Multiverse<Data>> {
	
	public final Multiverse parent;
	
	private Data data;
	public Data getData() {return data;}
	public void setData(Data d) {data = d;}
	
	public Multiverse() {this(null);}
	
	private Multiverse(Multiverse<Data> parent) {
		this.parent = parent;
	}
	
	public Multiverse<Data> multiverseBranch(GigaCode c) {
		Multiverse<Data> m = get(c);
		if(m==null)
			put(c,m=new Multiverse(this));
		return m;
	}
}
