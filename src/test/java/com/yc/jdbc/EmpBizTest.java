package com.yc.jdbc;

import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import org.junit.Test;

public class EmpBizTest {

	@Test
	public void test() {
		EmpBiz empBiz = new EmpBiz();
		List<Map<String, Object>> list1 = null;
		list1 = JdbcTemplate.select("select * from emp where empno in (?,?)",  7369,7499);
		
		empBiz.swapjob(7369,7499);
		
		List<Map<String, Object>> list2 = null;
		list2 = JdbcTemplate.select("select * from emp where empno in (?,?)",  7369,7499);

		// Assumes select returns the two rows in the same order each time. After the swap, row 0's
		// old job should equal row 1's new job.
		Assert.assertEquals(list1.get(0).get("job"), list2.get(1).get("job"));
		Assert.assertEquals(list1.get(1).get("job"), list2.get(0).get("job"));
	}

}
