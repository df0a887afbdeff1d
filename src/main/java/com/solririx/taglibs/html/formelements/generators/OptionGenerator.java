/*
 * Writes a complete option element during the start tag: the opening tag with its attributes, the
 * label text and the closing tag. The end tag therefore writes nothing. When the tag bean is not
 * an OptionBean, no output is produced. The selected state can come from a literal flag or from a
 * match against the option's id or value.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.OptionBean;

public class OptionGenerator extends BaseHtmlGenerator{

	public OptionBean getOptionBean(){
		if(getTagBean()!=null && getTagBean() instanceof OptionBean)
			return (OptionBean)getTagBean();
		else
			return null;
	}
	/**
	 * 生成标记
	 */
	public void generate() {
		super.generate();
	}

	/**
	 * 生成标记体
	 */
	public void generateBody() {
		super.generateBody();
	}

	/**
	 * 生成结束标记
	 */
	public void generateEndTag() {
	}

	/**
	 * 生成开始标记
	 */
	public void generateStartTag() {
		if(getOptionBean() == null)return;
		// The attribute order in the output follows this chain. close() runs after the last event
		// handler, and the label and optionEnd follow it.
		option().id().name().value().styleClass()
		.style().title().append();
		disabled().selected().dir().lang();
		accesskey().tabindex().onfocus().onblur().onselect().onchange().onclick().ondblclick();
		onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
		onkeydown().onkeypress().onkeyup().close();
		
		label();
		optionEnd();
	}
	
	public OptionGenerator option(){
		getHtmlBuilder().option();
		return this;
	}
	
	public OptionGenerator optionEnd(){
		getHtmlBuilder().optionEnd();
		return this;
	}
	
	/**
	 * The attribute is set only for "disabled" or "true", ignoring case.
	 */
	public OptionGenerator disabled(){
		OptionBean bean = getOptionBean();
		if(bean!=null&&!isNull(bean.getDisabled())&&
				("disabled".equalsIgnoreCase(bean.getDisabled()) ||
				"true".equalsIgnoreCase(bean.getDisabled())))
			getHtmlBuilder().disabled();
		return this;
	}
	
	
	public OptionGenerator label(){
		OptionBean bean = getOptionBean();
		if(bean!=null&&!isNull(bean.getLabel()))
			getHtmlBuilder().append(bean.getLabel());
		return this;
	}
	
	/**
	 * Matching is tried in order: the literal "true", then the id, then the value's string form.
	 * With selected "B", id "opt1" and value "B", the third check marks the option. Selected is
	 * trimmed but the comparisons are case-sensitive. A null value becomes "" and never matches.
	 */
	public OptionGenerator selected(){
		OptionBean bean = getOptionBean();
		if(bean==null||isNull(bean.getSelected()))return this;
		String selected = bean.getSelected().trim();
		if("true".equalsIgnoreCase(selected))
		{
			getHtmlBuilder().append(" selected=\"true\" ");
			return this;
		}
		String temp = bean.getId();
		if(temp!=null&&!isNull(temp)&&temp.equals(selected))
		{
			getHtmlBuilder().append(" selected=\"true\" ");
			return this;
		}
		
		Object tempObj = bean.getValue();
		temp = tempObj==null?"":tempObj.toString();
		if(!isNull(temp)&&selected.equals(temp))
		{
			getHtmlBuilder().append(" selected=\"true\" ");
			return this;
		}
		return this;
	}

	public static void main(String[] args) {
	}
}
