/*
 * Closure that takes a path string and an optional base directory list (default NIL) and returns
 * normalized components. Unless the path starts with '/', the base is put before the path's own
 * components, and TRANSLATE-DOTS then resolves "..". For example, if PATH-COMPONENTS yields ("a"
 * ".." "b") and the base is ("x"), APPEND gives ("x" "a" ".." "b") and the result is ("x" "b").
 */
package org.jallelix.lisp;

public final class path_tmp6IWNEOU5_1 extends CompiledClosure {
  static final Symbol TRANSLATE_DOTS = Lisp.internInPackage("TRANSLATE-DOTS", "FCFS");
  static final Symbol PATH_COMPONENTS = Lisp.internInPackage("PATH-COMPONENTS", "FCFS");
  static final Symbol APPEND = Symbol.APPEND;
  static final Symbol POSITION = Symbol.POSITION;
  static final LispInteger ZERO = Fixnum.constants[0];
  static final LispCharacter SLASH= LispCharacter.getInstance('/');

  @Override
  public LispObject execute(LispObject[] args) {
    LispThread _thread = LispThread.currentThread();
    LispObject[] _argsArray = processArgs(args,null);
    LispObject absDir = _argsArray[0];
    // a path starting with '/' ignores the optional base directory
    LispObject directory = 
      ZERO
        .equal(_thread.execute(POSITION, SLASH, absDir)) 
      ? Lisp.NIL : _argsArray[1];
    return _thread.execute(TRANSLATE_DOTS, _thread.execute(APPEND, directory, _thread.execute(PATH_COMPONENTS, absDir)));


  }
  
  public path_tmp6IWNEOU5_1() {
    this(new ArgumentListProcessor(null, 1,
        new ArgumentListProcessor.OptionalParam[] { 
            new ArgumentListProcessor.OptionalParam(false, Lisp.NIL) 
        }, 
        new ArgumentListProcessor.KeywordParam[] {
        },
      false,false,
      null));
  }

  private path_tmp6IWNEOU5_1(ArgumentListProcessor processor) {
    super(processor);
    // the processor reports argument errors on behalf of this function
    processor.setFunction(this);
  }
}
