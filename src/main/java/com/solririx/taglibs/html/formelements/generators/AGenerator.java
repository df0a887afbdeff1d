/*
 * Builds an HTML <a> element from the tag's ABean, chaining helpers that each append to the shared
 * HTML builder and return this. generateStartTag writes the opening tag, its attributes and the
 * closing ">". generateEndTag then writes the bean's value as link text followed by </a>, so the
 * text lands between the two. Most helpers skip output when the bean is absent or the attribute is
 * empty.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.ABean;

import tools.tool;

/**
 * A元素构造器。用来构造html的&lt;a&gt;链接标签. <br>
 * 
 * 
 */
public class AGenerator extends BaseHtmlGenerator {

	/**
	 * 获取A标签对应的ABean.
	 * @return
	 */
	public ABean getABean() {
		// Returns null when no tag bean is set or it is of another type; the helpers below test
		// for that null.
		if (this.getTagBean() != null && this.getTagBean() instanceof ABean) {
			return (ABean) this.getTagBean();
		}
		return null;
	}
	
	@Override
	public void generate() {
		super.generate();
	}
	
	@Override
	public void generateBody() {
		super.generateBody();
	}
	
	@Override
	public void generateEndTag() {
		// The link text is written here, not in generateBody, so it comes right before the closing
		// tag.
		this.value().aEnd();
	}
	
	@Override
	public void generateStartTag() {
		// a() opens the tag, with the href only when it is set.
		this.a()
			.id().name().styleClass().style().append(); //Name类型属性
		this.dir().lang().width()
			.height();
		
		this.showTitle()
			.target()
			
			.accesskey().tabindex().onfocus().onblur().onselect()  //Event类型属性
			.onchange().onclick().ondblclick().onmousedown().onmouseup().onmousemove()
			.onmouseover().onmouseout().onkeydown().onkeypress().onkeyup()
			
			.end();  //end Tag或>
	}
	
	/**
	 * 输出target,设置便于新页面进行加载.
	 * @return
	 */
	public AGenerator target(){ 
		ABean aBean = this.getABean();
		if (aBean != null && !isNull(aBean.getTarget())) {
			this.getHtmlBuilder().target(aBean.getTarget());
		}
		return this;
	}

	/**
	 * 输出值，设置了length时截取到该长度.
	 * @return
	 */
	@Override
	public AGenerator value(){
		ABean aBean = this.getABean();
		if (aBean != null && aBean.getValue() != null) {
			Object value = aBean.getValue();
			String vals = value.toString();
			// A parsed length of -1 keeps the whole text; otherwise longer text is cut, e.g. value
			// "abcdef" with length "3" gives "abc".
			int len = tool.toInt(aBean.getLength());
			if (len != -1) {
				if (vals.length() > len) {
					vals = vals.substring(0, len);
				}
			}
			this.getHtmlBuilder().append(vals);
		}
		return this;
	}

	/**
	 * 输出title,未设置title时使用value作为title.
	 * @return
	 */
	public AGenerator showTitle(){
		ABean aBean = this.getABean();
		String showTitle = aBean.getShowTitle();
		if (aBean != null && !isNull(showTitle)) {
			// Only "true" in any letter case turns the title on; any other value writes no title.
			if ("true".equalsIgnoreCase(showTitle) || "true".equals(showTitle)) {
				if (aBean.getTitle() == null || "".equals(aBean.getTitle())) {
					// The value is converted with toString() when copied as the title. The copied
					// title stays on the bean after this call.
					aBean.setTitle(aBean.getValue() == null ? null : aBean.getValue().toString());
				}
				// Writes the title, which after the copy above is the value text when no title was
				// set.
				this.title();
			}
		}
		return this;
	}
	
	
	//********************  特别的属性输出，便于观察<a>标签
	/**
	 * 输出<a>开始标签
	 * @return
	 */
	public AGenerator a(){
		ABean aBean = this.getABean();
		if (aBean != null && !isNull(aBean.getHref())) {
			this.getHtmlBuilder().a(aBean.getHref());
		} else {
			this.getHtmlBuilder().append("<a");
		}
		return this;
	}
	/**
	 * 输出</a>结束标签
	 * @return
	 */
	public AGenerator aEnd(){
		this.getHtmlBuilder().aEnd();
		return this;
	}
	
	
	public static void main(String[] args) {
	}
}
