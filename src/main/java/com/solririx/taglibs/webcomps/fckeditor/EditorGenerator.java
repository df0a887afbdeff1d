/*
 * Writes the markup for one FCKeditor instance from an EditorBean, and only at the end tag. It
 * emits a hidden div that holds the default value, then a script that builds the editor, sets its
 * options and calls Create. The editor's Value is read back from that div's innerHTML, so the two
 * element ids must match.
 */
package com.solririx.taglibs.webcomps.fckeditor;

import com.solririx.taglibs.base.BaseGenerator;

public class EditorGenerator extends BaseGenerator {
	/**
	 * Returns null when the tag bean is missing or not an EditorBean, and then generateEditor
	 * writes nothing.
	 */
	public EditorBean getEditorBean(){
		if(getTagBean()==null || !(getTagBean() instanceof EditorBean)){
			return null;
		}
		return (EditorBean)getTagBean();
	}
	@Override
	public void generate() {

	}

	@Override
	public void generateBody() {

	}

	@Override
	public void generateEndTag() {
		generateEditor();
	}
	
	@Override
	public void generateStartTag() {

	}
	/**
	 * 根据一个Bean生成完整的FCKeditor
	 *
	 */
	private void generateEditor(){
		//调出Bean;
		EditorBean editorBean=getEditorBean();
		if(editorBean==null){
			return;
		}
		String instanceName=editorBean.getInstanceName();
		getHtmlBuilder().append("<div id='").append(instanceName).append("_defaultValue' style='display:none;'> \n");
		getHtmlBuilder().append(editorBean.getDefalutValue());
		getHtmlBuilder().append("</div> \n");
		getHtmlBuilder().append("<script type=\"text/javascript\">\n");
		getHtmlBuilder().append("var ").append(instanceName).append("=new FCKeditor( '").append(instanceName).append("' ) ;\n");
		// The editor resources are expected under resources/editor/fckeditor/ relative to
		// getBasePath().
		getHtmlBuilder().append(instanceName).append(".BasePath = \"").append(getBasePath()).append("resources/editor/fckeditor/\";");
		getHtmlBuilder().append(instanceName).append(".Height='").append(editorBean.getHeight()).append("'; \n");
		getHtmlBuilder().append(instanceName).append(".Width='").append(editorBean.getWidth()).append("'; \n");
		getHtmlBuilder().append(instanceName).append(".Value=document.getElementById('").append(instanceName).append("_defaultValue').innerHTML;  \n");
		// CheckBrowser and DisplayErrors are written unquoted and rely on the bean returning only
		// "true" or "false".
		getHtmlBuilder().append(instanceName).append(".CheckBrowser=").append(editorBean.getCheckBrowser()).append("; \n");
		getHtmlBuilder().append(instanceName).append(".DisplayErrors=").append(editorBean.getDisplayErrors()).append("; \n");
		getHtmlBuilder().append(instanceName).append(".Create(); \n");
		getHtmlBuilder().append("</script>");
	}
	public static void main(String[] args) {

	}

}
