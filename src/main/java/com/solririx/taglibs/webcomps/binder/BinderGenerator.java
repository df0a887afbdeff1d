/*
 * Emits a script element that calls __dynamicBindObjectEvent to attach a handler to a page element
 * when the binder tag starts. generateStartTag stores the bean in a field that bind() reads, so
 * bind must run after it.
 */
package com.solririx.taglibs.webcomps.binder;

import com.solririx.taglibs.base.BaseGenerator;

public class BinderGenerator extends BaseGenerator {
	
	BinderBean binderBean = null;
	
	public BinderBean getBinderBean(){
		if(getTagBean()!=null && getTagBean() instanceof BinderBean){
			return (BinderBean) getTagBean();
		}
		return null;
	}
	
	public void generate() {
	}
	
	public void generateBody() {
	}
	
	public void generateEndTag() {
	}
	
	public void generateStartTag() {
		binderBean = getBinderBean();
		if(binderBean==null){
			return;
		}
		bind();
	}
	
	public void bind(){
		String id = binderBean.getId();
		String event = binderBean.getEvent();
		String func = binderBean.getFunc();
		String isFalse = binderBean.getIsFalse();
		// Nothing is written when isNull holds for id, event or func. Otherwise id "btn", event
		// "onclick", func "doit" and isFalse "TRUE" give
		// __dynamicBindObjectEvent("btn",["onclick"],doit,true); with func written unquoted as
		// script code.
		if(isNull(id) || isNull(event) || isNull(func)){
			return;
		}
		isFalse = (isFalse==null)?"":isFalse.trim();
		
		getHtmlBuilder().append("<SCRIPT>")
						.append("__dynamicBindObjectEvent(\"").append(id)
						.append("\",[\"").append(event)
						.append("\"],").append(func)
						.append(",").append("true".equalsIgnoreCase(isFalse))
						.append(");")
						.append("</SCRIPT>");
	}
	
	public static void main(String[] args){
		BinderGenerator bg = new BinderGenerator();
		bg.bind();
	}

}
