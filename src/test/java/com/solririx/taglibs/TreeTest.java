/*
 * Checks the tree tag's HTML and script output by requesting the test JSP pages under tree/ from
 * the shared embedded Tomcat and searching the text for exact fragments. The assertions on ids
 * such as _E_2, _C_1 and _F_2 rely on the pages drawing nodes 1 to 4, with node 3 inside node 2.
 * The async test reads a bean id from the page and sends it back to the common servlet through
 * LOADER, so its second half depends on the first request.
 */
package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

public class TreeTest {

	/**
	 * Query for the common servlet naming the loader class, the field map and the tree name t1;
	 * the tests append treeNodeId and asyncTreeBeanId, and one drops nodeLevel to check the
	 * missing-parameter case.
	 */
	private static final String LOADER = "tagCommonServlet?businessImplClass=com.solririx.taglibs.webcomps.tree.AsyncLoader"
			+ "&dataMapDefined=nodeId:treeId;name:name;parentId:parentId;url:url;&nodeLevel=1&treeName=t1"
			+ "&dataLodaerClass=com.solririx.taglibs.webcomps.tree.AsyncDataTester";

	@Test
	public void treeDrawsNestedNodesWithLinksAndCheckedStates() throws Exception {
		// an unknown choose style falls back to "all"
		String page = TomcatSupport.get("tree/tree.jsp?style=xyz");
		assertTrue(page.contains("/taglibs/resources/tree/etree.js\""), page);
		// The fallback shows in the written script as the tree's BSS setting.
		assertTrue(page.contains("t1.BSS='all'"), page);
		// node 3 sits inside node 2's container, which is open
		int open = page.indexOf("<div id=\"_E_2\">");
		// The substring runs from the container's opening tag to the first closing div after it,
		// so Leaf3 must appear before any nested div closes.
		assertTrue(open > 0 && page.substring(open, page.indexOf("</div>", open)).contains("Leaf3"), page);
		assertTrue(page.contains("<a href=\"view.jsp?treeNodeId=3\" target=\"main\">"), page);
		assertTrue(page.contains("Root&lt;1&gt;"), page);
		// 1 is checked with one of its two children checked: half; 2 and its only child 3: checked
		assertTrue(page.contains("id=\"_C_1\" value=\"5\""), page);
		assertTrue(page.contains("id=\"_C_2\" value=\"1\""), page);
		assertTrue(page.contains("id=\"_C_3\" value=\"1\""), page);
		assertTrue(page.contains("id=\"_C_4\" value=\"3\""), page);
		// The three cache calls must appear in this order, each on its own line.
		assertTrue(page.contains("t1.cacheElement(\"1\");\nt1.cacheElement(\"2\");\nt1.cacheElement(\"3\");"), page);
		// every default icon is served
		Matcher icons = Pattern.compile("\"(/taglibs/resources/tree/images/[a-zA-Z]+\\.(gif|png))\"").matcher(page);
		int count = 0;
		while (icons.find()) {
			assertEquals(200, TomcatSupport.fetch(icons.group(1).substring("/taglibs/".length())).statusCode(), icons.group(1));
			count++;
		}
		// Requiring at least 15 matches stops the loop from passing with no icons found at all.
		assertTrue(count >= 15, page);
	}

	@Test
	public void treeLeavesThePageListsAsTheyWere() throws Exception {
		String page = TomcatSupport.get("tree/tree.jsp");
		// The page prints its list counts after the tag, so this fails if drawing the tree changes
		// the number of nodes or checked entries.
		assertTrue(page.contains("[4 nodes, 3 checked]"), page);
	}

	@Test
	public void norStyleAndCollapsedTree() throws Exception {
		String page = TomcatSupport.get("tree/tree.jsp?style=nor&expand=false");
		assertTrue(page.contains("t1.BSS='nor'"), page);
		// under "nor" a checked node stays checked whatever its children
		assertTrue(page.contains("id=\"_C_1\" value=\"1\""), page);
		// With expand=false node 2's container is hidden and its toggle image is the plus icon.
		assertTrue(page.contains("<div id=\"_E_2\" style=\"display: none;\">"), page);
		assertTrue(page.contains("id=\"_F_2\" src=\"/taglibs/resources/tree/images/plus.gif\""), page);
	}

	@Test
	public void iconsReplaceDefaultsAndOperationsFollowTheirCondition() throws Exception {
		String page = TomcatSupport.get("tree/operation.jsp");
		assertTrue(page.contains("id=\"_D_1\" src=\"my/root.gif\""), page);
		assertTrue(page.contains("id=\"_F_2\" src=\"my/minus.gif\""), page);
		// No default image path may remain once the page supplies its own icons.
		assertFalse(page.contains("resources/tree/images/"), page);
		// shown only where showOperation is "yes"
		assertTrue(page.contains("<a id='ed_1' href='edit.jsp?mode=1&treeNodeId=1' target='work'>Edit</a>"), page);
		assertTrue(page.contains("id='ed_3'"), page);
		assertFalse(page.contains("id='ed_2'"), page);
		assertFalse(page.contains("id='ed_4'"), page);
		// no condition: on every node, with its own parameter name and the default target
		assertTrue(page.contains("<a id='in_4' href='info.jsp?nid=4' target='_blank'>Info</a>"), page);
		// a condition that cannot be evaluated hides the operation
		assertFalse(page.contains("br_"), page);
	}

	@Test
	public void operationWithOnlyAQuotedEventKeepsItsHandler() throws Exception {
		String page = TomcatSupport.get("tree/operation.jsp");
		// The single quotes inside the onclick value must be written as &#39; so they do not end
		// the single-quoted attribute; both the tree and table pages are checked.
		assertTrue(page.contains("<a id='rm_4' href='?treeNodeId=4' target='_blank' onclick='remove(&#39;node&#39;)'>Remove</a>"), page);
		page = TomcatSupport.get("tree/table.jsp");
		assertTrue(page.contains("<a id='rm_4' href='?treeNodeId=4' target='_blank' onclick='remove(&#39;node&#39;)'>Remove</a>"), page);
	}

	@Test
	public void nodeMapTurnsRowsIntoNodesAndUnmappedListDrawsNothing() throws Exception {
		String page = TomcatSupport.get("tree/map.jsp");
		assertTrue(page.contains("<a href=\"dept.jsp?treeNodeId=10\" target=\"_self\">部门A</a>"), page);
		assertTrue(page.contains("<div id=\"_E_11\">"), page);
		assertTrue(page.contains("成员C"), page);
		// The map given to the tag is passed on to the client script as written, including the
		// openType entry.
		assertTrue(page.contains("m1.asyncDataMapDefined='nodeId:ID;name:TITLE;parentId:PID;url:LINK;openType:_self;'"), page);
		// a list of anything but TreeNodeBeans, with no map
		assertTrue(page.contains("[]"), page);
		// No tree named m2 may appear anywhere in the page.
		assertFalse(page.contains("m2"), page);
	}

	@Test
	public void tableModeDrawsOneRowPerNodeWithCellsAndOperations() throws Exception {
		String page = TomcatSupport.get("tree/table.jsp");
		assertTrue(page.contains("tt.isTable=true;"), page);
		assertTrue(page.contains("<table id=\"tbl\" width=\"600\""), page);
		assertTrue(page.contains(">名称</td>"), page);
		// Nodes 1 to 4 each need their own row and their own desc cell.
		for (int i = 1; i <= 4; i++) {
			assertTrue(page.contains("<tr id=\"_TB_" + i + "\""), page);
			assertTrue(page.contains(">desc-" + i + "</td>"), page);
		}
		assertTrue(page.contains("id=\"_C_3\" value=\"1\"/>Leaf3</td>"), page);
		// the condition is evaluated for each node
		assertTrue(page.contains("id='ed_1'"), page);
		assertTrue(page.contains("id='ed_3'"), page);
		assertFalse(page.contains("id='ed_2'"), page);
		assertFalse(page.contains("id='ed_4'"), page);
	}

	@Test
	public void asyncTreeDrawsRootsAndLoaderAnswersWithChildren() throws Exception {
		String page = TomcatSupport.get("tree/async.jsp");
		assertTrue(page.contains("resources/ajax/ajax.js"), page);
		assertTrue(page.contains("resources/tree/async-loader.js"), page);
		assertTrue(page.contains("resources/simpleupload/jquery-min.js"), page);
		assertTrue(page.contains("<img onclick=\"t1.openOrClose('000',0);\"  id=\"_F_000\""), page);
		assertTrue(page.contains("<div id=\"_E_000\" style=\"display: none;\"></div>"), page);
		// The bean id is read from the page instead of being fixed, and is sent back below to ask
		// the loader for children of the same tree.
		Matcher m = Pattern.compile("t1.asyncTreeBeanId='([A-Za-z0-9]+)'").matcher(page);
		assertTrue(m.find(), page);
		String beanId = m.group(1);

		String answer = TomcatSupport.get(LOADER + "&treeNodeId=000&asyncTreeBeanId=" + beanId);
		// The answer is one script block that registers child 001 under 000 before adding the
		// children and filling the _E_000 container.
		assertTrue(answer.startsWith("<script>t1.treeNodes[t1.treeNodes.length]={nid:\"001\",nn:\"001\",pid:\"000\""), answer);
		assertTrue(answer.contains("t1.addNodeChild('000',treeNodeChilds);"), answer);
		assertTrue(answer.contains("document.getElementById('_E_000').innerHTML=currentNodeDivContent;</script>"), answer);
		// each child's container is closed, so the children are siblings
		assertEquals(20, answer.split("style=\"display: none;\"></div>", -1).length - 1, answer);

		// no children, an unknown tree bean and a missing parameter all answer nothing
		assertEquals("", TomcatSupport.get(LOADER + "&treeNodeId=R1&asyncTreeBeanId=" + beanId));
		assertEquals("", TomcatSupport.get(LOADER + "&treeNodeId=000&asyncTreeBeanId=nosuchbean"));
		assertEquals("", TomcatSupport.get(LOADER.replace("&nodeLevel=1", "") + "&treeNodeId=000&asyncTreeBeanId=" + beanId));
	}
}
