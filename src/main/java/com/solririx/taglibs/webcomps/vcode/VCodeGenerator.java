/*
 * Writes the verification-code image markup when the tag starts: an img whose src is the base path
 * plus the servlet, an optional click-to-reload handler, an optional tip link, and a script
 * defining __reloadVCode. The reload function resets the src with a counter parameter that grows
 * on every call, so each reload requests a different URL. Link labels come from localized text
 * resolved in the constructor, with English fallbacks.
 */
package com.solririx.taglibs.webcomps.vcode;

import com.solririx.taglibs.base.BaseGenerator;

import tools.tool;

/**
 * valid code generator
 */
public class VCodeGenerator extends BaseGenerator {

    /**
     * Set by generateStartTag; vcode relies on it being non-null.
     */
    private VCodeBean vcodeBean = null;
    
    private String click_change_label = "";
    private String cannot_see_change_label = "";
    
    /**
     * Labels are looked up once per generator; a missing or blank localized entry falls back to
     * fixed English text.
     */
    public VCodeGenerator(){
    	super();
    	click_change_label = tool.getLocal("taglib.webcom.vcode.click.change");
    	click_change_label = (click_change_label==null || "".equals(click_change_label.trim()))? "Click change" : click_change_label;
    	cannot_see_change_label = tool.getLocal("taglib.webcom.vcode.cannot.see.change");
    	cannot_see_change_label = (cannot_see_change_label==null || "".equals(cannot_see_change_label.trim()))? 
    			"Can't See. Click Change." : cannot_see_change_label;
    }
    
    public void generate() {}

    public void generateBody() {}

    public void generateEndTag() {
    }

    public void generateStartTag() {
        vcodeBean = getVCodeBean();

        if (vcodeBean == null) {
            return;
        }

        vcode();
    }

    public VCodeBean getVCodeBean() {
        if (getTagBean() != null && getTagBean() instanceof VCodeBean) {
            return (VCodeBean) getTagBean();
        }

        return null;
    }

    private void vcode() {
        if (vcodeBean.getId() == null || "".equals(vcodeBean.getId().trim())) {
            // The default id is written back to the bean so the img id and the script's
            // getElementById lookup agree.
            vcodeBean.setId("vcodeid");
        }
        getHtmlBuilder().append("<img name=\"vci\" src=\"")
        				.append(getBasePath()).append(vcodeBean.getServlet()).append("\"")
		  				.id(vcodeBean.getId())
		  				.width(vcodeBean.getWidth())
						.height(vcodeBean.getHeight());
        
        // Only true in any case makes the image clickable, adding the reload handler, an alt text
        // and a hand cursor.
        if("true".equalsIgnoreCase(vcodeBean.getReflush())){
        	getHtmlBuilder().append(" onclick=\"__reloadVCode();\" ")/*the image can click to reflush it*/
        		.alt(click_change_label)
        		.style("cursor:hand");
        }
        
        getHtmlBuilder().end();
        
        if("true".equalsIgnoreCase(vcodeBean.getIsTip())){
        	/*a tip for user when code image can't be identify*/
        	String tip = vcodeBean.getTip();
        	tip = (tip==null || "".equals(tip.trim()))?cannot_see_change_label:tip;
        	
        	String style = vcodeBean.getTipStyle();
        	style = (style==null || "".equals(style.trim()))?"cursor:hand;":style;
        	
        	// Single quotes in the tip become &#39; inside the single-quoted title attribute; the
        	// link calls the same __reloadVCode as the image.
        	getHtmlBuilder().append("<a href='javascript:void(0);' onclick='__reloadVCode();' title='").append(tip.replace("'", "&#39;")).append("'")
        				    .append(" style='").append(style).append("' >")
        					.append(tip).append("</a>");
        }
        
        /*js*/
        getHtmlBuilder().append("\n<SCRIPT>                                                    "); /*js script*/

        // vccount is a page-level counter starting at 0.
        getHtmlBuilder().append("\n   var vccount=0;                                                                      ");
        getHtmlBuilder().append("\n  function __reloadVCode(){                                                                    ");
        /*reflush image*/
        getHtmlBuilder().append("\n   document.getElementById('").append(vcodeBean.getId()).append("').src='")
        				.append(getBasePath()).append(vcodeBean.getServlet()).append(String.valueOf(vcodeBean.getServlet()).indexOf("?") == -1 ? "?" : "&").append("xxx='+vccount;");
        
        getHtmlBuilder().append("\n   vccount++;                                                                          ");
        getHtmlBuilder().append("\n   return;                                                                           ");
        getHtmlBuilder().append("\n  }                                                                                  ");
        
        
        getHtmlBuilder().append("\n</SCRIPT>                                                                            ");
    }

    /**
     * Main Function
     * 
     * @param args
     */
    public static void main(String[] args) {
        
    }
}
