package renrelix.type;

import dorritia.GigaType;
import dorritia.type.ObType;

import java.lang.reflect.Array;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class VectorType extends ObType implements VectorSize{

    
    private GigaType componentType;
    
    public GigaType getComponentType(){return componentType;} 
    
    /**
     * If a vector is of welded length, it gets alot harder to read its size.
     * 
     * Hence, you have to be able to read how that vector size is derived from other vector sizes or other ints,
     * going either deeper to longer stack frame index or shallower to lower stack frame index.
     * 
     * Most vector sizes have 0 parameters.
     */
    private List<Integer> stackFrameIndexOfParameterSizes;
    public List<Integer> stackFrameIndexOfParameterSizes(){return stackFrameIndexOfParameterSizes;}
    
    /**
     * Subclasses pass as many stack frame indexes as vectorSizeParameterCount reports, in the
     * order vectorSize reads them.
     */
    public VectorType(final GigaType componentType, final List<Integer> stackFrameIndexOfParameterSizes) {
        super(arrayAndListClassesFor(componentType));
        this.componentType = componentType;
        this.stackFrameIndexOfParameterSizes = stackFrameIndexOfParameterSizes;
    }
    
    /**
     * Each component Java class maps to its array class, e.g. double.class to double[].class, and
     * List is always allowed. An empty component set leaves List as the only class.
     */
    private static Set<Class> arrayAndListClassesFor(final GigaType t){
        final Set<Class> set = new HashSet();
        for(Class c : t.canBeAnyOfTheseJavaTypes()){
            set.add(Array.newInstance(c, 0).getClass());
        }
        set.add(List.class);
        return Collections.unmodifiableSet(set);
    }
}
