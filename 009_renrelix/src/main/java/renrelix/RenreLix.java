package renrelix;

import dorritia.GigaCode;

import java.util.Collections;
import java.util.List;

public class RenreLix {
    private RenreLix(){}
    
    /**
     * The codes that evolving hypercube code starts from. The project defines none yet, so the list is empty.
     */
    public static List<GigaCode> getDefaultHypercubeCodesToEvolve() {
        // The empty list is immutable; callers cannot add to it.
        return Collections.emptyList();
    }

}
