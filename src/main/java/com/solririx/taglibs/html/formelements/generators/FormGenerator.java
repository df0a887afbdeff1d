/*
 * Writes an HTML <form> element from the tag's FormBean. generateStartTag emits the opening tag,
 * name-type attributes, the form settings, event handlers and the closing ">". Right after that it
 * can add a hidden input, and generateEndTag writes </form>. Every step checks for a missing
 * FormBean and writes nothing in that case, so a tag without one produces no output here.
 * Attributes built with append get a space before and after, and their value is written as given.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.FormBean;

/**
 * Form表单构造器。用来构造html的form表单页面，一般跟customerinput配合使用构建输入框等表单元素. <br>
 * 
 * 
 */
public class FormGenerator extends BaseHtmlGenerator {

	/**
	 * 获取Form标签对应的FormBean.
	 * @return
	 */
	public FormBean getFormBean() {
		if (this.getTagBean() != null && this.getTagBean() instanceof FormBean) {
			return (FormBean) this.getTagBean();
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
		this.formEnd();
	}

	
	@Override
	public void generateStartTag() {
		// Returning here skips the whole start tag, including the cache input; formEnd makes the
		// same check, so the closing tag is skipped as well.
		if (this.getFormBean() == null) return;   //对可能出错的对象先进行捕获，对本组件，如果formBean为null，则出错
		
		this.form()
		.id().name().styleClass().style().title().append();  //Name类型属性
		
		this.acceptCharset().action().target().autocomplete().method().encoding().enctype().isContentEditable()
		.disabled().dir().lang()
		
		.accesskey().tabindex().onfocus().onblur().onselect()  //Event类型属性
		.onchange().onclick().ondblclick().onmousedown().onmouseup().onmousemove()
		.onmouseover().onmouseout().onkeydown().onkeypress().onkeyup()
		
		.end();  //end Tag或>
		
		// Runs after end(), so the hidden input is written inside the form, just after its opening
		// tag.
		this.cahceFormId();  //是否输出缓存formId的页面
	}
	
	/**
	 * 输出缓存formId的页面.
	 * @return
	 */
	public FormGenerator cahceFormId(){
		if (this.getFormBean() == null) return this;   //对可能出错的对象先进行捕获，对本组件，如果formBean为null，则出错
		String loadCache = this.getFormBean().getLoadCache();
		// A missing or blank loadCache means no hidden input.
		if (loadCache == null || "".equals(loadCache.trim())) {  //如果不放入loadCache支持功能，就不生成
			return this;
		}
		// Only "true", trimmed and in any case, enables it; for example " TRUE " passes while
		// "false" or "yes" do not.
		if (!"true".equalsIgnoreCase(loadCache.trim())) {//判断是否使用loadCache功能，只处理true和false参数
			return this;
		}
		// The hidden field carries the form's own id under the fixed id and name
		// "currentCacheFormId".
		this.getHtmlBuilder().input("hidden").id("currentCacheFormId").name("currentCacheFormId")
			.value(this.getFormBean().getId()).end();
		return this;
	}

	/**
	 * 输出form ,form必须项标签
	 * @return
	 */
	public FormGenerator form(){
		if (this.getFormBean() == null) return this;  //对可能出错的对象先进行捕获，对本组件，如果formBean为null，则出错
		
		this.getHtmlBuilder().form();
		return this;
	}
	
	/**
	 * 输出form ,</form>结束标签
	 * @return
	 */
	public FormGenerator formEnd(){
		if (this.getFormBean() == null) return this;  //对可能出错的对象先进行捕获，对本组件，如果formBean为null，则出错
		
		this.getHtmlBuilder().formEnd();
		return this;
	}
	/**
	 * 输出disabled属性
	 * @return
	 */
	public FormGenerator disabled(){
		FormBean formBean = this.getFormBean();
		if (formBean == null || isNull(formBean.getDisabled())) {
			return this;
		} else {
			// "disabled", "true" and "1", in any case, add the attribute; any other value adds
			// nothing, and the value is not trimmed first.
			if ("disabled".equalsIgnoreCase(formBean.getDisabled()) 
					|| "true".equalsIgnoreCase(formBean.getDisabled())
					|| "1".equalsIgnoreCase(formBean.getDisabled())) {
				this.getHtmlBuilder().disabled();
				return this;
			} else {
				return this;
			}
		}
	}
	
	/**
	 * 输出acceptCharset.  acceptCharset 属性规定服务器可处理的表单数据字符集。 可选。有 "ISO-8859-1"，"UNICODE-1-1"等字符串可供选择。
	 * @return
	 */
	public FormGenerator acceptCharset(){
		FormBean formBean = this.getFormBean();
		if (formBean == null || isNull(formBean.getAcceptCharset())) {
			return this;
		} 
		
		// Written by hand as acceptCharset="...", with the attribute name spelled exactly so and
		// the value unchanged.
		this.getHtmlBuilder().append(" acceptCharset=\"").append(formBean.getAcceptCharset()).append("\" ");
		
		return this;
	}
	
	/**
	 * 输出action
	 * @return
	 */
	public FormGenerator action(){
		FormBean formBean = this.getFormBean();
		if (formBean == null || isNull(formBean.getAction())) {
			return this;
		} 
		
		this.getHtmlBuilder().action(formBean.getAction());
		
		return this;
	}
	
	/**
	 *  autocomplete. autocomplete 属性允许您规定表单是否应该启用自动完成功能。
	 *    自动完成允许浏览器预测对字段的输入。 当用户表单开始输入时，浏览器基于之前键入过的值，应该显示出在字段中填写的选项。
	 *  注释：autocomplete属性工作在form元素上，而且工作在input类型 text、search、url、telephone、email、password、datepickers、range 以及 color 上。
	 * @return
	 */
	public FormGenerator autocomplete(){
		FormBean formBean = this.getFormBean();
		if (formBean == null || isNull(formBean.getAutocomplete())) {
			return this;
		} 
		
		if ("on".equalsIgnoreCase(formBean.getAutocomplete()) 
				|| "true".equalsIgnoreCase(formBean.getAutocomplete())
				|| "1".equalsIgnoreCase(formBean.getAutocomplete())) {
			// Only "on", "true" or "1" are written, and the value is copied as given, so "true"
			// produces autocomplete="true"; "off" or any other text writes nothing.
			this.getHtmlBuilder().append(" autocomplete=\"").append(formBean.getAutocomplete()).append("\" ");
		} else {
			return this;
		}
		
		return this;
	}
	
	/**
	 * 输出encoding
	 * @return
	 */
	public FormGenerator encoding() {
		FormBean formBean = this.getFormBean();
		if (formBean == null || isNull(formBean.getEncoding())) {
			return this;
		} 
		
		// This and enctype below write the value as given, with no check of its content.
		this.getHtmlBuilder().append(" encoding=\"").append(formBean.getEncoding()).append("\" ");
		
		return this;
	}
	
	/**
	 * 输出enctype
	 * @return
	 */
	public FormGenerator enctype() {
		FormBean formBean = this.getFormBean();
		if (formBean == null || isNull(formBean.getEnctype())) {
			return this;
		} 
		
		this.getHtmlBuilder().append(" enctype=\"").append(formBean.getEnctype()).append("\" ");
		
		return this;
	}
	
	/**
	 * 输出method
	 * method获取或设置如何将表单数据发送到服务器.
	 * @return
	 */
	public FormGenerator method() {
		FormBean formBean = this.getFormBean();
		if (formBean == null || isNull(formBean.getMethod())) {
			return this;
		} 
		
		this.getHtmlBuilder().method(formBean.getMethod());
		
		return this;
	}
	

	/**
	 * 输出target
	 * @return
	 */
	public FormGenerator target() {
		FormBean formBean = this.getFormBean();
		if (formBean == null || isNull(formBean.getTarget())) {
			return this;
		} 
		
		this.getHtmlBuilder().target(formBean.getTarget());
		
		return this;
	}
	
	/**
	 * 输出isContentEditable=.  isContentEditable属性用于指定内容是否可编辑.
	 * @return
	 */
	public FormGenerator isContentEditable() {
		FormBean formBean = this.getFormBean();
		if (formBean == null || isNull(formBean.getIsContentEditable())) {
			return this;
		} 
		if ("disabled".equalsIgnoreCase(formBean.getIsContentEditable()) 
				|| "true".equalsIgnoreCase(formBean.getIsContentEditable())
				|| "1".equalsIgnoreCase(formBean.getIsContentEditable())) {
			// Accepts the same three words as disabled() and writes the given text as the value,
			// e.g. "1" becomes isContentEditable="1".
			this.getHtmlBuilder().append(" isContentEditable=\"").append(formBean.getIsContentEditable()).append("\" ");
		} else {
			return this;
		}
		
		return this;
	}
	
	public static void main(String[] args) {
	}
}
