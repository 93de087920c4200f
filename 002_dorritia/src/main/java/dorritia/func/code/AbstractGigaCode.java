/*
 * Gives code nodes a read-only java.util.List of their children, built only on the subclass's
 * size() and get(i), with every mutating List method throwing UnsupportedOperationException. It
 * also filters vars() into lvalues and rvalues, caches a flat LeafsOfCodeTree view in list(), and
 * defines equality and hashing over children, falling back to code strings for childless nodes.
 */
package dorritia.func.code;

import dorritia.GigaCode;
import dorritia.GigaOptimizer;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class AbstractGigaCode implements GigaCode {
	
	/**
	 * The other view of the same code: for a tree it is the flat view created on demand by list();
	 * for a LeafsOfCodeTree it is the tree being wrapped, set in that class's constructor.
	 */
	protected GigaCode oppositeListOrTree;
	
	protected int hashCode;
	
	/**
	 * Keeps vars() order and keeps only the vars this code reports through isLvalue; rvalues()
	 * does the same with isRvalue, so one var can appear in both lists.
	 */
	public List<GigaCode> lvalues() {
		List<GigaCode> list = new ArrayList();
		for(GigaCode var : vars())
			if(isLvalue(var))
				list.add(var);
		return list;
	}
	
	public List<GigaCode> rvalues() {
		List<GigaCode> list = new ArrayList();
		for(GigaCode var : vars())
			if(isRvalue(var))
				list.add(var);
		return list;

	}
	
	public GigaCode permutateOne(int stackFrameIndexOld, int stackFrameIndexNew) {
		throw new RuntimeException("TODO");
	}
	
	public GigaCode permutateArray(int[] newStackFrameIndexs) {
		throw new RuntimeException("TODO");
	}
	
	public GigaCode permutateList(List<Integer> newStackFrameIndexs) {
		throw new RuntimeException("TODO");
	}
	
	public GigaCode permutateMap(Map<Integer,Integer> oldStackFrameIndexToNew) {
		throw new RuntimeException("TODO");
	}
	
	public int permutationSize() {
		return vars().size();
	}
	
	/**
	 * A code with zero total optimization work counts as fully optimized and gives 1; otherwise,
	 * for example, 1 done of 4 total gives 0.25.
	 */
	public double optimizeFraction() {
		double t = optimizeTotal();
		return t==0 ? 1 : optimizeDone()/t;
	}
	
	/**
	 * Asks each optimizer of this code's language in turn and returns the first non-null
	 * exception, or null if no optimizer reports one.
	 */
	public Exception optimizeException() {
		for(GigaOptimizer opt : lang().optimizers()) {
			Exception e = opt.optimizeException(this);
			if(e!=null) return e;
		}
		return null;
	}
	
	public boolean isVar() {return isFloVar() || isObVar();}
	
	public GigaCode tree() {
		return this;
	}
	
	public GigaCode list() {
		if(oppositeListOrTree==null)
			oppositeListOrTree = new LeafsOfCodeTree(this);
		return oppositeListOrTree;
	}
	
	public int indexOf(Object ob) {
		int in = 0;
		for(GigaCode c : this)
			if(ob.equals(c))
				return in;
			else
				in++;
		return -1;
	}
	
	public int lastIndexOf(Object ob) {
		int i = size();
		while(--i >= 0)
			if(ob.equals(get(i)))
				return i;
		return -1;
	}
	
	public boolean contains(Object ob) {
		for(GigaCode t : this)
			if(ob.equals(t))
				return true;
		return false;
	}
	
	public boolean containsAll(Collection<?> c) {
		for(Object ob : c)
			if(!contains(ob))
				return false;
		return true;
	}
	
	public boolean isEmpty() {
		return size()==0;
	}
	
	public Iterator<GigaCode> iterator() {
		return listIterator(0);
	}
	
	public ListIterator<GigaCode> listIterator() {
		return listIterator(0);
	}
	
	/**
	 * index may equal size, which puts the cursor after the last element. The size is captured
	 * once here, so the iterator assumes the node keeps the same size while in use; each step
	 * reads through get(i).
	 */
	public ListIterator<GigaCode> listIterator(int index) {
		int size = size();
		if(index < 0 || index > size)
			throw new IndexOutOfBoundsException("size="+size+" index="+index);
		final AbstractGigaCode c = this;
		return new ListIterator<GigaCode>(){
			private int nextIndex = index;
			public GigaCode next() {
				if(nextIndex==size)
					throw new NoSuchElementException("index="+nextIndex);
				return c.get(nextIndex++);
			}
			public GigaCode previous() {
				if(nextIndex==0)
					throw new NoSuchElementException("index="+(nextIndex-1));
				return c.get(--nextIndex);
			}

			public boolean hasNext() {
				return nextIndex != size;
			}

			public boolean hasPrevious() {
				return nextIndex != 0;
			}

			public int nextIndex() {
				return nextIndex;
			}

			public int previousIndex() {
				return nextIndex - 1;
			}

			public void remove() {
				throw immutableErr();
			}

			public void add(GigaCode t) {
				throw immutableErr();
			}

			public void set(GigaCode t) {
				throw immutableErr();
			}
			
		};
	}
	
	/**
	 * The full range returns this node itself; any other range returns an unmodifiable copy rather
	 * than a live view.
	 */
	public List<GigaCode> subList(int fromInclusive, int toExclusive) {
		if(fromInclusive==0 && toExclusive==size())
			return this;
		List<GigaCode> list = new ArrayList(toExclusive - fromInclusive);
		int i = fromInclusive - 1;
		while(++i < toExclusive)
			list.add(get(i));
		return Collections.unmodifiableList(list);
	}
	
	public Object[] toArray() {
		Object[] ob = new Object[size()];
		int i = 0;
		for(GigaCode c : this)
			ob[i++] = c;
		return ob;
	}
	
	/**
	 * The given array is reused only when its length equals size() exactly; any other length gets
	 * a new array of the same component type.
	 */
	public <T> T[] toArray(T[] t) {
		int size = size();
		if(t.length != size)
			t = (T[])Array.newInstance(t.getClass().getComponentType(), size);
		int i = 0;
		for(GigaCode c : this)
			t[i++] = (T)c;
		return t;
	}
	
	static UnsupportedOperationException immutableErr() {
		return new UnsupportedOperationException("CodeTree is an immutable List<CodeTree>");
	}
	
	public boolean add(GigaCode t) {
		throw immutableErr();
	}
	
	public void add(int index, GigaCode t) {
		throw immutableErr();
	}
	
	public boolean addAll(Collection<? extends GigaCode> c) {
		throw immutableErr();
	}
	
	public boolean addAll(int index, Collection<? extends GigaCode> c) {
		throw immutableErr();
	}
	
	public void clear() {
		throw immutableErr();
	}
	
	public GigaCode remove(int index) {
		throw immutableErr();
	}
	
	public boolean remove(Object ob) {
		throw immutableErr();
	}
	
	public boolean removeAll(Collection<?> c) {
		throw immutableErr();
	}
	
	public boolean retainAll(Collection<?> c) {
		throw immutableErr();
	}
	
	public GigaCode set(int index, GigaCode t) {
		throw immutableErr();
	}
	
	/**
	 * Hash codes are compared first, which rejects codes with differing hashes before their
	 * children are compared, though computing a hash walks every child. Two childless codes are
	 * equal when their code strings match; otherwise children are compared pairwise and
	 * recursively.
	 */
	public boolean equals(Object ob) {
		if(ob==this) return true;
		if(!(ob instanceof GigaCode) || ob.hashCode() != hashCode())
			return false;
		GigaCode t = (GigaCode)ob;
		int size = size();
		if(size != t.size())
			return false;
		if(size==0)
			return code().equals(t.code());
		for(int i=0; i<size; i++)
			if(!get(i).equals(t.get(i)))
				return false;
		return true;
	}
	
	/**
	 * Same formula as java.util.List: children hashing to 5 and 7 give 31*(31*1+5)+7 = 1123. A
	 * childless code always hashes to 1, which is why equals compares code strings in that case.
	 */
	public int hashCode() {
		int hash = 1;
		for(GigaCode c : this)
			hash = 31*hash + c.hashCode();
		return hashCode = hash;
	}
	
	public int compareTo(GigaCode c) {
		return this.code().compareTo(c.code());
	}
}
