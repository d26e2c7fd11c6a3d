package com.yc.jdbc;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import junit.framework.Assert;

import org.junit.Test;

public class EmpBizTest {

	// select returns the rows in no set order, so the test puts them in empno order
	static final Comparator<Map<String, Object>> BY_EMPNO = Comparator.comparingInt(row -> ((Number) row.get("empno")).intValue());

	@Test
	public void test() {
		EmpBiz empBiz = new EmpBiz();
		List<Map<String, Object>> list1 = JdbcTemplate.select("select * from emp where empno in (?,?)",  7369,7499);
		list1.sort(BY_EMPNO);
		
		empBiz.swapjob(7369,7499);
		
		List<Map<String, Object>> list2 = JdbcTemplate.select("select * from emp where empno in (?,?)",  7369,7499);
		list2.sort(BY_EMPNO);

		// Both lists are in empno order. After the swap, row 0's old job should equal row 1's new job.
		Assert.assertEquals(list1.get(0).get("job"), list2.get(1).get("job"));
		Assert.assertEquals(list1.get(1).get("job"), list2.get(0).get("job"));

		// The larger empno first: swapping back gives each employee its old job.
		empBiz.swapjob(7499,7369);
		List<Map<String, Object>> list3 = JdbcTemplate.select("select * from emp where empno in (?,?)",  7369,7499);
		list3.sort(BY_EMPNO);
		Assert.assertEquals(list1.get(0).get("job"), list3.get(0).get("job"));
		Assert.assertEquals(list1.get(1).get("job"), list3.get(1).get("job"));
	}

}
