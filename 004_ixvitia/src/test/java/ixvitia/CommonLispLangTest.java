/*
 * Checks that after registering CommonLispLang.INSTANCE with DorriTia, getLang returns that same
 * instance for the name CommonLisp.
 */
package ixvitia;

import static org.junit.Assert.assertSame;

import dorritia.DorriTia;
import org.junit.Test;

public class CommonLispLangTest {

    @Test
    public void registersAndIsFoundByName() throws Exception {
        DorriTia.registerLang(CommonLispLang.INSTANCE);
        assertSame(CommonLispLang.INSTANCE, DorriTia.getLang("CommonLisp"));
    }
}
