package com.yc.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//模板方法: 获取连接、事务、关闭连接固定, 具体操作由回调提供(同DriveTemplate2)
public class JdbcTemplate {

	/**
	 * Receives the connection that execute opened. What it returns, execute returns.
	 */
	public interface JdbcExecutor<T> {
		public T execute(Connection conn) throws SQLException;
	}

	/**
	 * Runs the executor on one connection in one transaction: commits when it returns, rolls back
	 * and rethrows when it throws, and always closes the connection.
	 */
	public static <T> T execute(JdbcExecutor<T> executor) throws SQLException {
		// Every call opens a new connection and closes it here; nothing is pooled or shared
		// between calls.
		try (Connection conn = getConnection()) {
			// Without this each statement would commit by itself, and the rollback below would
			// undo nothing.
			conn.setAutoCommit(false);
			try {
				T result = executor.execute(conn);
				conn.commit();
				return result;
			} catch (Exception e) {
				// Rollback must run before the try-with-resources closes the connection. If
				// rollback itself throws, that exception leaves instead of e.
				conn.rollback();
				// e is effectively final, so it is rethrown as the same object and type; callers
				// of execute see the executor's own exception.
				throw e;
			}
		}
	}

	public static List<Map<String, Object>> select(String sql, Object... params) {
		return executeUnchecked(conn -> {
			// The result set and statement are closed before the lambda returns, so before execute
			// commits.
			try (PreparedStatement ps = prepareStatement(conn, sql, params); ResultSet rs = ps.executeQuery()) {
				ResultSetMetaData md = rs.getMetaData();
				List<Map<String, Object>> list = new ArrayList<>();
				while (rs.next()) {
					// 列名统一转小写, 调用者按 "job" 这样的小写列名取值
					Map<String, Object> row = new LinkedHashMap<>();
					// JDBC columns are numbered from 1.
					for (int i = 1; i <= md.getColumnCount(); i++) {
						// Two columns whose labels match after lowercasing share one key, and the
						// later value wins. LinkedHashMap keeps the select-list order.
						row.put(md.getColumnLabel(i).toLowerCase(), rs.getObject(i));
					}
					list.add(row);
				}
				return list;
			}
		});
	}

	public static int update(String sql, Object... params) {
		return executeUnchecked(conn -> {
			try (PreparedStatement ps = prepareStatement(conn, sql, params)) {
				return ps.executeUpdate();
			}
		});
	}

	/**
	 * Runs the insert and returns the value generated for keyColumn, such as a sequence's nextval.
	 */
	public static long insert(String sql, String keyColumn, Object... params) {
		return executeUnchecked(conn -> {
			// Naming keyColumn here makes getGeneratedKeys return that column's value.
			try (PreparedStatement ps = bind(conn.prepareStatement(sql, new String[] { keyColumn }), sql, params)) {
				ps.executeUpdate();
				ResultSet rs = ps.getGeneratedKeys();
				// If no key row comes back, getLong throws, and the insert is rolled back.
				rs.next();
				return rs.getLong(1);
			}
		});
	}

	public static PreparedStatement prepareStatement(Connection conn, String sql, Object... params) throws SQLException {
		return bind(conn.prepareStatement(sql), sql, params);
	}

	private static PreparedStatement bind(PreparedStatement ps, String sql, Object... params) throws SQLException {
		// Every statement and its parameters go to System.out, so output captured around a call
		// includes this line.
		System.out.println(sql + " " + Arrays.toString(params));
		// Parameters are bound in order to placeholders 1..n; their count must match the number of
		// ? in sql.
		for (int i = 0; i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	// select, update and insert are called without try/catch, so SQLException leaves them unchecked
	private static <T> T executeUnchecked(JdbcExecutor<T> executor) {
		try {
			return execute(executor);
		} catch (SQLException e) {
			// The SQLException is kept as the cause.
			throw new RuntimeException(e);
		}
	}

	private static Connection getConnection() throws SQLException {
		try {
			// Loading the class registers the driver with DriverManager. A missing driver jar
			// shows up as SQLException.
			Class.forName("oracle.jdbc.driver.OracleDriver");// 加载驱动类(装载到JVM)
		} catch (ClassNotFoundException e) {
			throw new SQLException("驱动类加载失败!", e);
		}
		// Setting -Djdbc.url points every call at another database.
		String url = System.getProperty("jdbc.url", "jdbc:oracle:thin:@//127.0.0.1:1521/orcl");
		return DriverManager.getConnection(url, "scott", "your_password");
	}
}
