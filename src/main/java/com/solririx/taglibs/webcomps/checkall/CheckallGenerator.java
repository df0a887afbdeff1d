/*
 * Builds the select-all script for the checkall tag. When the start tag is generated, checkall
 * reads both attributes from the bean and appends one script element to the HTML builder. The body
 * and end-tag steps write nothing.
 */
package com.solririx.taglibs.webcomps.checkall;

import com.solririx.taglibs.base.BaseGenerator;

/**
 * checkallGenerator，用来根据传入数据（checkId,targetName）组装本tag对应的全选脚本<br>
 */
public class CheckallGenerator extends BaseGenerator {

	public CheckallGenerator() {
		super();
	}
	
	/**
	 * Returns null when the base generator holds no bean or holds one of another type; checkall
	 * then writes nothing.
	 */
	public CheckallBean getCheckallBean(){
		if(this.getTagBean() !=null && this.getTagBean() instanceof CheckallBean){
			return (CheckallBean)this.getTagBean();
		}
		return null;
	}
	
	public void generate(){
		
	}
	
	public void generateStartTag(){
		checkall();
	}
	
	public void generateBody(){
		
	}
	
	public void generateEndTag(){
		
	}
	
	/**
	 * 全选函数，使用bean中的checkId（全选复选框id）和targetName（复选框name）<br>
	 */
	public void checkall(){
		CheckallBean checkallBean=getCheckallBean();
		if(checkallBean==null){
			return;
		}
		String checkId=checkallBean.getCheckId();
		String targetName=checkallBean.getTargetName();
		// The script passes both values to __check_all, so if isNull reports either one as
		// missing, no markup is emitted at all.
		if(isNull(checkId)||isNull(targetName)){
			return;
		}
		// The random suffix names the wrapper function, so two checkall tags on one page get
		// separate handlers as long as getRandom gives different values.
		String rndStr=getRandom();
		getHtmlBuilder().append("<SCRIPT>function __check_all_").append(rndStr).append("(){")
		.append("__check_all('").append(checkId).append("','").append(targetName).append("')}")
		.append("__dynamicBindObjectEvent(\"").append(checkId).append("\",[\"onclick\"],")
		.append("__check_all_").append(rndStr).append(",").append("false);")
		.append("</SCRIPT>");
	}

	/**
	 * 测试main函数<br>
	 * @param args<br>
	 */
	public static void main(String[] args) {
		
	}
}
