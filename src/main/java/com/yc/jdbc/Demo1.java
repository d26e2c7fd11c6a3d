/*
 * Looks up rows in the dept table by department name through JDBC on an Oracle database and prints
 * each row's number, name and location. main runs queryDept2 three times. queryDept does the same
 * lookup but closes its resources by hand, and test1 inserts one fixed department row. Each method
 * loads the driver, reads the URL from the jdbc.url system property with a local default, and
 * opens its own connection.
 */
package com.yc.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class Demo1 {
	public static void main(String[] args) throws ClassNotFoundException {
		System.out.println("===================");
		queryDept2("开发部");
		System.out.println("===================");
		queryDept2("市场部");
		System.out.println("===================");
		// The quotes travel as the bound value for ?, not as SQL text, so this call only matches a
		// dname equal to that whole string.
		queryDept2("'or'1'='1'");
	}
	
	public static void queryDept2(String inputDname) throws ClassNotFoundException {

		Class.forName("oracle.jdbc.driver.OracleDriver");// 加载驱动类(装载到JVM)
		// Running with -Djdbc.url=... replaces the default URL, while user and password stay fixed
		// literals.
		String url = System.getProperty("jdbc.url", "jdbc:oracle:thin:@//127.0.0.1:1521/orcl");
		String user = "scott";
		String password = "your_password";
		
		// try-with-resources closes the connection when the block ends, even when the query
		// throws; the catch prints the stack trace instead of rethrowing, so main goes on to its
		// next call.
		try (Connection conn = DriverManager.getConnection(url, user, password);) {

			// 执行SQL语句
			String sql = "select * from dept where dname =?";
			System.out.println(sql);
			PreparedStatement ps = conn.prepareStatement(sql);
			ps.setString(1, inputDname);
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				// 按列号取出数据时,列号从1开始 而不是从0开始
				int deptno = rs.getInt(1);
				// Column 1 is read as int, long and String to show the same deptno value in three
				// types.
				long deptnoLong = rs.getLong(1);
				String deptnoString = rs.getString(1);
				String dname = rs.getString("DNAME");
				String loc = rs.getString("LOC");
				// Each %-N pattern left-aligns its value in a field at least N characters wide, so
				// the rows line up in columns.
				System.out.printf(" %-4d %-4d %-4s %-20s %-10s \n", deptno, deptnoLong, deptnoString, dname, loc);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void queryDept(String inputDname) {

		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;

		// The three variables are declared outside try so finally can close whichever were opened;
		// a null one means that step was never reached.
		try {
			Class.forName("oracle.jdbc.driver.OracleDriver");// 加载驱动类(装载到JVM)
			String url = System.getProperty("jdbc.url", "jdbc:oracle:thin:@//127.0.0.1:1521/orcl");
			String user = "scott";
			String password = "your_password";

			conn = DriverManager.getConnection(url, user, password);

			// 执行SQL语句
			String sql = "select * from dept where dname = ?";
			System.err.println(sql);
			ps = conn.prepareStatement(sql);
			ps.setString(1, inputDname);
			rs = ps.executeQuery();
			while (rs.next()) {
				// 按列号取出数据时,列号从1开始 而不是从0开始
				int deptno = rs.getInt(1);
				long deptnoLong = rs.getLong(1);
				String deptnoString = rs.getString(1);
				String dname = rs.getString("DNAME");
				String loc = rs.getString("LOC");
				System.out.printf(" %-4d %-4d %-4s %-20s %-10s \n", deptno, deptnoLong, deptnoString, dname, loc);
			}

		} catch (ClassNotFoundException e) {
			System.out.println("驱动类加载失败!");
			e.printStackTrace();
		} catch (SQLException e) {
			System.out.println("数据库操作失败!");
			e.printStackTrace();
		} finally {
			// Closing runs in the reverse order of opening: result set, then statement, then
			// connection.
			try {
				if (rs != null) {
					rs.close();
				}
				if (ps != null) {
					ps.close();
				}
				if (conn != null) {
					conn.close();
				}
			} catch (SQLException e) {
				System.out.println("资源关闭失败!");
				e.printStackTrace();
			}
		}

	}

	/**
	 * The statement and connection are closed in finally, so they close even when executeUpdate
	 * fails.
	 */
	public static void test1(String[] args) throws ClassNotFoundException, SQLException {
		Class.forName("oracle.jdbc.driver.OracleDriver");// 加载驱动类(装载到JVM)
		String url = System.getProperty("jdbc.url", "jdbc:oracle:thin:@//127.0.0.1:1521/orcl");
		String user = "scott";
		String password = "your_password";

		Connection conn = DriverManager.getConnection(url, user, password);

		// 执行SQL语句
		Statement stat = conn.createStatement();

		String sql = "insert into dept values (55,'开发部','衡阳')";

		try {
			// executeUpdate returns the number of rows changed, which is 1 for this single-row
			// insert.
			int i = stat.executeUpdate(sql);
			System.out.println("新增了" + i + "个部门");
		} finally {
			stat.close();
			conn.close();
		}
	}
}
