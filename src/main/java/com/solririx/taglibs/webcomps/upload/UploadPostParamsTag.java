/*
 * A JSP tag that copies its own properties into a new UploadPostParamsBean and passes it to the
 * enclosing UploadTag. The UploadTag is looked for as the direct parent first, then further up
 * with findAncestorWithClass. When none is found, nothing is registered. Both tag callbacks return
 * EVAL_PAGE, so the rest of the page is always processed.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

/**
 * 文件上传操作执行参数描述标签类
 */
public class UploadPostParamsTag extends BaseTag {
    @Override
    public int doStartTag() throws JspException {
        filtProperyNameVar();

        Tag pTag = this.getParent();
        UploadTag parentTag = null;

        if (pTag != null && pTag instanceof UploadTag) {
            parentTag = (UploadTag) pTag;
        } else {
            pTag = this.findAncestorWithClass(this.getParent(), UploadTag.class);

            if (pTag != null) {
                parentTag = (UploadTag) pTag;
            }
        }

        if (parentTag == null) {
            return EVAL_PAGE;
        }

        // A new bean is built on every start of the tag.
        UploadPostParamsBean postParamsBean = new UploadPostParamsBean();
		tool.copyProperties(this, postParamsBean);

        parentTag.setPostParamsBeans(postParamsBean);

        return EVAL_PAGE;
    }

    @Override
    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }

}
