-- Makes ./test_db with the table t1 that com.fensavio.platform.fcdb.impl.TestPlainDB times
-- (run with Derby's ij from the directory TestPlainDB starts in).
connect 'jdbc:derby:test_db;create=true';
create table t1(id integer primary key, name varchar(20));
insert into t1 values (1, 'one');
exit;
