/*
 * Checks that JdbcTemplate.execute undoes an update made inside a callback that throws, and passes
 * that same exception on unwrapped.
 */
package com.yc.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;

public class JdbcTemplateTest {

	@Test
	public void executeRollsBackAndRethrowsWhenTheCallbackFails() {
		String sql = "select loc from dept where deptno = ?";
		Object loc = JdbcTemplate.select(sql, 40).get(0).get("loc");
		RuntimeException failure = new RuntimeException("业务异常");
		try {
			JdbcTemplate.execute(conn -> {
				JdbcTemplate.prepareStatement(conn, "update dept set loc = ? where deptno = ?", "衡阳", 40).executeUpdate();
				throw failure;
			});
			fail();
		} catch (Exception e) {
			assertSame(failure, e);
		}
		// An unchanged loc proves the rollback, since the update ran on the connection execute
		// rolled back.
		assertEquals(loc, JdbcTemplate.select(sql, 40).get(0).get("loc"));
	}
}
