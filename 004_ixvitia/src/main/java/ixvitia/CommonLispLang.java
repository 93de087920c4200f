/*
 * Describes a Common Lisp language as a single shared instance that has no parsers, compilers or
 * optimizers of its own and lists VariableLang as its one subset language.
 */
package ixvitia;

import dorritia.GigaCompiler;
import dorritia.GigaLang;
import dorritia.GigaOptimizer;
import dorritia.GigaParser;
import dorritia.langs.variable.VariableLang;

import java.util.Collections;
import java.util.List;

public class CommonLispLang implements GigaLang {
    /**
     * The private constructor below makes this the only instance.
     */
    public static final GigaLang INSTANCE = new CommonLispLang();
    /**
     * The empty lists are immutable, so callers cannot register parsers, compilers or optimizers
     * through the getters.
     */
    private final List<GigaParser> parsers = Collections.emptyList();
    private final List<GigaCompiler> compilers = Collections.emptyList();
    private final List<GigaOptimizer> optimizers = Collections.emptyList();
    /**
     * Holds exactly one entry.
     */
    private final List<GigaLang> subsetLangs = Collections.singletonList(VariableLang.INSTANCE);

    @Override
    public String langName() {
        return "CommonLisp";
    }

    private CommonLispLang() {
    }

    @Override
    public String exampleCode() {
        // The same literal snippet is returned on every call.
        return "(mapcar (lambda (x) (+ x f17)) '(2 f5 2 35))";
    }

    @Override
    public List<GigaParser> parsers() {
        return parsers;
    }

    @Override
    public List<GigaCompiler> compilers() {
        return compilers;
    }

    @Override
    public List<GigaOptimizer> optimizers() {
        return optimizers;
    }

    @Override
    public List<GigaLang> subsetLangs() {
        return subsetLangs;
    }
}
