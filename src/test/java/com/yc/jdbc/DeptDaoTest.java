/*
 * Checks that DeptDao.addDept creates one department plus one MANAGER employee named 待入职 under the
 * same new deptno.
 */
package com.yc.jdbc;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;

public class DeptDaoTest {

	@Test
	public void addDeptAddsTheDepartmentAndItsManagerUnderOneNewDeptno() {
		new DeptDao().addDept("测试部", "长沙");
		// The highest deptno with this name is taken, since repeated runs leave several 测试部 rows.
		Object deptno = JdbcTemplate.select("select deptno from dept where dname = ? order by deptno desc", "测试部").get(0).get("deptno");
		List<Map<String, Object>> emps = JdbcTemplate.select("select ename, job from emp where deptno = ?", deptno);
		assertEquals(1, emps.size());
		assertEquals("待入职", emps.get(0).get("ename"));
		assertEquals("MANAGER", emps.get(0).get("job"));
	}
}
