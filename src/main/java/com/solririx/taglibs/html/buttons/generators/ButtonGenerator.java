/*
 * Renders one button tag as HTML through the shared HTML builder. generateStartTag reads the
 * ButtonBean held as the tag bean and writes an optional wrapping anchor, then an input of type
 * button with its attributes, then the anchor's closing tag. When the bean gives no style or
 * label, they come from a properties file keyed by the lowercased type id. When a link is set, the
 * button's click handler clicks the anchor through the id <buttonId>_link, so href() and onclick()
 * both take that id from getButtonId().
 */
package com.solririx.taglibs.html.buttons.generators;

import com.solririx.taglibs.html.BaseHtmlBean;
import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.buttons.beans.ButtonBean;

import tools.tool;

public class ButtonGenerator extends BaseHtmlGenerator {
	/**
	 * Name of the properties file that holds button labels and styles. It is read once at class
	 * load from the setting BUTTON_CSS_CONFILE_FILE, and a missing or blank setting falls back to
	 * buttons-css-config.properties.
	 */
	private static String button_css_config_file;
	static{
		button_css_config_file = tool.getProperty("BUTTON_CSS_CONFILE_FILE");
		button_css_config_file = (button_css_config_file==null||"".equals(button_css_config_file.trim()))? "buttons-css-config.properties":button_css_config_file;
	}
	/**
	 * True only when a ButtonBean is present and isNull rejects its href. This decides whether the
	 * anchor, its end tag and the click forwarding are written.
	 */
	public boolean isHref(){
		ButtonBean buttonBean = getButtonBean();
		if(buttonBean==null)return false;
		String href = buttonBean.getHref();
		if(isNull(href))return false;
		else return true;
	}
	
	/**
	 * Returns null when the tag bean is absent or of another type, so each attribute method checks
	 * for null before use.
	 */
	public ButtonBean getButtonBean(){
		if(getTagBean()!=null && getTagBean() instanceof ButtonBean ){
			return (ButtonBean)getTagBean();
		}else return null;
	}
	public void generate(){		
		super.generate();
	}
	public void generateBody(){
		super.generateBody();
	}
	public void generateEndTag(){
		
	}
	/**
	 * Writes nothing unless a type id is set. The order matters: href() opens the anchor before
	 * button() starts the input, and hrefEnd() closes the anchor only after the whole attribute
	 * chain.
	 */
	public void generateStartTag(){
		ButtonBean buttonBean = getButtonBean();
		if(buttonBean==null)return;
		if(isNull(buttonBean.getTypeId()))return;
		
		
		this.href()
		.button()
		.style()
		.id()
		.name()
		.value()
		.styleClass()
		.title()
		.append();
		
		this.disabled()
		
		
		.dir()
		.lang()
		
		.accesskey()
		
		.tabindex()
		.onfocus()
		.onblur()
		.onselect()
		.onchange()
		.onclick()
		.ondblclick()
		.onmousedown()
		.onmouseup()
		.onmousemove()
		.onmouseover()
		.onmouseout()
		.onkeydown()
		.onkeypress()
		.onkeyup()
		.end();
		
		this.hrefEnd();
		
	}
	
	/**
	 * With no page onclick, a linked button gets a handler that only clicks the anchor, and an
	 * unlinked one gets no onclick at all. With a page onclick on a linked button, the anchor
	 * click is appended, e.g. save() with id b1 becomes
	 * save();document.getElementById('b1_link').click();
	 */
	public ButtonGenerator onclick(){
		BaseHtmlBean htmlBean = this.getBaseHtmlBean();
		if(htmlBean==null || isNull(htmlBean.getOnclick())){
			if(this.isHref()){
				getHtmlBuilder().append(" onclick=\"").append("document.getElementById('"+getButtonId()+"_link').click();").append("\" ");
				return this;
			}else return this;
		}
		
		String onclick = htmlBean.getOnclick();
		if(this.isHref()){
			onclick += ";document.getElementById('"+getButtonId()+"_link').click();";
		}
		
		
		getHtmlBuilder().append(" onclick=\"").append(onclick).append("\" ");
		return this;
	}
	
	/**
	 * {$basePath} is replaced before escaping, so {$basePath}/a?x=1&y=2 becomes
	 * <basePath>/a?x=1&amp;y=2.
	 */
	public ButtonGenerator href(){
		if(isHref()){
			ButtonBean buttonBean = getButtonBean();
			String href = buttonBean.getHref();
			href = href.replaceAll("\\{\\$basePath\\}", this.getBasePath());
			href = escapeAttribute(href);
			String id = getButtonId();
			// The anchor id is the button id plus _link, the same id onclick() targets, and its
			// inline style drops the border and underline. The target attribute is escaped
			// separately and written only when it is set.
			getHtmlBuilder().a(href).append(" id=\"").append(id+"_link").append("\" style=\"border:0;text-decoration:none;\"");
			if(!isNull(buttonBean.getHrefTarget())){
				getHtmlBuilder().append(" target=\"").append(escapeAttribute(buttonBean.getHrefTarget())).append("\"");
			}
			getHtmlBuilder().close();
		}
		return this;
	}
	
	/**
	 * Single pass over the characters, so entities it writes are never escaped again; a"b becomes
	 * a&quot;b.
	 */
	private static String escapeAttribute(String text){
		StringBuilder sb = new StringBuilder(text.length());
		for(int i=0;i<text.length();i++){
			char c = text.charAt(i);
			switch(c){
				case '&': sb.append("&amp;"); break;
				case '"': sb.append("&quot;"); break;
				case '\'': sb.append("&#39;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	/**
	 * Pairs with href(): both test isHref() on the same bean, so an anchor is closed only when one
	 * was opened.
	 */
	public ButtonGenerator hrefEnd(){
		if(isHref()){
			getHtmlBuilder().aEnd();
		}
		return this;
	}
	
	/**
	 * 获取按钮ID
	 */
	public String getButtonId(){
		// Prefers the bean id, then its name. If both are null, blank or the text "null", it
		// returns a fresh tool.getRandomUUID(64) value that is not stored on the bean.
		ButtonBean buttonBean = getButtonBean();
		if(buttonBean==null)return null;
		
		String id = buttonBean.getId();
		
		if(isNull(id)){
			id = buttonBean.getName();
		}
		id  = (id==null||"".equals(id.trim())||"null".equalsIgnoreCase(id.trim())) ? tool.getRandomUUID(64):id;
		return id;
	}
	/**
	 * Writes the id attribute from the bean id, or from the name when isNull rejects the id.
	 */
	public ButtonGenerator id(){
		ButtonBean buttonBean = getButtonBean();
		if(buttonBean==null)return this;
		
		String id = buttonBean.getId();
		
		if(isNull(id)){
			id = buttonBean.getName();
		}
		
		getHtmlBuilder().id(id);
		return this;
	}
	/**
	 * Mirrors id(): the name falls back to the id, so a tag that gives only one of the two gets
	 * both attributes with the same value.
	 */
	public ButtonGenerator name(){
		ButtonBean buttonBean = getButtonBean();
		if(buttonBean==null)return this;
		String temp = buttonBean.getName();
		if(isNull(temp))temp=buttonBean.getId();
		getHtmlBuilder().name(temp);
		return this;
	}	
	
	/**
	 * A non-empty bean value wins. Otherwise it looks up button.<type>.label, e.g. type Delete
	 * reads button.delete.label, and a missing entry becomes an empty string before
	 * tool.fillLocation is applied.
	 */
	public ButtonGenerator value(){
		ButtonBean buttonBean = getButtonBean();
		if(buttonBean==null)return this;
		if(buttonBean.getValue()!=null && ! isNull(buttonBean.getValue().toString()) ){
			getHtmlBuilder().value(buttonBean.getValue().toString());
		}else{
			String temp = buttonBean.getTypeId();
			if(isNull(temp))return this;
			String tempValue = tool.getProperty(button_css_config_file, "button."+temp.toLowerCase()+".label");
			tempValue = isNull(tempValue)?"":tempValue;
			tempValue = tool.fillLocation(tempValue);
			getHtmlBuilder().value(tempValue);		
		}
		return this;
	}
	/**
	 * An explicit style wins. Otherwise it reads button.<type>.css and replaces {$basePath} in it;
	 * if that entry is empty, the raw type id itself is written as the style value.
	 */
	public ButtonGenerator style(){
		ButtonBean buttonBean = getButtonBean();
		if(buttonBean==null)return this;
		if(buttonBean.getStyle()!=null && ! isNull(buttonBean.getStyle()) ){
			getHtmlBuilder().style(buttonBean.getStyle());
		}else{
			String temp = buttonBean.getTypeId();
			if(isNull(temp))return this;
			String tempStyle = tool.getProperty(button_css_config_file, "button."+temp.toLowerCase()+".css");
			if(isNull(tempStyle)){
				tempStyle = temp;
			}else{
				tempStyle = tempStyle.replaceAll("\\{\\$basePath\\}", this.getBasePath());
			}
			getHtmlBuilder().style(tempStyle);				
		}
		return this;
	}
	
	public ButtonGenerator button(){
		ButtonBean buttonBean = getButtonBean();
		if(buttonBean==null)return this;
		
		// Runs after href() in the chain, so the input is written inside the anchor when a link is
		// set.
		getHtmlBuilder().input("button");
		return this;
	}
	/**
	 * Writes the disabled attribute only for the values disabled, true or 1, compared ignoring
	 * case. Any other value, e.g. false or yes, leaves the button enabled.
	 */
	public ButtonGenerator disabled(){
		ButtonBean buttonBean = getButtonBean();
		if(buttonBean==null || isNull(buttonBean.getDisabled()) )return this;
		if(!( "disabled".equalsIgnoreCase(buttonBean.getDisabled())
				|| "true".equalsIgnoreCase(buttonBean.getDisabled())
				|| "1".equalsIgnoreCase(buttonBean.getDisabled()) ))return this;		
		getHtmlBuilder().disabled();
		return this;
	}
	
	
	
	public static void main(String[] args){
		
		
	}
	
}
