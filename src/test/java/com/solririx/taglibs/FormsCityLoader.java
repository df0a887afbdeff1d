/*
 * Supplies fixed city rows for an async select through load(target, request, response), where each
 * row becomes a map with "code" and "name" keys. The request, response and selectId fields are
 * kept only for their accessors, and load reads none of them.
 */
package com.solririx.taglibs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import com.solririx.taglibs.html.formelements.tags.SelectAsyncDatasLoader;

/** The page's data loader for the async select test: the cities of a province. */
public class FormsCityLoader implements SelectAsyncDatasLoader {
	private HttpServletRequest request;
	private HttpServletResponse response;
	private String selectId;

	public List load(String target, HttpServletRequest request, HttpServletResponse response) {
		List<Map<String, String>> list = new ArrayList<>();
		// Target "zj" gives two rows; any other target, null included, gives one. The second zj
		// name holds a literal double quote.
		String[][] rows = "zj".equals(target) ? new String[][] { { "hz", "杭州" }, { "nb", "宁\"波" } }
				: new String[][] { { "nj", "南京" } };
		for (String[] r : rows) {
			Map<String, String> m = new HashMap<>();
			m.put("code", r[0]);
			m.put("name", r[1]);
			list.add(m);
		}
		return list;
	}

	public List load() {
		return null;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	public void setSelectId(String selectId) {
		this.selectId = selectId;
	}

	public String getSelectId() {
		return selectId;
	}
}
