/*
 * Holds paging state and renders pagination controls as HTML. getTotalPages and getPageNo derive a
 * clamped page from currentPage, pageSize and totalRows, and getPaginationHtml fills either a
 * classpath template or a built-in layout with links made by link(). With a form id, the links
 * call an inline script that sets currentPage and pageSize fields on that form and submits it;
 * without one they are plain URLs carrying those parameters. Labels are looked up in the locale
 * properties, with the key itself as fallback.
 */
package com.solririx.utils;

import java.io.Serializable;

import tools.tool;

/**
 * 分页控制：服务端代码设置当前页、每页行数和总行数后放入request，
 * 分页标签(pagination)调用getPaginationHtml生成首页/上一页/页码/下一页/末页和统计信息。
 * 点击时提交formId表单(带currentPage、pageSize)，没有表单时转到relativePath并带上cacheParams。
 * templName指定的模板(TemplatesLoader)中可用{$FIRST}{$PREV}{$PAGES}{$NEXT}{$LAST}
 * {$CURRENT_PAGE}{$TOTAL_PAGES}{$TOTAL_ROWS}{$PAGE_SIZE}，没有模板时使用内置格式。
 */
public class PageCtl implements Serializable {
	private static final long serialVersionUID = 1L;
	public static final String CURRENT_PAGE = "currentPage";
	public static final String PAGE_SIZE = "pageSize";
	/**
	 * Width of the window of numbered page links.
	 */
	private static final int PAGE_LINKS = 10;// 最多显示的页码数

	private int currentPage = 1;// 当前页
	private int pageSize = 10;// 每页行数
	private int totalRows = 0;// 总行数
	private String relativePath;// 翻页地址
	private String templName;// 模板名称
	private String cacheParams = "";// 翻页时带上的其他请求参数

	public int getCurrentPage() {
		return currentPage;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalRows() {
		return totalRows;
	}

	public void setTotalRows(int totalRows) {
		this.totalRows = totalRows;
	}

	public String getRelativePath() {
		return relativePath;
	}

	public void setRelativePath(String relativePath) {
		this.relativePath = relativePath;
	}

	public String getTemplName() {
		return templName;
	}

	public void setTemplName(String templName) {
		this.templName = templName;
	}

	public String getCacheParams() {
		return cacheParams;
	}

	public void setCacheParams(String cacheParams) {
		this.cacheParams = cacheParams;
	}

	/**
	 * 总页数，至少1页
	 */
	public int getTotalPages() {
		// A page size below one would divide by zero or give a negative count, so it, like zero
		// rows, reports one page.
		if (pageSize < 1 || totalRows <= 0) {
			return 1;
		}
		// Ceiling division: 25 rows at 10 per page gives (25 + 9) / 10 = 3 pages.
		return (totalRows + pageSize - 1) / pageSize;
	}

	/**
	 * 在1到总页数之间的当前页
	 */
	public int getPageNo() {
		// Clamps to 1..total pages: with 3 pages, a currentPage of 7 gives 3 and 0 gives 1.
		return Math.max(1, Math.min(currentPage, getTotalPages()));
	}

	/**
	 * 生成分页的html
	 */
	public String getPaginationHtml(String formId) {
		int total = getTotalPages();
		int page = getPageNo();
		// A null or blank name, or a missing template file, gives null and the built-in layout is
		// used.
		String html = TemplatesLoader.getTemplate(templName);
		if (html == null) {
			html = "<div class=\"pagination\">{$FIRST} {$PREV} {$PAGES} {$NEXT} {$LAST} <span class=\"pagination-count\">"
					+ label("taglib.webcom.pagination.count") + "</span></div>";
		}
		StringBuilder pages = new StringBuilder();
		// Window trace for page 8 of 20: begin = max(1, 8 - 5 + 1) = 4, end = min(20, 13) = 13, so
		// pages 4..13; for page 19, end is cut to 20 and the next line pulls begin back to 11,
		// keeping ten links.
		int begin = Math.max(1, page - PAGE_LINKS / 2 + 1);
		int end = Math.min(total, begin + PAGE_LINKS - 1);
		begin = Math.max(1, end - PAGE_LINKS + 1);
		for (int i = begin; i <= end; i++) {
			// The current page is passed as inactive, so it renders as a span with class
			// pagination-current.
			pages.append(link(formId, i, String.valueOf(i), i != page)).append(" ");
		}
		// First and previous are inactive on page 1, next and last on the final page;
		// String.replace fills every occurrence, and a placeholder the template lacks is simply
		// skipped.
		html = html.replace("{$FIRST}", link(formId, 1, label("taglib.webcom.pagination.first"), page > 1));
		html = html.replace("{$PREV}", link(formId, page - 1, label("taglib.webcom.pagination.prev"), page > 1));
		html = html.replace("{$PAGES}", pages.toString().trim());
		html = html.replace("{$NEXT}", link(formId, page + 1, label("taglib.webcom.pagination.next"), page < total));
		html = html.replace("{$LAST}", link(formId, total, label("taglib.webcom.pagination.last"), page < total));
		html = html.replace("{$CURRENT_PAGE}", String.valueOf(page));
		html = html.replace("{$TOTAL_PAGES}", String.valueOf(total));
		html = html.replace("{$TOTAL_ROWS}", String.valueOf(totalRows));
		html = html.replace("{$PAGE_SIZE}", String.valueOf(pageSize));
		if (isNull(formId)) {
			return html;
		}
		// The script finds the form by id or by name, adds hidden currentPage and pageSize inputs
		// when absent, sets the form action when a path is given, then submits; it is emitted on
		// every call that has a form id.
		return "<script type=\"text/javascript\">function __pagination_submit(formId,page,size,action){"
				+ "var f=document.getElementById(formId)||document.forms[formId];if(!f){return;}"
				+ "__pagination_field(f,\"" + CURRENT_PAGE + "\",page);__pagination_field(f,\"" + PAGE_SIZE + "\",size);"
				+ "if(action){f.action=action;}f.submit();}"
				+ "function __pagination_field(f,name,value){var e=f.elements[name];"
				+ "if(!e){e=document.createElement(\"input\");e.type=\"hidden\";e.name=name;f.appendChild(e);}e.value=value;}"
				+ "</script>\n" + html;
	}

	/**
	 * 页码链接；不可点击时只输出文字
	 */
	private String link(String formId, int page, String text, boolean active) {
		// Inactive text gets class pagination-current when it equals the page number and
		// pagination-disabled otherwise, such as the previous label on page 1.
		if (!active) {
			return "<span class=\"" + (text.equals(String.valueOf(page)) ? "pagination-current" : "pagination-disabled") + "\">" + text + "</span>";
		}
		String href;
		if (!isNull(formId)) {
			// The form id and path are placed inside single-quoted JavaScript strings as given.
			href = "javascript:__pagination_submit('" + formId + "'," + page + "," + pageSize + ",'"
					+ (isNull(relativePath) ? "" : relativePath) + "');";
		} else {
			String path = isNull(relativePath) ? "" : relativePath;
			// A path of list.do gives list.do?currentPage=2&pageSize=10, while list.do?x=1 gives
			// list.do?x=1&currentPage=2&pageSize=10; cacheParams follows after another "&" when
			// set.
			href = path + (path.indexOf("?") == -1 ? "?" : "&") + CURRENT_PAGE + "=" + page + "&" + PAGE_SIZE + "=" + pageSize
					+ (isNull(cacheParams) ? "" : "&" + cacheParams);
		}
		return "<a href=\"" + href + "\">" + text + "</a>";
	}

	private String label(String key) {
		String text = tool.getLocal(key);
		// A key missing from the locale file is shown as the key itself.
		return text == null ? key : text;
	}

	private boolean isNull(String value) {
		return value == null || "".equals(value.trim());
	}
}
