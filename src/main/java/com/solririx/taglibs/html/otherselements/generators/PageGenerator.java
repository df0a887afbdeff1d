/*
 * Writes the outer HTML page around a tag body into the inherited HTML builder, using the settings
 * held in a PageBean. generateStartTag writes the doctype, opens html and head, adds the title,
 * base and meta tags, and may add the message script, then closes head and opens body.
 * generateEndTag writes the end-of-page message and validation script, then closes body and html.
 * The pageBean field is shared state: only getPageBean assigns it, and every private helper reads
 * it directly. Both generate methods therefore call getPageBean before any helper runs.
 */
package com.solririx.taglibs.html.otherselements.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.otherselements.beans.PageBean;

import java.util.List;
import java.util.Map;

public class PageGenerator extends BaseHtmlGenerator
{

	/**
	 * This is set only as a side effect of getPageBean. It stays null until that method sees a
	 * PageBean tag bean, and the helpers below dereference it without checking.
	 */
	private PageBean pageBean = null;

	public PageBean getPageBean()
	{
		// If the tag bean is missing or is another type, this returns null and leaves any earlier
		// cached bean in place.
		if (this.getTagBean() != null && this.getTagBean() instanceof PageBean)
			return pageBean = (PageBean) this.getTagBean();
		return null;
	}

	@Override
	public void generateEndTag()
	{
		// This call also refreshes the cached pageBean that afterShowMessage and end depend on.
		// For any other bean type, nothing is written.
		if (this.getPageBean() == null)
			return;
		// The deferred script is written before end() so that it lands inside body, ahead of the
		// closing body and html tags.
		this.afterShowMessage();
		this.end();
	}

	@Override
	public void generateStartTag()
	{
		if (this.getPageBean() == null)
			return;
		// Each helper returns this so the calls can chain. The order here is the order of the
		// output, so the doctype and head open before title and base are written.
		this.start().headStart().title().isBase();
		this.contentType().contentLanguage();
		this.pragma().cacheControl().expires().compatible();
		this.refresh().robots().pageEnter().pageExit().windowsTarget().picsLabel().setCookie();
		this.keywords().description().author();
		// The message script is written last inside head, after all meta tags.
		this.showMessage();
		// headEnd also opens body, so whatever the tag body writes between the start and end tags
		// falls inside body.
		this.headEnd();
	}

	private PageGenerator start()
	{
		this.getHtmlBuilder().append("<!DOCTYPE HTML PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">");
		this.getHtmlBuilder().append("\n").append("<html>");
		return this;
	}

	private PageGenerator headStart()
	{
		this.getHtmlBuilder().append("\n\t").append("<head>");
		return this;
	}

	private PageGenerator headEnd()
	{
		this.getHtmlBuilder().append("\n\t").append("</head>");
		this.getHtmlBuilder().append("\n\t").append("<body>");
		return this;
	}

	@Override
	public PageGenerator end()
	{
		this.getHtmlBuilder().append("\n\t").append("</body>");
		this.getHtmlBuilder().append("\n").append("</html>");
		return this;
	}

	@Override
	public PageGenerator title()
	{
		// The title comes from the inherited bean getter. When isNull reports it empty, no title
		// element is written.
		String value = this.pageBean.getTitle();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<title>").append(value).append("</title>");
		return this;
	}

	private PageGenerator isBase()
	{
		String value = this.pageBean.getIsBase();

		// A base tag pointing at getBasePath() is written unless isBase equals "false" in any
		// letter case. For example, an unset value or "no" still emits it, while "FALSE"
		// suppresses it.
		if (isNull(value) || !"false".equalsIgnoreCase(value))
		{
			this.getHtmlBuilder().append("\n\t").append("<base href=\"").append(this.getBasePath())
					.append("\">");
		}
		return this;
	}

	
	private PageGenerator keywords()
	{
		String value = this.pageBean.getKeywords();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta name=\"keywords\" content=\"").append(value)
					.append("\"/>");
		return this;
	}

	private PageGenerator contentType()
	{
		String value = pageBean.getContentType();
		// Unlike the name-based meta helpers, this one always writes a tag. When no content type
		// is set, it falls back to text/html with UTF-8.
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"content-type\" content=\"")
					.append(value).append("\"/>");
		else
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"content-type\" content=\"text/html; charset=UTF-8\"/>");
		return this;
	}

	private PageGenerator contentLanguage()
	{
		String value = pageBean.getContentLanguage();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"content-language\" content=\"")
					.append(value).append("\"/>");
		return this;
	}

	private PageGenerator refresh()
	{
		String value = pageBean.getRefresh();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"refresh\" content=\"")
					.append(value).append("\"/>");
		return this;
	}

	private PageGenerator pragma()
	{
		String value = pageBean.getPragma();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"pragma\" content=\"")
					.append(value).append("\"/>");
		else
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"pragma\" content=\"no-cache\"/>");
		return this;
	}

	private PageGenerator cacheControl()
	{
		String value = pageBean.getCacheControl();
		// This always writes a tag, defaulting to no-cache when cacheControl is unset.
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"cache-control\" content=\"")
					.append(value).append("\"/>");
		else
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"cache-control\" content=\"no-cache\"/>");
		return this;
	}

	private PageGenerator expires()
	{
		String value = pageBean.getExpires();
		// This always writes a tag, defaulting to content "0" when expires is unset.
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"expires\" content=\"")
					.append(value).append("\"/>");
		else
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"expires\" content=\"0\"/>");
		return this;
	}

	private PageGenerator setCookie()
	{
		String value = pageBean.getSetCookie();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"set-cookie\" content=\"")
					.append(value).append("\"/>");
		return this;
	}

	private PageGenerator author()
	{
		String value = this.pageBean.getAuthor();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta name=\"author\" content=\"").append(value)
					.append("\"/>");
		return this;
	}

	private PageGenerator description()
	{
		String value = this.pageBean.getDescription();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta name=\"description\" content=\"").append(value)
					.append("\"/>");
		return this;
	}

	private PageGenerator robots()
	{
		String value = this.pageBean.getRobots();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta name=\"robots\" content=\"").append(value)
					.append("\"/>");
		return this;
	}

	private PageGenerator compatible()
	{
		String value = pageBean.getCompatible();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"X-UA-Compatible\" content=\"")
					.append(value).append("\"/>");
		return this;
	}

	private PageGenerator picsLabel()
	{
		String value = pageBean.getPicsLabel();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"pics-label\" content=\"")
					.append(value).append("\"/>");
		return this;
	}

	private PageGenerator windowsTarget()
	{
		String value = pageBean.getWindowsTarget();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"windows-target\" content=\"")
					.append(value).append("\"/>");
		return this;
	}

	private PageGenerator pageEnter()
	{
		String value = pageBean.getPageEnter();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"page-enter\" content=\"")
					.append(value).append("\"/>");
		return this;
	}

	private PageGenerator pageExit()
	{
		String value = pageBean.getPageExit();
		if (!isNull(value))
			this.getHtmlBuilder().append("\n\t").append("<meta http-equiv=\"page-exit\" content=\"")
					.append(value).append("\"/>");
		return this;
	}
	
	
	/**
	 * This writes the head part of the page message. It first loads message-shower.js from the
	 * base path, then shows the message immediately only when it is not deferred until after the
	 * page loads.
	 */
	private PageGenerator  showMessage(){
		
		String value = this.pageBean.getShowMessage();
		// getShowAfterLoadPage never returns null, since it falls back to "false". So the equality
		// tests below need no null check, but they also do not trim: " 1 " counts as not deferred.
		String isAfter = this.pageBean.getShowAfterLoadPage();
		String message = this.pageBean.getPageMessage();
		String method = this.pageBean.getShowMethod();
		// The display method defaults to "alert" when unset.
		method = isNull(method)?"alert":method;
		// Messages are enabled only when showMessage, after trimming, is "true" in any case or
		// exactly "1". For example, " TRUE " enables them and "yes" does not.
		if(!isNull(value)&&("true".equalsIgnoreCase(value.trim())|| "1".equals(value.trim()))){
			this.getHtmlBuilder().append("\n\t").append("<script type=\"text/javascript\" src=\"").append(this.getBasePath()).append("resources/message/message-shower.js\"></script>\n");
			// messages not deferred until after page load are shown from the head
			if( !(isNull(message) || "true".equalsIgnoreCase(isAfter) ||"1".equals(isAfter))){
				this.getHtmlBuilder().append("\n\t").append("<script>");
				// The message passes through escapeJs so its quotes, backslashes and line breaks
				// cannot end the JavaScript string literal early.
				this.getHtmlBuilder().append("\n\t\t ").append("showPageMessage(\"").append(method).append("\",\"").append(escapeJs(message)).append("\");");	
				this.getHtmlBuilder().append("\n\t").append("</script>");
			}
		}
		
		return this;
	}
	
	
	private static String escapeJs(String s)
	{
		if (s == null)
			return null;
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '\\' || c == '"' || c == '\'')
				sb.append('\\').append(c);
			else if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == 0x2028 || c == 0x2029)
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.toString();
	}
	
	/**
	 * This writes the end-of-body script, using the same enable rule as showMessage so that the
	 * shower script loaded in head is already present. Whenever messages are enabled, it opens a
	 * script element, even if nothing ends up inside it.
	 */
	private PageGenerator  afterShowMessage(){
		
		String value = this.pageBean.getShowMessage();
		String isAfter = this.pageBean.getShowAfterLoadPage();
		String message = this.pageBean.getPageMessage();
		String method = this.pageBean.getShowMethod();
		method = isNull(method)?"alert":method;
		if(!isNull(value)&&("true".equalsIgnoreCase(value.trim())|| "1".equals(value.trim()))){
			this.getHtmlBuilder().append("\n\t").append("<script>");
			// The page message is written here only in the deferred case, the complement of the
			// check in showMessage. Each message is therefore shown at most once.
			if( !isNull(message) && ("true".equalsIgnoreCase(isAfter) ||"1".equals(isAfter)))
				this.getHtmlBuilder().append("\n\t\t ").append("showPageMessage(\"").append(method).append("\",\"").append(escapeJs(message)).append("\");");	
				
			List<Map<String,String>> vcodeMsgMap = pageBean.getVcodeMsgMap();
			// This builds a global __pageValidateMessages array from the list, in list order. The
			// value and message locals are reused, which is harmless because the deferred call
			// above has already been written.
			if(vcodeMsgMap!=null && !vcodeMsgMap.isEmpty()){
				StringBuffer buffer = new StringBuffer();
				Map<String,String> tempMap =null;
				buffer.append("__pageValidateMessages=[];\n");
				int size = vcodeMsgMap.size();
				for(int i=0;i<size;i++){
					tempMap = vcodeMsgMap.get(i);
					String code = tempMap.get("code");
					value = tempMap.get("value");
					message = tempMap.get("message");
					String level = tempMap.get("level");
					// An entry is skipped when code or message is empty. For example, with two
					// maps where one lacks "code", the array gets one object.
					if(!(isNull(code)||isNull(message))){
						buffer.append("__pageValidateMessages[__pageValidateMessages.length]={");
						buffer.append("code:\"").append(code).append("\",");
						buffer.append("value:\"").append(escapeJs(value)).append("\",");
						buffer.append("message:\"").append(escapeJs(message)).append("\",");
						buffer.append("level:\"").append(level).append("\"};\n");
					}
				}
				// showValidateMessage is called once for any non-empty list, even if every entry
				// was skipped and the array stays empty.
				this.getHtmlBuilder().append("\n\t\t ").append(buffer);
				this.getHtmlBuilder().append("\n\t\t ").append("showValidateMessage();");	
			}
			this.getHtmlBuilder().append("\n\t").append("</script>");
		}
		
		return this;
	}
	
	
}
