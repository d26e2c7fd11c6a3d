/*
 * Checks Demo1's department queries and insert by capturing what they print to System.out, and for
 * the insert reading the new row back through JdbcTemplate.select.
 */
package com.yc.jdbc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class Demo1Test {

	interface Action {
		void run() throws Exception;
	}

	// what the action prints to System.out
	static String captureOut(Action action) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			action.run();
		} finally {
			// Restored in finally, so a failing action still hands System.out back to the console
			// for later tests.
			System.setOut(out);
		}
		return buffer.toString("UTF-8").trim();
	}

	@Test
	public void queryDept2PrintsTheNamedDepartmentOnly() throws Exception {
		String out = captureOut(() -> Demo1.queryDept2("SALES"));
		// queryDept2 prints its SQL first, so only the tail, the SALES row, is matched.
		assertTrue(out, out.endsWith("30   30   30   SALES                CHICAGO"));
		// The quoted OR input is bound as a plain value, so nothing but the echoed SQL is printed
		// and no rows come back.
		assertEquals("select * from dept where dname =?", captureOut(() -> Demo1.queryDept2("'or'1'='1'")));
	}

	@Test
	public void queryDeptPrintsTheNamedDepartmentOnly() throws Exception {
		assertEquals("10   10   10   ACCOUNTING           NEW YORK", captureOut(() -> Demo1.queryDept("ACCOUNTING")));
		assertEquals("", captureOut(() -> Demo1.queryDept("'or'1'='1'")));
	}

	@Test
	public void test1AddsDepartment55() throws Exception {
		assertEquals("新增了1个部门", captureOut(() -> Demo1.test1(null)));
		assertEquals("开发部", JdbcTemplate.select("select dname from dept where deptno = ?", 55).get(0).get("dname"));
	}
}
