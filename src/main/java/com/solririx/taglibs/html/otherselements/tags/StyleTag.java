/*
 * Emits stylesheet markup. doStartTag writes a link element when href is set, and doEndTag writes
 * an inline style element around the buffered body when it is non-empty. Both href and the body
 * pass through fillVars.
 */
package com.solririx.taglibs.html.otherselements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;

import javax.servlet.jsp.JspException;

/**
 * 样式标签处理类
 */
public class StyleTag extends BaseHtmlTag {
    
    private String href;

    /**
     * @return the href
     */
    public String getHref() {
        return href;
    }

    /**
     * @param href the href to set
     */
    public void setHref(String href) {
        this.href = href;
    }

    public int doStartTag() throws JspException {
        filtProperyNameVar();
        
        if(!isNull(href)){
            String tempHref = fillVars(href);
            print("<link href=\""+tempHref+"\" rel=\"stylesheet\">");
        }
        
        // The body is buffered so that doEndTag can wrap it in a style element.
        return EVAL_BODY_BUFFERED;
    }
    
    public int doEndTag() throws JspException {
        String body=getBody();
        if(!isNull(body)){
            print("<style type=\"text/css\">");
            body = fillVars(body);
            print(body);
            print("</style>");
        }
        
        
        return EVAL_PAGE;
    }
}
