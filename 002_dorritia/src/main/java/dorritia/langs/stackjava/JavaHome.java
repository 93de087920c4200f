package dorritia.langs.stackjava;

import java.lang.reflect.Constructor;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import javassist.CannotCompileException;
import javassist.ClassPath;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.CtMethod;
import javassist.LoaderClassPath;

/** Various methods for manipulating the Java language,
 * mostly wrapping Javassist <br><br>
 * Used by the Stack Java language. */
public class JavaHome{
	private JavaHome(){}
	public static final JavaHome instance = new JavaHome();
	
	/**
	 * Created lazily on the first call to classPool() and then reused for all later calls.
	 */
	private static ClassPool classPool;
	private static List<ClassLoader> classloaders = new ArrayList<ClassLoader>();
	static{
		classloaders.add(JavaHome.class.getClassLoader());
	}
	/**
	 * The last classloader added is the main one, so each Jar loaded by loadJarFromUrl replaces
	 * the previous main loader; the list is never empty because the static block adds this class's
	 * loader first.
	 */
	private static ClassLoader getMainClassLoader(){ return classloaders.get(classloaders.size()-1); }
	
	public static ClassPool classPool(){
		if(classPool==null){
			System.out.println("Getting "+ClassPool.class.getName()+" for the first time.");
			classPool = ClassPool.getDefault();
			System.out.println("It is "+classPool);
		}
		return classPool;
	}
	

	
	/** Does newClass(classParts) then creates an instance of it. */
	public static Object newInstanceOfNewClass(String[] classParts) throws Exception{
		Class c = newClass(classParts);
		return c.newInstance();
	}
	
	/**
	 * Input classParts[] is java code.
	 * <ul>
	 * <li> classParts[0] is class signature, like "public class MyClassName extends java.util.LinkedList implements java.lang.Cloneable, java.io.Serializable"</li>
	 * <li> classParts[1] is first function, like "public void f1(){}"</li>
	 * <li> classParts[2] is second function, like "public void f2(){\nSystem.out.println(\"HELLO WORLD\");\n}"</li>
	 * <li> classParts[3] is third function</li>
	 * <li> ...</li>
	 * </ul>
	 */ 
	public static Class newClass(String[] classParts) throws Exception{
		if(classParts.length < 2)
			throw new Exception("classParts.length ("+classParts.length+") < 2");
		// Each name part is a letter or underscore followed by at most 100 more word chars; a full
		// name has at most 31 dot-separated parts.
		String regExpName = "[a-zA-Z_][a-zA-Z0-9_]{0,100}";
		String regExpClassLongName = regExpName + "(\\." + regExpName + "){0,30}";
		// Splitting on "...class", "extends", "implements" and commas leaves s[1] as the class
		// name, s[2] as the superclass and s[3..] as interfaces; s[0] holds whatever came before
		// "class" and is not checked.
		String regExp0 = "(.*class\\s*)|(\\s*extends\\s*)|(\\s*implements\\s*)|(\\s*\\,\\s*)";
		String[] s = classParts[0].split(regExp0);
		// A signature without "extends" gives fewer than 3 parts and is rejected, so a superclass
		// must always be given.
		if(s.length < 3)
			throw new Exception("class name should be at index 1, and extends at index 2, but array size is "+s.length);
		for(int i=1; i<s.length; i++)
			if(!s[i].matches(regExpClassLongName))
				throw new Exception(s[i]+" is not a class name. regExpClassLongName="+regExpClassLongName);
		System.out.println("getting CtClass "+s[2]);
		CtClass superClass = classPool().get(s[2]); //throws NotFoundException
		System.out.println("creating CtClass "+s[1]);
		CtClass newCtClass = classPool().makeClass(s[1], superClass); //throws CannotCompileException
		System.out.println("New CtClass "+newCtClass+" frozen="+newCtClass.isFrozen());
		for(int i=3; i<s.length; i++){
			System.out.println("getting interface CtClass: "+s[i]);
			CtClass ctInterface = classPool().get(s[i]); //throws NotFoundException
			System.out.println("adding interface to the new class");
			newCtClass.addInterface(ctInterface);
			System.out.println("added interface");
		}
		//now add functions in code to the class
		for(int i=1; i<classParts.length; i++){
			String javaFuncCode = classParts[i];
			System.out.println("javaFuncCode = "+javaFuncCode);
			//throws CannotCompileException:
			newCtClass.addMethod(CtMethod.make(javaFuncCode, newCtClass));
		}
		System.out.println("Creating class from CtClass: "+newCtClass);
		//toClass throws CannotCompileException
		Class newClass = newCtClass.toClass(getMainClassLoader(), null);
		System.out.println("Created new class: "+newClass.getName()+" but have not" +
				" verified it can be instantiated.");
		
		try{
			System.out.println("Testing new Class object: "+newClass);
			
			// Only lists the public constructors to show the class can be reflected on; no
			// instance is created here.
			Constructor[] constructors = newClass.getConstructors();
			for(int con=0; con<constructors.length; con++){
				System.out.println("Constructor "+con+" is "+constructors[con]);
			}
			
			System.out.println("Basic testing of "+newClass+" passes.");
			return newClass;
		}catch(Exception e){
			System.out.println("Tests of "+newClass+" failed.");
			throw e;
		}
	}
	
	
	
	
	
	//TODO must pay attention to multiple threads accessing this
	/** Creates a classloader for the Jar at the given URL, makes it the main classloader,
	and inserts it at the front of the Javassist class path so its classes are found first. */
	public static void loadJarFromUrl(String jarUrl) throws MalformedURLException{
		URL url = new URL(jarUrl);
		System.out.println("Creating classloader from Jar at URL: "+jarUrl);
		// Each call adds a new loader and never removes one, so repeated calls for the same URL
		// keep adding loaders and class path entries.
		ClassLoader cl = new URLClassLoader(new URL[]{url}, getMainClassLoader());
		classloaders.add(cl);
		ClassPath cp = new LoaderClassPath(cl);
		System.out.println("Created "+LoaderClassPath.class.getName()+" from that classloader." +
				" Adding it to the "+ClassPool.class.getName());
		classPool().insertClassPath(cp);
		System.out.println("Added that Jar from URL to (front of) the classpath. URL is: "+jarUrl);
	}
	
	/** Extracts the name of a class that was not found, from the message of a
	{@link CannotCompileException} or {@link ClassNotFoundException}.
	Returns null if the Throwable type is not recognized or the message has no class name,
	and throws if what was found could not be a class name. */
	public static String getNameOfClassThatWasNotFound(Throwable t){
		// Throws NullPointerException if the Throwable has no message.
		String s = t.getMessage().trim();
		System.out.println("getNameOfClassThatWasNotFound is looking at Throwable message: "+s);
		if(t instanceof ClassNotFoundException){
			String className = s;
			if(!couldBeAFullClassName(className))
				throw new RuntimeException(ClassNotFoundException.class.getName() +
					"'s message could not be a class name: "+className);
			return className;
		}
		else if(t instanceof CannotCompileException){
			String prefix = "class:";
			int i = s.indexOf(prefix);
			if(i==-1) return null;
			// Takes the first whitespace-separated word after "class:", e.g. "no such class: a.b.C
			// in x" gives "a.b.C".
			String className = s.substring(i+prefix.length()).trim().split("\\s")[0];
			if(!couldBeAFullClassName(className))
				throw new RuntimeException(CannotCompileException.class.getName() +
					" said "+prefix+" but what followed could not be a class name: "+className);
			return className;
		}
		else{
			System.out.println("Not recognize Throwable type " +
				t.getClass().getName()+" so not know if it means a class was not found." +
				" This is sometimes expected.");
			return null;
		}
		
	}
	
	/** Returns true if the given String could be a name of a class like
	{@code aaz.bbc_aa__9.d3.Xyz123}. Must have at least 2 dot-separated parts, and no extension like {@code .class}. */
	public static boolean couldBeAFullClassName(String className){
		// Checked before the pattern because "a.class" would otherwise match as a two-part name.
		if(className.toLowerCase().matches(".*\\.class")) return false;
		String namePattern = "[a-zA-Z][a-zA-Z0-9_]{0,200}";
		// Requires at least one dot, so a class in the default package, like "Xyz", is rejected;
		// names starting with an underscore are also rejected here.
		return className.matches(namePattern+"(\\."+namePattern+"){1,200}");
	}
	
	/** Gets a {@link Class} from its name using the main classloader.
	@see JavaHome#getNameOfClassThatWasNotFound - often used with this function.
	 */
	public static Class findClass(String className) throws ClassNotFoundException{
		ClassLoader cl = getMainClassLoader();
		try{ return cl.loadClass(className); }
		catch(ClassNotFoundException e){
			System.out.println(JavaHome.class.getName()+" can not find class "+className+" in "+cl);
			throw e;
		}
	}
	
	
	/** Escapes backslash, carriage return, newline and double quotes {@code amount} times.
	A negative {@code amount} unescapes that many times instead. */
	public static String escape(String s, int amount) throws Exception{
		// Caps the loop count so a huge amount cannot make the string grow without limit; each
		// round roughly doubles the backslashes.
		if(Math.abs(amount)>100) throw new Exception("Escape amount is too big or small: "+amount);
		while(amount>0){
			s = s.replace("\\","\\\\")
				.replace("\r","\\\r")
				.replace("\n","\\\n")
				.replace("\"","\\\"");
			amount--;
		}
		while(amount<0){
			// The escaped quote, CR and newline are undone before double backslashes, the reverse
			// of the escape order, so one escape then one unescape returns the input.
			s = s.replace("\\\"","\"")
				.replace("\\\r","\r")
				.replace("\\\n","\n")
				.replace("\\\\","\\");
			amount++;
		}
		return s;
	}
	
	/** Returns an approximation of what Java code would result from removing comments
	 * in the given Java code. <br><br>
	 * Simulates the Java compiler removing comments by finding "//" or "/*" not in a String literal
	 * then removing chars until the matching star-slash "* /" or end of line.
	 * "//" and "/*" sequences do not start comments if they are in a String literal.
	 * Quotes \" in String literals do not actually end the literal if they are escaped by backslash,
	 * but two backslash-backslashes "\\\\" in a String literal means the String literal now ends at the following "\"".
	 *  An odd number of consecutive backslashes, like 3 backslashes, means
	 * it does not end the String literal. */
	public static String removeComments(String javaCode) throws Exception{
		final char[] c = javaCode.toCharArray();
		// Everything after this index up to the next comment start is copied out; -1 means copy
		// from the start.
		int indexOfLastCharInComment = -1;
		StringBuilder sb = new StringBuilder(c.length);
		boolean inSlashSlashComment = false;
		boolean inSlashStarComment = false;
		boolean inStringLiteral = false;
		final int lastCharIndex = c.length-1;
		int consecutiveBackslashes = 0;
		for(int i=0; i<=lastCharIndex; i++){
			// Rejected outright, so only "\n" ends a slash-slash comment in practice.
			if(c[i]=='\r') throw new Exception("Char 13 (CARRIAGE RETURN) found in Java code: "
				+javaCode.replace("\r","\nCARRIAGE-RETURN-WAS-HERE"));
			//The inSlash... booleans are because we are in a comment,
			//as opposed to false meaning we are not
			if(inSlashSlashComment){
				if(i==lastCharIndex || c[i]=='\r' || c[i]=='\n'){
					inSlashSlashComment = false;
					//Are including the \r or \n char as part of the comment,
					//but not if it is the last char of the file.
					indexOfLastCharInComment = (c[i]!='\r' && c[i]!='\n')?i:i-1;
				}
			}else if(inSlashStarComment){
				if(i==lastCharIndex)
					throw new Exception("Slash-star comment did not end: "+javaCode);
				else if(i+1==lastCharIndex){
					if(c[i]!='*' || c[i+1]!='/')
						throw new Exception("Slash-star comment did not end: "+javaCode);
					inSlashStarComment = false;
					indexOfLastCharInComment = i = i+1; //index of '/'
				}
				else if(c[i]=='*' && c[i+1]=='/'){
					inSlashStarComment = false;
					indexOfLastCharInComment = i = i+1; //index of '/'
					//Are not including the '/' character in the final String.
				}
			/* Escaping String literal quotes \" does not actually allow
			the String literal to continue, and string of backslashes
			can make it off or on whether how many before.*/
			}else if(c[i]=='\\') consecutiveBackslashes++;
			else{
				// An even number of backslashes before a quote means they escape each other, e.g.
				// two backslashes then a quote ends the literal, three do not.
				if(c[i]=='\"' && (consecutiveBackslashes&1)==0)
					inStringLiteral = !inStringLiteral;
				else if(!inStringLiteral){
					if(i<lastCharIndex && c[i]=='/' && c[i+1]=='/'){
						inSlashSlashComment = true;
						sb.append(javaCode.substring(indexOfLastCharInComment+1,i)); //not including // at i
						i = i+1; //index of second '/'
					}else if(i<lastCharIndex && c[i]=='/' && c[i+1]=='*'){
						inSlashStarComment = true;
						sb.append(javaCode.substring(indexOfLastCharInComment+1,i)); //not including /* at i
						i = i+1; //index of '*'
					}
				}
				consecutiveBackslashes = 0; //ends the consecutive backslashes, if there were any
			}
		}
		if(inSlashSlashComment)
			throw new Exception("inSlashSlashComment at end of javaCode="+javaCode);
		if(inSlashStarComment)
			throw new Exception("inSlashStarComment at end of javaCode="+javaCode);
		if(inStringLiteral)
			throw new Exception("inStringLiteral at end of javaCode="+javaCode);
		// Copies the tail after the last comment; when the input ends in a comment,
		// indexOfLastCharInComment is lastCharIndex and this appends nothing.
		sb.append(javaCode.substring(indexOfLastCharInComment+1,lastCharIndex+1)); //+1 on the last index because String.substring end exclusive
		return sb.toString();
	}

}
