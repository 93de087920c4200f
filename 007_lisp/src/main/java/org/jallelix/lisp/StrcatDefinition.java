/*
 * When executed, defines STRCAT. It passes CONCATENATE's function and the type STRING to CURRY and
 * installs the result under STRCAT through ALIASFN. So (strcat "ab" "cd") becomes (CONCATENATE
 * 'STRING "ab" "cd") and gives "abcd".
 */
package org.jallelix.lisp;

// from:
//
// (aliasfn strcat (curry #'concatenate 'string))
public final class StrcatDefinition extends CompiledPrimitive
{
  static final Symbol STRING = Symbol.STRING;
  static final Symbol CONCATENATE = Symbol.CONCATENATE;
  static final Symbol CURRY
    = Lisp.internInPackage("CURRY", "FCDB");
  static final Symbol ALIASFN
    = Lisp.internInPackage("ALIASFN", "FCDB");
  static final Symbol STRCAT
    = Lisp.internInPackage("STRCAT", "FCDB");
  
  @Override
public final LispObject execute() {	  final LispThread thread = LispThread.currentThread();;
{
LispObject temp1;
LispObject temp2;
temp1=ALIASFN;
 temp2=STRCAT;
LispObject temp3;
temp3=thread.execute(CURRY,CONCATENATE.getSymbolFunctionOrDie(),STRING);
 thread._values=null;
return thread.execute(temp1,temp2,temp3);
          }
}
public StrcatDefinition () { super(Lisp.NIL, Lisp.NIL); }
}
