package com.yc.jdbc;

import java.sql.PreparedStatement;
import java.util.List;
import java.util.Map;

//业务类   业务方法
//装配型函数
public class EmpBiz {

	/**
	 * 交换两个员工的职位
	 */
	public void swapjob(int empno1,int empno2) {
		
		// Assumes exactly two rows come back. With fewer rows, get(0) or get(1) throws.
		List<Map<String, Object>> list = JdbcTemplate.select("select * from emp where empno in (?,?)",  empno1,empno2);
		
		// Both jobs are read before any update, so each one is saved before it is overwritten.
		// The rows come back in no set order, so job1 comes from the row whose empno is empno1.
		int first = ((Number) list.get(0).get("empno")).intValue() == empno1 ? 0 : 1;
		String job1 = (String) list.get(first).get("job");
		String job2 = (String) list.get(1 - first).get("job");
		
		String sql = "update emp set job = ? where empno = ?";
		try {
			// Both updates are prepared on the same conn that execute passes in.
			JdbcTemplate.execute(conn->{
				PreparedStatement ps1 = JdbcTemplate.prepareStatement(conn, sql, job2,empno1) ;
				PreparedStatement ps2 = JdbcTemplate.prepareStatement(conn, sql, job1,empno2) ;
				ps1.executeUpdate();
				ps2.executeUpdate();
						
				return null;
			});
		} 
		catch (Exception e) {
			// The exception is printed and rethrown, so callers see that the swap failed.
			System.out.println("业务异常!!"+e.getMessage());
			throw new RuntimeException(e);
		}
	}
}
