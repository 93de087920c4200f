package org.jallelix.lisp;

public final class chains_tmpSZTLXP80_13 extends CompiledPrimitive {
	
		static final Symbol BACKQ_LIST = Lisp.internInPackage("BACKQ-LIST", "SYSTEM");
		static final Symbol SELECT = Lisp.internInPackage("SELECT", "FCDB");
		static final Symbol STAR = Symbol.STAR;
		static final Symbol FROM = Lisp.internInPackage("FROM", "FCDB");
		static final Symbol WHERE = Lisp.internInPackage("WHERE", "FCDB");
		
		// Builds (SELECT * FROM table WHERE <collapsed chain>)
		public LispObject execute(LispObject chain, LispObject table) {

			LispThread thread = LispThread.currentThread();
			
			Symbol backqList = BACKQ_LIST;
			Symbol select = SELECT;
			Symbol star = STAR;
			Symbol from = FROM;
			LispObject tableName = table;
			Symbol where = WHERE;
			// The WHERE condition is whatever VERSION-PREDICATE returns for the chain, computed before the
			// query list is built.
			LispObject condition = new chains_tmpSZTLXP80_11().execute(chain);
			thread._values = null;
			// BACKQ-LIST lists its arguments in order, giving (SELECT * FROM table WHERE
			// condition); table is inserted as given.
			return thread.execute(backqList, select, star, from, tableName, where, condition);
				}

	public chains_tmpSZTLXP80_13(){
		super(Lisp.internInPackage("CHAIN-SELECT","FCDB"),
				Lisp.readObjectFromString("(CHAIN TABLE)"));
	}
			
}
