/*
 * Keeps upload records in the table UPLOAD_FILE, reading ids and details from the request given to
 * setFileRequest. saveFile writes the parallel __file* values in one transaction. fetchFile loads
 * the records for the given ids into the session attribute fileBeanList, and removeFile deletes
 * them. All three read through getValues.
 */
package com.solririx.plugins.filestore;

import com.solririx.mydbc.database.DBTool;
import com.solririx.taglibs.webcomps.upload.FileBean;
import com.solririx.taglibs.webcomps.upload.FileBeanApi;
import com.solririx.taglibs.webcomps.upload.FileStoreApi;
import com.solririx.utils.RequestHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import tools.tool;

/**
 * 上传文件的默认存储：文件记录保存在数据库表UPLOAD_FILE中（见schema.sql）
 */
public class FileStroeBusiness implements FileStoreApi {
	private HttpServletRequest fileRequest;

	public void setFileRequest(HttpServletRequest request) {
		this.fileRequest = request;
	}

	public HttpServletRequest getFileRequest() {
		return fileRequest;
	}

	/**
	 * 保存__fileId、__fileName、__fileFormat、__fileSize、__diskPath中的文件记录（已有的记录被替换）
	 */
	public boolean saveFile() {
		// With no id value nothing is written and false is returned.
		String[] fileIds = getValues("__fileId");
		if (fileIds == null) {
			return false;
		}
		String[] fileNames = getValues("__fileName");
		String[] fileFormats = getValues("__fileFormat");
		String[] fileSizes = getValues("__fileSize");
		String[] diskPaths = getValues("__diskPath");
		// Computed once, so every row saved in this call gets the same CREATE_TIME.
		String createTime = tool.DateUtil.getFormatDate("yyyy-MM-dd HH:mm:ss");
		try (Connection conn = new DBTool().getConnection()) {
			conn.setAutoCommit(false);
			try (PreparedStatement delete = conn.prepareStatement("DELETE FROM UPLOAD_FILE WHERE FILE_ID=?");
					PreparedStatement insert = conn.prepareStatement("INSERT INTO UPLOAD_FILE(FILE_ID,FILE_NAME,FILE_FORMAT,FILE_SIZE,DISK_PATH,CREATE_TIME)VALUES(?,?,?,?,?,?)")) {
				// Arrays pair up by index and null ids are skipped. For example, ids {"a","b"}
				// with sizes {"10"} store 10 for a and 0 for b, because valueAt gives null past
				// the end of the array.
				for (int i = 0; i < fileIds.length; i++) {
					if (fileIds[i] == null) {
						continue;
					}
					// Deleting before inserting replaces an existing record with the same id
					// instead of adding a second one.
					delete.setString(1, fileIds[i]);
					delete.executeUpdate();
					insert.setString(1, fileIds[i]);
					insert.setString(2, valueAt(fileNames, i));
					insert.setString(3, valueAt(fileFormats, i));
					insert.setLong(4, toLong(valueAt(fileSizes, i)));
					insert.setString(5, valueAt(diskPaths, i));
					insert.setString(6, createTime);
					insert.executeUpdate();
				}
				conn.commit();
				return true;
			} catch (Exception e) {
				// Rolling back and rethrowing lets the outer catch return false with no rows kept.
				conn.rollback();
				throw e;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 按__fileId（String或String[]）读取文件记录，放入session的fileBeanList
	 */
	public void fetchFile() {
		String[] fileIds = getValues("__fileId");
		List<FileBeanApi> fileBeanList = new ArrayList<FileBeanApi>();
		try {
			DBTool dbTool = new DBTool();
			// Runs one query per id. An id with no record adds nothing, and a failure keeps the
			// beans built so far.
			for (int i = 0; fileIds != null && i < fileIds.length; i++) {
				List<Map<String, Object>> rows = dbTool.query(
						"SELECT FILE_ID,FILE_NAME,FILE_FORMAT,FILE_SIZE,DISK_PATH,CREATE_TIME FROM UPLOAD_FILE WHERE FILE_ID=?", fileIds[i]);
				for (Map<String, Object> row : rows) {
					FileBean fileBean = new FileBean();
					fileBean.setFileId((String) row.get("FILE_ID"));
					fileBean.setFileName((String) row.get("FILE_NAME"));
					fileBean.setFileFormat((String) row.get("FILE_FORMAT"));
					// FILE_SIZE may come back as any Number type, so it is read through longValue,
					// and null becomes 0.
					fileBean.setFileSize(row.get("FILE_SIZE") == null ? 0 : ((Number) row.get("FILE_SIZE")).longValue());
					fileBean.setDiskPath((String) row.get("DISK_PATH"));
					fileBean.setCreateTime((String) row.get("CREATE_TIME"));
					fileBeanList.add(fileBean);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Replaces the previous list whether or not the lookup succeeded, even with an empty list.
		getFileRequest().getSession().setAttribute("fileBeanList", fileBeanList);
	}

	/**
	 * 删除__fileId的文件记录
	 */
	public void removeFile() {
		String[] fileIds = getValues("__fileId");
		try (Connection conn = new DBTool().getConnection()) {
			conn.setAutoCommit(false);
			try (PreparedStatement delete = conn.prepareStatement("DELETE FROM UPLOAD_FILE WHERE FILE_ID=?")) {
				// With no ids, the empty transaction is still committed.
				for (int i = 0; fileIds != null && i < fileIds.length; i++) {
					delete.setString(1, fileIds[i]);
					delete.executeUpdate();
				}
				conn.commit();
			} catch (Exception e) {
				conn.rollback();
				throw e;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private String[] getValues(String name) {
		if (getFileRequest() == null) {
			return null;
		}
		Object value = new RequestHelper(getFileRequest()).getValueFromAllScopes(name);
		// A single value becomes a one-element array. Any type other than String or String[]
		// counts as absent.
		if (value instanceof String) {
			return new String[] { (String) value };
		}
		return (value instanceof String[]) ? (String[]) value : null;
	}

	private String valueAt(String[] values, int index) {
		// A missing array or an index past its end gives null, so shorter arrays pad out with
		// nulls.
		return (values == null || index >= values.length) ? null : values[index];
	}

	private long toLong(String value) {
		try {
			// Null or non-numeric text gives 0: " 42 " yields 42, while "abc" and null yield 0.
			return Long.parseLong(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
