package dorritia;

import java.util.List;
import java.util.Map;

/**
 * Code in some GigaLang, usable as a GigaFunc, as a tree, and as a stack permutation. code() gives it back as a String.
 */
public interface GigaCode
	extends GigaFunc, GigaTree<GigaCode>,GigaStackPermutation<GigaCode>,Comparable<GigaCode>{

	/**
	 * Both list() and tree() are declared again here from GigaTree, so GigaCode gives both views
	 * of the same code.
	 */
	public GigaCode list();
	public GigaCode tree();
	public GigaLang lang();
	public String code();
	/**
	 * The test expects norm() of a norm to return that same object, and a norm to be fully
	 * optimized.
	 */
	public GigaCode norm();
	public boolean isNorm();
	public boolean isProgn();
	public GigaCode renameOne(GigaCode a, GigaCode b);
	public GigaCode renameList(List<GigaCode> x);
	public GigaCode renameMap(Map<GigaCode,GigaCode> x);
	public List<GigaCode> floVars();
	public List<GigaCode> obVars();
	public List<GigaCode> vars();
	public boolean isLvalue(GigaCode var);
	public boolean isRvalue(GigaCode var);
	public List<GigaCode> lvalues();
	public List<GigaCode> rvalues();
	public boolean isVar(GigaCode var);
	public boolean isVar();
	public boolean isFloVar();
	public boolean isObVar();
	public boolean canBeLvalue();
	public boolean canBeRvalue();
	/**
	 * equals, hashCode and compareTo are declared here so GigaCode can be used as a map key, as
	 * renameMap does, and sorted.
	 */
	public boolean equals(Object x);
	public int hashCode();
	public int compareTo(GigaCode x);

}
