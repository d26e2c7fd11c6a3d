/*
 * Builds an employee query from optional filters, adding a condition and its values only for the
 * filters that are set, then runs it through JdbcTemplate.select.
 */
package com.yc.jdbc;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EmpDao {

	public List<Map<String, Object>> select(String ename, String job, int year, int sal1, int sal2) {
		// The where 1=1 start lets each filter be added as " and ..." whether or not an earlier
		// filter came before it.
		String sql = "select * from emp where 1=1";
		List<Object> params = new ArrayList<>();
		if (ename != null && !ename.trim().isEmpty()) {
			sql += " and ename like ?";
			// A name of " S " becomes the pattern "%S%", which matches any ename containing S.
			params.add("%"+ename.trim()+"%");
		}
		if(job != null && !job.trim().isEmpty()) {
			sql += " and job = ?";
			params.add(job.trim());
		}
		if(year > 0) {
			sql += " and to_char(hiredate,'yyyy') = ?";
			params.add(year);
		}
		// The range only applies when both bounds are positive and sal2 > sal1: (1000, 3000) adds
		// the between clause, while (3000, 1000) adds nothing.
		if(sal1 > 0 && sal2 >0 && sal2 > sal1) {
			sql += " and sal between ? and ?";
			params.add(sal1);
			params.add(sal2);
		}
		// Each placeholder and its values are added in the same step, so the order of params
		// matches the order of the ? marks.
		return JdbcTemplate.select(sql, params.toArray());
	}

	public static void main(String[] args) {
		EmpDao dao = new EmpDao();
		System.out.println("==================");
		dao.select(null, null, 0, 0, 0);
		System.out.println("==================");
		dao.select("S", null, 0, 0, 0);		
		System.out.println("==================");
		dao.select(null,  "SALESMAN", 0, 0, 0) ;
		System.out.println("==================");
		dao.select("A", null,  1980, 0, 0) ;
		System.out.println("==================");
		dao.select("E", "SALESMAN",   1978, 1000, 3000) ;
	}

}
