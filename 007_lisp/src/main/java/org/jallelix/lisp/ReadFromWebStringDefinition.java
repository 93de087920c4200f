/*
 * When executed, defines READ-FROM-WEB-STRING. It wraps the READ-FROM-STRING symbol with
 * MAKE-WEB-READER and passes the result to ALIASFN under that name. The wrapped function runs
 * READ-FROM-STRING with *READ-EVAL* bound to NIL, so #. forms in the input signal an error instead
 * of being evaluated.
 */
package org.jallelix.lisp;

// from:
//
// (aliasfn read-from-web-string (make-web-reader 'read-from-string))
public final class ReadFromWebStringDefinition extends CompiledPrimitive
{
  static final Symbol READ_FROM_STRING = Symbol.READ_FROM_STRING;
  static final Symbol MAKE_WEB_READER
    = Lisp.internInPackage("MAKE-WEB-READER", "FCDB");
  static final Symbol ALIASFN
    = Lisp.internInPackage("ALIASFN", "FCDB");
  static final Symbol READ_FROM_WEB_STRING
    = Lisp.internInPackage("READ-FROM-WEB-STRING", "FCDB");
  
  @Override
public final LispObject execute() {	  final LispThread thread = LispThread.currentThread();;
{
LispObject temp1;
LispObject temp2;
temp1=ALIASFN;
 temp2=READ_FROM_WEB_STRING;
LispObject temp3;
temp3=thread.execute(MAKE_WEB_READER,READ_FROM_STRING);
 thread._values=null;
return thread.execute(temp1,temp2,temp3);
          }
}
public ReadFromWebStringDefinition () { super(Lisp.NIL, Lisp.NIL); }
}
