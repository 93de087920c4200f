/*
 * Lisp primitive FCDB::SET-CUR-CAT, which sets the car of the cons in *CAT*, the cell CUR-CAT
 * reads. *CAT* must already hold a cons, and the new catalogue is returned.
 */
package org.jallelix.lisp;

import static org.jallelix.lisp.Lisp.*;

public final class SetCurCat extends CompiledPrimitive {
   static final Symbol CAT_SYM = internInPackage("*CAT*","FCDB");
   @Override
public final LispObject execute(LispObject cat) {
	  LispThread thread = LispThread.currentThread();
	  LispObject oldcat = CAT_SYM.symbolValue(thread);
	  LispObject result = cat;
	  oldcat.setCar(cat);
	  return result;
	 }
    public SetCurCat() {
        super(internInPackage("SET-CUR-CAT","FCDB"),readObjectFromString("(CAT)"));
    }
}
