/*
 * Writes a single hidden input from the tag's HiddenBean with id, name, value and onchange, then
 * the base append() output and the tag end, with no body or children.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.base.GeneratorApi;
import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.HiddenBean;

import java.util.List;

/**
 * hidden组件构造器. 输出type为hidden的input标签.
 * 
 * <br>
 * 
 */
public class HiddenGenerator extends BaseHtmlGenerator {
	private HiddenBean hiddenBean = null;

	/**
	 * 获取Hidden标签对应的HiddenBean.
	 * @return
	 */
	public HiddenBean getHiddenBean() {
		if (this.getTagBean() != null && this.getTagBean() instanceof HiddenBean) {
			return (HiddenBean) this.getTagBean();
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
		super.generateEndTag();
	}
	
	@Override
	public void generateStartTag() {
		// The bean is cached in the field, and the start tag is skipped when the tag bean is not a
		// HiddenBean.
		this.hiddenBean = getHiddenBean();
		if (this.hiddenBean == null) return;
		this.hidden().id().name().value();
		this.onchange().append().end();
	}
	
	/**
	 * hidden组件没有子构造器.
	 */
	@Override
	public List<GeneratorApi> getChildGenerators() {
		// Reports no child generators by returning null rather than an empty list.
		return null;
	}
	
	
	/**
	 * 输出input,input标签       <input必须项标签
	 * @return
	 */
	public HiddenGenerator hidden(){
		// Does not look at the bean itself; generateStartTag has already returned when the bean is
		// missing.
		this.getHtmlBuilder().input("hidden");
		return this;
	}
	
	public static void main(String[] args) {
	}


}
