/*
 * Contract between BaseTag and its generators: the tag supplies the bean and base path, calls the
 * generate methods, reads text from the HtmlBuilder and then resets it; generators can also be
 * linked as parent and children.
 */
package com.solririx.taglibs.base;

import com.solririx.utils.HtmlBuilder;

import java.util.List;

/**
 * 标签生成器接口
 * 
 */
public interface GeneratorApi {
	public void setHtmlBuilder(HtmlBuilder htmlBuilder);
    public HtmlBuilder getHtmlBuilder();
    public HtmlBuilder append(Object append);
    public void setTagBean(Object tagBean);
    public BaseBean getTagBean();
    public Object getValue(String name);
	public void generate();
	public void generateStartTag();
	public void generateEndTag();
	public void generateBody();
	public void setParentGenerator(GeneratorApi parentGenerator);
	public GeneratorApi getParentGenerator();
	public void setChildGenerator(GeneratorApi childGenerator);
	public List<GeneratorApi> getChildGenerators();
	public void setBasePath(String basePath);
}
