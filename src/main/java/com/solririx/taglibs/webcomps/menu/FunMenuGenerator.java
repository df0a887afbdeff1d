/*
 * Turns a FunMenuBean into one inline script block and appends it to the HTML builder.
 * generateStartTag fetches the bean, stores it in funMenuBean and calls generateMenu, which writes
 * the box ids, the random settings, one addMenuItem call per usable item and a closing showMenu
 * call; generate, generateBody and generateEndTag emit nothing. Every value placed inside a string
 * literal goes through escapeJs first.
 */
package com.solririx.taglibs.webcomps.menu;

import com.solririx.taglibs.base.BaseGenerator;

import java.util.List;

import tools.tool;

/**-----------------------------------------------------------------------------
 * 	
 * 
 * @说明: 快速入门组件库
 *
 * 描绘：
 *      FunMenuGenerator.java
 * 
 *-----------------------------------------------------------------------------*/
public class FunMenuGenerator extends BaseGenerator {
	/**
	 * Shared between generateStartTag, which sets it, and generateMenu, which reads it, so
	 * generateMenu must only run after generateStartTag has set it.
	 */
	FunMenuBean funMenuBean = null;
	String comps=null;
	
	public FunMenuGenerator() {
		super();
	}

	public FunMenuBean getFunMenuBean() {
		// The instanceof check already fails on null, so any other bean type yields null and no
		// output.
		if(this.getTagBean() != null && this.getTagBean() instanceof FunMenuBean)
		{
			return (FunMenuBean)this.getTagBean();
		}
		return null;
	}

	@Override
	public void generate() {
		
	}

	@Override
	public void generateBody() {

	}

	@Override
	public void generateEndTag() {
		
	}

	@Override
	public void generateStartTag() {
		funMenuBean = this.getFunMenuBean();
		// With no FunMenuBean, nothing is appended to the HTML builder.
		if(funMenuBean == null)
		{
			return;
		}
		this.generateMenu();
	}
	
	private void generateMenu()
	{
		List menuList  = funMenuBean.getMenuItems();
		// A null list writes no script and no showMenu call; an empty list still writes the script
		// with its settings and showMenu, but no items.
		if(menuList == null )
		{
			return;
		}
		StringBuffer buffer=new StringBuffer();
		buffer.append("<!-- start load menu--> \n");
		buffer.append("<script language=\"javascript\"> \n");
		buffer.append("_outerIds.menuBoxId =\"").append(escapeJs(funMenuBean.getMenuBoxId())).append("\"; \n");
		buffer.append("_outerIds.menuBoxTitle =\"").append(escapeJs(funMenuBean.getMenuBoxTitle())).append("\"; \n");
		
		buffer.append("_outerIds.contenFrameId =\"").append(escapeJs(funMenuBean.getContenLoaderId())).append("\"; \n");
		String sval = funMenuBean.getAttachRandom();
		// The value is trimmed and compared without case, so " TRUE " and "1" give true, while
		// "yes" or null give false.
		buffer.append("__attachRandom =").append((sval != null && ("true".equalsIgnoreCase(sval.trim())||"1".equalsIgnoreCase(sval.trim()))) ? true : false).append("; \n");
		sval = funMenuBean.getRandomLen();
		int len=64;
		try
		{
			// Null or non-numeric input throws NumberFormatException, which the empty catch
			// swallows, leaving 64; a value such as "-5" parses and is used as is.
			len=Integer.parseInt(sval);
		}catch(Exception e)
		{
			
		}
		buffer.append("__randomLen =").append(len).append("; \n");
		sval = funMenuBean.getRandom();
		if(sval != null && !"".equals(sval.trim()))
		{
			buffer.append("__random =\"").append(escapeJs(sval)).append("\"; \n");
		}
		Object bean=null;
		String property=null;
		int size=menuList.size();
		for(int i=0;i<size;i++){
			bean=menuList.get(i);
			property=funMenuBean.getItemId();
			// An item is kept only when the id property name, the id value, the name property name
			// and the name value are all non-blank; otherwise it is skipped silently.
			if(property != null && !"".equals(property.trim()))
			{
				String id=getBeanPropertyValue(bean,property);
				if(id != null && !"".equals(id.trim()))
				{
					property=funMenuBean.getItemName();
					if(property != null && !"".equals(property.trim()))
					{
						String name=getBeanPropertyValue(bean,property);
						if(name != null && !"".equals(name.trim()))
						{
							property=funMenuBean.getItemParentId();
							String parentId=getBeanPropertyValue(bean,property);
							parentId=parentId != null && !"".equals(parentId.trim()) ? parentId : "-1";
							property=funMenuBean.getItemShowOrder();
							String order=getBeanPropertyValue(bean,property);
							// Example: the third item (i = 2) with no order value gets order "2".
							order=order != null && !"".equals(order.trim()) ? order : i+"";
							property=funMenuBean.getItemUrl();
							String url=getBeanPropertyValue(bean,property);
							url=url != null && !"".equals(url.trim()) ? url : "#";
							// 对菜单项名称进行fillLocation转换
							name=tool.fillLocation(name);
							buffer.append("addMenuItem(\"").append(escapeJs(id)).append("\",\"").append(escapeJs(parentId))
								.append("\",\"").append(escapeJs(name)).append("\",\"").append(escapeJs(order)).append("\",\"").append(escapeJs(url)).append("\"); \n");
						}
					}					
				}
			}
		}
		 buffer.append("showMenu() \n");
		 buffer.append("</script> \n");
		 buffer.append("<!-- end load menu--> \n");
		 this.getHtmlBuilder().append(buffer);
	}
	private static String escapeJs(String value) {
		if (value == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '\\': sb.append("\\\\"); break;
			case '"': sb.append("\\\""); break;
			case '\'': sb.append("\\'"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			default:
				if (c < 0x20 || c == '<' || c == '>' || c == '&' || c == '\u2028' || c == '\u2029') {
					sb.append(String.format("\\u%04x", (int) c));
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	/**
	 * Returns "" when the property name is the empty string or when the property value is null;
	 * otherwise returns the value's toString.
	 */
	public String getBeanPropertyValue(Object bean,String propery){
		String value="";
		if(!"".equals(propery)){
			Object ovalue=tool.getBeanPropertyValue(bean, propery);
			ovalue=ovalue==null?"":ovalue;
			value=ovalue.toString();
		}
		return value;
	}

	/**
	 * Does nothing when run.
	 */
	public static void main(String[] args) {
		
	}
}
