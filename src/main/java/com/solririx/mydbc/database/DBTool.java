/*
 * Opens JDBC connections from database.properties on the classpath and runs SQL through them. Each
 * public call uses its own connection and closes it before returning. The first getConfig loads
 * the properties, registers the driver class and runs schema.sql; later calls reuse the cached
 * Properties.
 */
package com.solririx.mydbc.database;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * JDBC数据库操作：连接参数读自classpath的database.properties，首次连接时执行schema.sql
 */
public class DBTool {
	private static final String CONFIG_FILE = "database.properties";
	private static final String SCHEMA_FILE = "schema.sql";
	/**
	 * Stays null until the first getConfig. It is assigned before schema.sql runs, so the script
	 * is attempted once per class load, even when it throws.
	 */
	private static Properties config = null;

	private static synchronized Properties getConfig() throws Exception {
		if (config == null) {
			Properties props = new Properties();
			try (InputStream in = DBTool.class.getClassLoader().getResourceAsStream(CONFIG_FILE)) {
				props.load(new InputStreamReader(in, StandardCharsets.UTF_8));
			}
			Class.forName(props.getProperty("driver"));
			config = props;
			try (Connection conn = connect(props); Statement st = conn.createStatement();
					InputStream in = DBTool.class.getClassLoader().getResourceAsStream(SCHEMA_FILE)) {
				if (in != null) {
					// "(?m)" makes ^ and $ match per line, so lines starting with -- are blanked
					// before the text is split on semicolons. For example, "A;\n-- x\nB;\n" yields
					// "A", "\n\nB" and "\n", and the trim check skips the last one.
					for (String sql : new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?m)^--.*$", "").split(";")) {
						if (!"".equals(sql.trim())) {
							st.execute(sql);
						}
					}
				}
			}
		}
		return config;
	}

	private static Connection connect(Properties props) throws SQLException {
		// The literal ${user.home} in the url is replaced by that system property before
		// connecting.
		String url = props.getProperty("url").replace("${user.home}", System.getProperty("user.home"));
		return DriverManager.getConnection(url, props.getProperty("user"), props.getProperty("password"));
	}

	public Connection getConnection() throws Exception {
		return connect(getConfig());
	}

	/**
	 * 在一个事务中执行全部语句，出错时回滚
	 */
	public boolean update(List<String> sqls) {
		return update(sqls, null);
	}

	/**
	 * 在一个事务中执行全部语句，params的第i项为第i条语句的参数，出错时回滚
	 */
	public boolean update(List<String> sqls, List<Object[]> params) {
		// Null or empty input returns true without opening a connection.
		if (sqls == null || sqls.isEmpty()) {
			return true;
		}
		try (Connection conn = getConnection()) {
			// Autocommit is off so that every statement either lands in the single commit or is
			// rolled back with the rest.
			conn.setAutoCommit(false);
			try {
				for (int i = 0; i < sqls.size(); i++) {
					// When params is given it needs an entry for each sql: its i-th array binds
					// the placeholders of the i-th statement, and a null entry binds nothing.
					try (PreparedStatement ps = prepare(conn, sqls.get(i), params == null ? null : params.get(i))) {
						ps.executeUpdate();
					}
				}
				conn.commit();
				return true;
			} catch (SQLException e) {
				// Only SQLException reaches this rollback. Other exceptions go to the outer catch,
				// which also returns false.
				conn.rollback();
				e.printStackTrace();
				return false;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 执行带参数的更新语句，返回影响的行数
	 */
	public int update(String sql, Object... params) throws Exception {
		// Returns the count from executeUpdate. Unlike the list form, this runs in the
		// connection's default autocommit mode and lets exceptions propagate.
		try (Connection conn = getConnection(); PreparedStatement ps = prepare(conn, sql, params)) {
			return ps.executeUpdate();
		}
	}

	/**
	 * 执行带参数的查询，每行为按列标签取值的Map
	 */
	public List<Map<String, Object>> query(String sql, Object... params) throws Exception {
		try (Connection conn = getConnection(); PreparedStatement ps = prepare(conn, sql, params)) {
			return toRows(ps.executeQuery());
		}
	}

	private PreparedStatement prepare(Connection conn, String sql, Object... params) throws SQLException {
		PreparedStatement ps = conn.prepareStatement(sql);
		// Placeholders are 1-based, so params[0] binds the first ?. A null array binds nothing.
		for (int i = 0; params != null && i < params.length; i++) {
			ps.setObject(i + 1, params[i]);
		}
		return ps;
	}

	/**
	 * Reads every remaining row and does not close the ResultSet; closing is left to the caller's
	 * statement.
	 */
	public static List<Map<String, Object>> toRows(ResultSet rs) throws SQLException {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		ResultSetMetaData meta = rs.getMetaData();
		while (rs.next()) {
			Map<String, Object> row = new LinkedHashMap<String, Object>();
			for (int i = 1; i <= meta.getColumnCount(); i++) {
				// Keys are column labels, so "SELECT NAME AS N" gives the key N. A repeated label
				// keeps the later column's value in the first position.
				row.put(meta.getColumnLabel(i), rs.getObject(i));
			}
			rows.add(row);
		}
		return rows;
	}
}
