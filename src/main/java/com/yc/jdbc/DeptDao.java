/*
 * Adds a department and then a manager employee in it, passing the department number returned by
 * the first insert into the second insert.
 */
package com.yc.jdbc;

// 数据访问对象
// 数据访问方法   dao|mapper
public class DeptDao {
	
	/**
	 * 1.要向部门表中插入一条数据
	 * 2.获取最新生成的部门号(编写SQL语句在一条语句中完成两项工作: 插入数据 + 返回当前主键)
	 * 3.使用最新生成的部门号向员工表插入一名员工	
	 */
	public void addDept(String dname,String loc) {
		String sql1 = "insert into dept values(seq_dept.nextval,?,?)";
		long deptno = JdbcTemplate.insert(sql1, "deptno", dname, loc);
		
		//向员工表插入一名管理员	
		String sql2 = "insert into emp (empno, ename, job, deptno)values(seq_emp.nextval,?,?,?)";//不产生序列值得列必须列出来
		// deptno is the value insert returned for the deptno column, so the new employee points at
		// the department just added.
		JdbcTemplate.update(sql2 , "待入职", "MANAGER", deptno);
	}
	
	public static void main(String[] args) {
		DeptDao dao = new DeptDao();
		dao.addDept("开发部", "衡阳");
	}
}
