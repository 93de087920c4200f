/*
 * Installs FN as SYM's global function by calling the system's %SET-SYMBOL-FUNCTION, and returns
 * whatever that call returns.
 */
package org.jallelix.lisp;

// ALIASFN: installs FN as the global function definition of SYM.
public final class AliasFn extends CompiledPrimitive
{
  static final Symbol SET_SYMBOL_FUNCTION
    = Lisp.internInPackage("%SET-SYMBOL-FUNCTION", "SYSTEM");
  @Override
public final LispObject execute(LispObject sym,LispObject fn) {	  final LispThread thread = LispThread.currentThread();;
{
LispObject temp1;
temp1=thread.execute(SET_SYMBOL_FUNCTION,sym,fn);
return temp1;
          }
}
public AliasFn () { super(Lisp.internInPackage("ALIASFN", "FCDB"), Lisp.readObjectFromString("(SYM FN)")); }
}
