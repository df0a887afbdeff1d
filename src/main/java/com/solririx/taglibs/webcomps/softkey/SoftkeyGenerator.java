/*
 * Turns a SoftkeyBean into an inline script that shows the on-screen keyboard for one page
 * element. Only generateStartTag produces output, through softkey(). The other generation hooks
 * write nothing.
 */
package com.solririx.taglibs.webcomps.softkey;

import com.solririx.taglibs.base.BaseGenerator;

public class SoftkeyGenerator extends BaseGenerator {

	public SoftkeyBean getSoftkeyBean(){
		if(this.getTagBean()!=null && this.getTagBean() instanceof SoftkeyBean){
			return (SoftkeyBean)this.getTagBean();
		}
		return null;
	}

	@Override
	public void generate() {

	}

	@Override
	public void generateStartTag() {
		this.softkey();
	}

	public void softkey(){
		SoftkeyBean softkeyBean = getSoftkeyBean();
		// Without a bean, a bind id or a bind event, no script is written, because the binding
		// call needs all three.
		if(softkeyBean==null || this.isNull(softkeyBean.getBindId()) || this.isNull(softkeyBean.getBindEvent()) ){			
			return ;
		}
		String enterid=softkeyBean.getEnterId();
		String rand= this.getRandom();	
		enterid = this.isNull(enterid)? softkeyBean.getBindId() : enterid;
		
		// The suffix from getRandom gives each generated function its own name. For example,
		// bindId "pwd" and bindEvent "focus" end with
		// __dynamicBindObjectEvent("pwd",["focus"],__softkey_<rand>,false).
		this.getHtmlBuilder().append("<SCRIPT>function __softkey_").append(
				rand).append("(){__softkey.contextPath=\"").append(
				this.getBasePath()).append(
				"\"; var instance = document.getElementById('").append(
				softkeyBean.getBindId()).append(
						"');if(instance ==undefined||instance==null){return;}__softkey.showKeyBoard(instance);}").append("").append(
						"__dynamicBindObjectEvent(\"").append(softkeyBean.getBindId()).append("\",[\"").append(softkeyBean.getBindEvent()).append("\"],").append("__softkey_").append(rand).append(",").append("false);</SCRIPT>");
	}

	@Override
	public void generateBody() {

	}

	@Override
	public void generateEndTag() {

	}

}
