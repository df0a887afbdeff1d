/*
 * Checks the markup and script that the funMenu, channelMenu and lorBox tags write, by fetching
 * pages under menus/ and matching substrings. Request parameters switch the lorBox options.
 * between() narrows a page to one region, so that a later check cannot be satisfied by a second
 * menu on the same page.
 */
package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * funMenu, channelMenu and lorBox (with leftBox/rightBox) through test pages under menus/.
 */
public class MenusTest {

	/**
	 * Returns the text that starts at the first `from` and stops just before the first `to` found
	 * at or after it. If either marker is absent, the assertion fails before substring runs.
	 */
	private static String between(String page, String from, String to) {
		int begin = page.indexOf(from);
		// The search starts at begin, so the end marker only counts when it follows the start
		// marker.
		int end = page.indexOf(to, begin);
		assertTrue(begin != -1 && end != -1, page);
		return page.substring(begin, end);
	}

	@Test
	public void funMenuWritesOneScriptCallPerItem() throws Exception {
		String page = TomcatSupport.get("menus/funmenu.jsp");
		assertTrue(page.contains("/taglibs/resources/menus/funmenu/js/menu.js\"></script>"), page);
		assertTrue(page.contains("_outerIds.menuBoxId =\"menuBox\";"), page);
		assertTrue(page.contains("_outerIds.contenFrameId =\"content\";"), page);
		assertTrue(page.contains("__attachRandom =true;"), page);
		assertTrue(page.contains("__randomLen =8;"), page);
		// parentId falls back to -1 and url to #; quotes are escaped
		assertTrue(page.contains("addMenuItem(\"sys\",\"-1\",\"系统管理\",\"2\",\"#\");"), page);
		// The name's inner quotes are expected as \" so that they stay inside the script string.
		assertTrue(page.contains("addMenuItem(\"users\",\"sys\",\"用户\\\"管理\\\"\",\"1\",\"users.jsp\");"), page);
		assertTrue(page.contains("addMenuItem(\"biz\",\"-1\",\"业务\",\"1\",\"biz.jsp\");"), page);
		// an item without a name is skipped
		assertFalse(page.contains("nameless"), page);
		assertTrue(page.contains("showMenu()"), page);
	}

	@Test
	public void funMenuTakesTheListGivenDirectly() throws Exception {
		// With items=1, the expected addMenuItem calls are the same as those of the default page.
		String page = TomcatSupport.get("menus/funmenu.jsp?items=1");
		assertTrue(page.contains("addMenuItem(\"sys\",\"-1\",\"系统管理\",\"2\",\"#\");"), page);
		assertTrue(page.contains("addMenuItem(\"biz\",\"-1\",\"业务\",\"1\",\"biz.jsp\");"), page);
	}

	@Test
	public void channelMenuBuildsBarScriptAndSubMenus() throws Exception {
		String page = TomcatSupport.get("menus/channelmenu.jsp");
		assertTrue(page.contains("/taglibs/resources/menus/channelmenu/js/channelmenu.js\"></script>"), page);
		// Slicing up to the second menu's div keeps the horizontal menu's checks apart from the
		// vertical one's.
		String top = between(page, "<div id=\"h\">", "<div id=\"v\"");
		// roots sorted by order
		assertTrue(top.indexOf("id=\"home\"") < top.indexOf("id=\"news\""), top);
		assertTrue(top.contains("var topMenu=new ChannelMenu();"), top);
		assertTrue(top.contains("topMenu.loader=\"frame\";"), top);
		// The sixth argument is expected as the quoted text "null", while the last argument is a
		// bare null, so both forms are pinned.
		assertTrue(top.contains("topMenu.add(\"world\",\"news\",\"news\",\"国际新闻\",\"/taglibs/menus/page.jsp?chennelId=world\",\"null\",\"sub-item\",\"picked\",null);"), top);
		assertTrue(top.contains("topMenu.add(\"asia\",\"world\",\"news\",\"亚洲\",\"/taglibs/menus/page.jsp?p=asia&chennelId=asia\""), top);
		// initLoadCode is looked up in the context
		assertTrue(top.contains("topMenu.select(\"news\");"), top);
		// sub-menu box of news, children sorted, third level indented
		String box = between(top, "id=\"news_SUBBOX\"", "</div>");
		// The order world, asia, local inside the news box shows that the children are sorted.
		assertTrue(box.indexOf("id=\"world\"") < box.indexOf("id=\"asia\"") && box.indexOf("id=\"asia\"") < box.indexOf("id=\"local\""), box);
		// A third-level row is expected to start with an indenting cell whose class renders as
		// "null".
		assertTrue(box.contains("<td class=\"null\">　"), box);
		assertFalse(top.contains("home_SUBBOX"), top);
		// the event attribute browsers know
		assertTrue(box.contains("ondblclick=\"alert(1)\""), box);
		// The whole page is searched, so the misspelled event name must not appear in any menu.
		assertFalse(page.contains("ondbclick"), page);
	}

	@Test
	public void channelMenuVerticalAgainstHorizontalAndConfigCell() throws Exception {
		String page = TomcatSupport.get("menus/channelmenu.jsp");
		String top = between(page, "<div id=\"h\">", "<div id=\"v\"");
		String side = between(page, "<div id=\"v\"", "<div id=\"n\"");
		assertTrue(top.contains("topMenu.isVertical=false;"), top);
		// A filler cell of width auto follows the roots in the horizontal bar.
		assertTrue(top.contains("width=\"auto\">&nbsp;</td>"), top);
		// one row for all roots
		assertEquals(1, top.split("<tr align=\"center\"").length - 1, top);
		// no isConfig given: no config cell
		assertFalse(top.contains("topMenu_configBox"), top);
		// the second tag over the same list still has its items
		assertTrue(side.contains("sideMenu.isVertical=true;"), side);
		assertFalse(side.contains("No selectable menu items"), side);
		// one row per root plus the config row
		assertEquals(3, side.split("<tr align=\"center\"").length - 1, side);
		// The config cell's id is the menu variable name plus _configBox, and its link goes to
		// config.jsp.
		assertTrue(side.contains("<td id=\"sideMenu_configBox\" class=\"\"><a  style=\"text-decoration:none;\" href=\"config.jsp\">+</a></td>"), side);
	}

	@Test
	public void channelMenuHidesTheNamesWhenAsked() throws Exception {
		String page = TomcatSupport.get("menus/channelmenu.jsp");
		String side = between(page, "<div id=\"v\"", "<div id=\"n\"");
		assertFalse(side.contains("首页") || side.contains("新闻"), side);
		// With names hidden, a root's cell holds only a non-breaking space.
		assertTrue(side.contains("\">&nbsp;\n </td>"), side);
	}

	@Test
	public void channelMenuWithNoItems() throws Exception {
		String page = TomcatSupport.get("menus/channelmenu.jsp");
		// The slice ends at the first closing div, so the notice must sit inside the empty menu's
		// own div.
		String none = between(page, "<div id=\"n\">", "</div>");
		assertTrue(none.contains("id=\"emptyMenu\""), none);
		assertTrue(none.contains("No selectable menu items.Please connect manager."), none);
		assertFalse(none.contains("new ChannelMenu()"), none);
	}

	@Test
	public void lorBoxWritesBothListsButtonsAndPostedValues() throws Exception {
		String page = TomcatSupport.get("menus/lorbox.jsp");
		assertTrue(page.contains("/taglibs/resources/lorbox/lorbox.js\"></script>"), page);
		assertTrue(page.contains("<table id=\"users\" class=\"lorBoxClass\" style=\"\" data-left=\"leftUsers\" data-right=\"rightUsers\" data-name=\"userIds\">"), page);
		// Each list is cut at its first </select>, so its options are checked apart from the other
		// list's.
		String left = between(page, "<select multiple=\"multiple\" id=\"leftUsers\"", "</select>");
		String right = between(page, "<select multiple=\"multiple\" id=\"rightUsers\"", "</select>");
		// labels with the appended field ("-" when blank), escaped
		assertTrue(left.contains("<option value=\"1\" data-id=\"1\" class=\"selectItemClass\">张三 [开发]</option>"), left);
		// A blank appended field shows as "-", and the angle brackets in the name come out as
		// entities.
		assertTrue(left.contains(">王&lt;五&gt; [-]</option>"), left);
		assertTrue(right.contains("<option value=\"2\" data-id=\"2\" class=\"selectItemClass\">李四</option>"), right);
		// operation column with captions from taglib-locale.properties
		assertTrue(page.contains("<div class=\"operationBoxTopClass\" style=\"\">操作</div>"), page);
		assertTrue(page.contains("value=\"全部选择 &gt;&gt;\" class=\"selectAllButtonClass\" onclick=\"__lorbox.move('users','leftUsers','rightUsers',true)\""), page);
		// Delete moves from the right list to the left one and passes false, where select-all
		// passes true.
		assertTrue(page.contains("value=\"&lt; 删除\" class=\"deleteButtonClass\" onclick=\"__lorbox.move('users','rightUsers','leftUsers',false)\""), page);
		// search and order bars are on by default
		assertTrue(page.contains("onclick=\"__lorbox.search('leftUsers','leftUsers_keyword')\""), page);
		assertTrue(page.contains("value=\"置顶\" class=\"topButtonClass\" onclick=\"__lorbox.order('users','rightUsers','top')\""), page);
		// the right list's values post under lorBoxName
		assertTrue(page.contains("<span id=\"users_values\" style=\"display:none\"><input type=\"hidden\" name=\"userIds\" value=\"2\"/></span>"), page);
	}

	@Test
	public void lorBoxFillsTheDownButtonNameOfBothLists() throws Exception {
		String page = TomcatSupport.get("menus/lorbox.jsp");
		// Splitting on the caption gives one more piece than there are matches: three pieces mean
		// two down buttons, one per list.
		assertEquals(2, page.split("value=\"下移一位\"").length - 1, page);
	}

	@Test
	public void lorBoxFiltersDuplicatesOnlyWhenAsked() throws Exception {
		String kept = TomcatSupport.get("menus/lorbox.jsp?dup=false");
		// With dup=false, id 2 stays in the left list even though the right list holds it.
		assertTrue(between(kept, "id=\"leftUsers\"", "</select>").contains("value=\"2\""), kept);
		for (String on : new String[] { "true", "1" }) {
			String page = TomcatSupport.get("menus/lorbox.jsp?dup=" + on);
			String left = between(page, "id=\"leftUsers\"", "</select>");
			assertFalse(left.contains("value=\"2\""), left);
			assertTrue(left.contains("value=\"1\"") && left.contains("value=\"4\""), left);
			// The right list still keeps id 2 while it is filtered out of the left list.
			assertTrue(between(page, "id=\"rightUsers\"", "</select>").contains("value=\"2\""), page);
		}
	}

	@Test
	public void lorBoxSearchAndOrderBarsSwitchedOff() throws Exception {
		String page = TomcatSupport.get("menus/lorbox.jsp?search=false&order=false");
		// Text before the operation box belongs to the left list and text after it to the right
		// list, so each bar is checked on one side only.
		String left = page.substring(0, page.indexOf("class=\"operationBoxClass\""));
		String right = page.substring(page.indexOf("class=\"operationBoxClass\""));
		assertFalse(left.contains("searchBoxClass"), left);
		assertTrue(left.contains("orderBoxClass"), left);
		assertTrue(right.contains("searchBoxClass"), right);
		assertFalse(right.contains("orderBoxClass"), right);
	}
}
