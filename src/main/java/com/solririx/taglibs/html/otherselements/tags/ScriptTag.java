/*
 * Emits script markup. In doStartTag it writes an external script element when src is set, and in
 * doEndTag an inline script element around the buffered body when that body is non-empty. Both src
 * and the body are run through fillVars first.
 */
package com.solririx.taglibs.html.otherselements.tags;

import com.solririx.taglibs.html.BaseHtmlTag;

import javax.servlet.jsp.JspException;

/**
 * 脚本标签处理类
 */
public class ScriptTag extends BaseHtmlTag {
    
    private String src;

    /**
     * @return the src
     */
    public String getSrc() {
        return src;
    }

    /**
     * @param src the src to set
     */
    public void setSrc(String src) {
        this.src = src;
    }

    public int doStartTag() throws JspException {
        filtProperyNameVar();
        
        if(!isNull(src)){
            String tempSrc = fillVars(src);
            print("<script src=\""+tempSrc+"\" type=\"text/javascript\"></script>");
        }
        
        // The body is buffered so that doEndTag can wrap it in a script element.
        return EVAL_BODY_BUFFERED;
    }
    
    public int doEndTag() throws JspException {
        String body=getBody();
        if(!isNull(body)){
            print("<script type=\"text/javascript\">");
            body = fillVars(body);
            print(body);
            print("</script>");
        }
        
        return EVAL_PAGE;
    }
    public static void main(String[] args) {
    }
}
