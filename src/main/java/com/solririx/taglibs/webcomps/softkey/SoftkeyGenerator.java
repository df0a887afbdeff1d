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
		SoftkeyBean vb = getSoftkeyBean();
		if(vb==null || this.isNull(vb.getBindId()) || this.isNull(vb.getBindEvent()) ){			
			return ;
		}
		String enterid=vb.getEnterId();
		String rand= this.getRandom();	
		enterid = this.isNull(enterid)? vb.getBindId() : enterid;
		
		this.getHtmlBuilder().append("<SCRIPT>function __softkey_").append(
				rand).append("(){__softkey.contextPath=\"").append(
				this.getBasePath()).append(
				"\"; var instance = document.getElementById('").append(
				vb.getBindId()).append(
						"');if(instance ==undefined||instance==null){return;}__softkey.showKeyBoard(instance);}").append("").append(
						"__dynamicBindObjectEvent(\"").append(vb.getBindId()).append("\",[\"").append(vb.getBindEvent()).append("\"],").append("__softkey_").append(rand).append(",").append("false);</SCRIPT>");
	}

	@Override
	public void generateBody() {

	}

	@Override
	public void generateEndTag() {

	}

}
