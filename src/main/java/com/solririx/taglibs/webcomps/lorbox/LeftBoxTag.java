/*
 * JSP tag handler that gathers the attributes of the left box of a LorBoxTag and passes them up as
 * a LeftBoxBean. In the start tag, filtProperyNameVar rewrites the name, label, id and list
 * attributes through fillVars, and the body is then included as it is. In the end tag, the handler
 * finds the nearest enclosing LorBoxTag, builds a fresh LeftBoxBean, gives this tag and the bean
 * to tool.copyProperties, and stores the bean on that parent. Substitution must happen in
 * doStartTag so the values are already rewritten when doEndTag uses them. Without an enclosing
 * LorBoxTag, the tag does nothing beyond rendering its body.
 */
package com.solririx.taglibs.webcomps.lorbox;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

public class LeftBoxTag extends BaseTag
{
    /**
     * Attribute values are set by the container through the setters below. All are plain strings,
     * and none is checked or given a default in this class.
     */
    private String boxId;
    private String list;
    private String itemId;
    private String itemValue;
    private String itemLabel;
    private String itemLabelAppend;
    private String boxLabel;
    private String search;
    /**
     * Kept separate from orderName, and only orderName goes through fillVars.
     */
    private String orader;
    private String orderName;

    /**
     * Style and class attributes never pass through fillVars, so they stay exactly as the
     * container set them.
     */
    private String boxLabelStyle;
    private String boxLabelClass;
    private String boxStyle;
    private String boxClass;

    private String selectBoxStyle;
    private String selectBoxClass;
    /**
     * Held as a string like the rest and not substituted by fillVars.
     */
    private String selectBoxSize;
    private String selectItemStyle;
    private String selectItemClass;
    private String orderBoxStyle;
    private String orderBoxClass;

    private String searchBoxStyle;
    private String searchBoxClass;
    private String searchKeywordId;
    private String searchKeywordStyle;
    private String searchKeywordClass;
    private String searchButtonName;
    private String searchButtonStyle;
    private String searchButtonClass;
    private String resetButtonName;
    private String resetButtonStyle;
    private String resetButtonClass;

    private String topButtonName;
    private String topButtonStyle;
    private String topButtonClass;

    private String upButtonName;
    private String upButtonStyle;
    private String upButtonClass;

    private String downButtonName;
    private String downButtonStyle;
    private String downButtonClass;

    private String bottomButtonName;
    private String bottomButtonStyle;
    private String bottomButtonClass;


    public LeftBoxTag()
    {
    }

    /**
     * Substitution runs here because the container has already set the attributes by this point,
     * so the later end tag works with the rewritten values. EVAL_BODY_INCLUDE writes the body
     * straight to the output without buffering it.
     */
    public int doStartTag() throws JspException
    {
        filtProperyNameVar();
        return EVAL_BODY_INCLUDE;
    }

    /**
     * Attaches the collected settings to the owning LorBoxTag. It always returns EVAL_PAGE, so the
     * rest of the page is processed whether or not a parent was found.
     */
    public int doEndTag() throws JspException
    {
      Tag tag = getParent();
      LorBoxTag lorBoxTag = null;
      // The direct parent is checked first, which covers this tag written straight inside the box
      // tag.
      if ((tag != null && (java.lang.Object) tag instanceof LorBoxTag))
          lorBoxTag = (LorBoxTag) (java.lang.Object) tag;
      else{
          // Otherwise the JSP findAncestorWithClass helper searches further up, starting from the
          // parent's own parent. It yields null when the chain ends, and also when getParent() is
          // null.
          tag=this.findAncestorWithClass(getParent(), LorBoxTag.class);
        if(tag!=null)
          lorBoxTag = (LorBoxTag) (java.lang.Object) tag;
      }
      // With no LorBoxTag anywhere above, nothing is built and the tag has no effect beyond its
      // body.
      if (lorBoxTag == null)
        return EVAL_PAGE;

      // A new bean is made on each end tag, so two boxes never share one instance.
      // tool.copyProperties receives this tag and the bean, and the bean is then stored on the
      // parent with setLeftBoxBean.
      LeftBoxBean leftBoxBean = new LeftBoxBean();
      tool.copyProperties(this, leftBoxBean);
      lorBoxTag.setLeftBoxBean(leftBoxBean);
      return EVAL_PAGE;
    }

    /**
     * Calls the base version first, then passes fifteen attributes through fillVars and stores
     * each result back with its setter. The style, class, search, orader and selectBoxSize
     * attributes are left untouched. Because the result overwrites the field, getBoxId()
     * afterwards returns whatever fillVars made of the page's boxId, not the raw text.
     */
    @Override
    public void filtProperyNameVar()
    {
        super.filtProperyNameVar();
        String tempVars;

        tempVars = this.fillVars(bottomButtonName);
        this.setBottomButtonName(tempVars);

        tempVars = this.fillVars(boxLabel);
        this.setBoxLabel(tempVars);

        tempVars = this.fillVars(boxId);
        this.setBoxId(tempVars);

        tempVars = this.fillVars(itemId);
        this.setItemId(tempVars);

        tempVars = this.fillVars(itemLabel);
        this.setItemLabel(tempVars);

        tempVars = this.fillVars(itemValue);
        this.setItemValue(tempVars);

        tempVars = this.fillVars(itemLabelAppend);
        this.setItemLabelAppend(tempVars);

        tempVars = this.fillVars(orderName);
        this.setOrderName(tempVars);

        tempVars = this.fillVars(list);
        this.setList(tempVars);

        tempVars = this.fillVars(resetButtonName);
        this.setResetButtonName(tempVars);

        tempVars = this.fillVars(searchButtonName);
        this.setSearchButtonName(tempVars);

        tempVars = this.fillVars(searchKeywordId);
        this.setSearchKeywordId(tempVars);

        tempVars = this.fillVars(topButtonName);
        this.setTopButtonName(tempVars);

        tempVars = this.fillVars(upButtonName);
        this.setUpButtonName(tempVars);

        tempVars = this.fillVars(downButtonName);
        this.setDownButtonName(tempVars);
    }

    /**
     * Plain accessors follow, each reading or writing its field unchanged with no trimming or
     * default. A style or class getter therefore returns null for an attribute the page never set.
     */
    public String getBoxId()
    {
        return boxId;
    }

    public void setBoxId(String boxId)
    {
        this.boxId = boxId;
    }

    /**
     * After doStartTag this holds the fillVars result, not the raw attribute text.
     */
    public String getList()
    {
        return list;
    }

    public void setList(String list)
    {
        this.list = list;
    }

    public String getItemId()
    {
        return itemId;
    }

    public void setItemId(String itemId)
    {
        this.itemId = itemId;
    }

    public String getItemValue()
    {
        return itemValue;
    }

    public void setItemValue(String itemValue)
    {
        this.itemValue = itemValue;
    }

    public String getItemLabel()
    {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel)
    {
        this.itemLabel = itemLabel;
    }

    public String getItemLabelAppend()
    {
        return itemLabelAppend;
    }

    public void setItemLabelAppend(String itemLabelAppend)
    {
        this.itemLabelAppend = itemLabelAppend;
    }

    public String getBoxLabel()
    {
        return boxLabel;
    }

    public void setBoxLabel(String boxLabel)
    {
        this.boxLabel = boxLabel;
    }

    /**
     * Stored as it was set, since filtProperyNameVar does not touch search.
     */
    public String getSearch()
    {
        return search;
    }

    public void setSearch(String search)
    {
        this.search = search;
    }

    /**
     * Returned as set; unlike orderName, it is not rewritten by filtProperyNameVar.
     */
    public String getOrader()
    {
        return orader;
    }

    public void setOrader(String orader)
    {
        this.orader = orader;
    }

    public String getBoxLabelStyle()
    {
        return boxLabelStyle;
    }

    public void setBoxLabelStyle(String boxLabelStyle)
    {
        this.boxLabelStyle = boxLabelStyle;
    }

    public String getBoxLabelClass()
    {
        return boxLabelClass;
    }

    public void setBoxLabelClass(String boxLabelClass)
    {
        this.boxLabelClass = boxLabelClass;
    }

    public String getBoxStyle()
    {
        return boxStyle;
    }

    public void setBoxStyle(String boxStyle)
    {
        this.boxStyle = boxStyle;
    }

    public String getBoxClass()
    {
        return boxClass;
    }

    public void setBoxClass(String boxClass)
    {
        this.boxClass = boxClass;
    }

    public String getSelectBoxStyle()
    {
        return selectBoxStyle;
    }

    public void setSelectBoxStyle(String selectBoxStyle)
    {
        this.selectBoxStyle = selectBoxStyle;
    }

    public String getSelectBoxClass()
    {
        return selectBoxClass;
    }

    public void setSelectBoxClass(String selectBoxClass)
    {
        this.selectBoxClass = selectBoxClass;
    }

    public String getSelectItemStyle()
    {
        return selectItemStyle;
    }

    public void setSelectItemStyle(String selectItemStyle)
    {
        this.selectItemStyle = selectItemStyle;
    }

    public String getSelectItemClass()
    {
        return selectItemClass;
    }

    public void setSelectItemClass(String selectItemClass)
    {
        this.selectItemClass = selectItemClass;
    }

    public String getOrderBoxStyle()
    {
        return orderBoxStyle;
    }

    public void setOrderBoxStyle(String orderBoxStyle)
    {
        this.orderBoxStyle = orderBoxStyle;
    }

    public String getOrderBoxClass()
    {
        return orderBoxClass;
    }

    public void setOrderBoxClass(String orderBoxClass)
    {
        this.orderBoxClass = orderBoxClass;
    }

    public String getSearchBoxStyle()
    {
        return searchBoxStyle;
    }

    public void setSearchBoxStyle(String searchBoxStyle)
    {
        this.searchBoxStyle = searchBoxStyle;
    }

    public String getSearchBoxClass()
    {
        return searchBoxClass;
    }

    public void setSearchBoxClass(String searchBoxClass)
    {
        this.searchBoxClass = searchBoxClass;
    }

    public String getSearchKeywordId()
    {
        return searchKeywordId;
    }

    public void setSearchKeywordId(String searchKeywordId)
    {
        this.searchKeywordId = searchKeywordId;
    }

    public String getSearchKeywordStyle()
    {
        return searchKeywordStyle;
    }

    public void setSearchKeywordStyle(String searchKeywordStyle)
    {
        this.searchKeywordStyle = searchKeywordStyle;
    }

    public String getSearchKeywordClass()
    {
        return searchKeywordClass;
    }

    public void setSearchKeywordClass(String searchKeywordClass)
    {
        this.searchKeywordClass = searchKeywordClass;
    }

    public String getSearchButtonName()
    {
        return searchButtonName;
    }

    public void setSearchButtonName(String searchButtonName)
    {
        this.searchButtonName = searchButtonName;
    }

    public String getSearchButtonStyle()
    {
        return searchButtonStyle;
    }

    public void setSearchButtonStyle(String searchButtonStyle)
    {
        this.searchButtonStyle = searchButtonStyle;
    }

    public String getSearchButtonClass()
    {
        return searchButtonClass;
    }

    public void setSearchButtonClass(String searchButtonClass)
    {
        this.searchButtonClass = searchButtonClass;
    }

    public String getResetButtonName()
    {
        return resetButtonName;
    }

    public void setResetButtonName(String resetButtonName)
    {
        this.resetButtonName = resetButtonName;
    }

    public String getResetButtonStyle()
    {
        return resetButtonStyle;
    }

    public void setResetButtonStyle(String resetButtonStyle)
    {
        this.resetButtonStyle = resetButtonStyle;
    }

    public String getResetButtonClass()
    {
        return resetButtonClass;
    }

    public void setResetButtonClass(String resetButtonClass)
    {
        this.resetButtonClass = resetButtonClass;
    }

    public String getTopButtonName()
    {
        return topButtonName;
    }

    public void setTopButtonName(String topButtonName)
    {
        this.topButtonName = topButtonName;
    }

    public String getTopButtonStyle()
    {
        return topButtonStyle;
    }

    public void setTopButtonStyle(String topButtonStyle)
    {
        this.topButtonStyle = topButtonStyle;
    }

    public String getTopButtonClass()
    {
        return topButtonClass;
    }

    public void setTopButtonClass(String topButtonClass)
    {
        this.topButtonClass = topButtonClass;
    }

    public String getUpButtonName()
    {
        return upButtonName;
    }

    public void setUpButtonName(String upButtonName)
    {
        this.upButtonName = upButtonName;
    }

    public String getUpButtonStyle()
    {
        return upButtonStyle;
    }

    public void setUpButtonStyle(String upButtonStyle)
    {
        this.upButtonStyle = upButtonStyle;
    }

    public String getUpButtonClass()
    {
        return upButtonClass;
    }

    public void setUpButtonClass(String upButtonClass)
    {
        this.upButtonClass = upButtonClass;
    }

    public String getDownButtonName()
    {
        return downButtonName;
    }

    public void setDownButtonName(String downButtonName)
    {
        this.downButtonName = downButtonName;
    }

    public String getDownButtonStyle()
    {
        return downButtonStyle;
    }

    public void setDownButtonStyle(String downButtonStyle)
    {
        this.downButtonStyle = downButtonStyle;
    }

    public String getDownButtonClass()
    {
        return downButtonClass;
    }

    public void setDownButtonClass(String downButtonClass)
    {
        this.downButtonClass = downButtonClass;
    }

    public String getBottomButtonName()
    {
        return bottomButtonName;
    }

    public void setBottomButtonName(String bottomButtonName)
    {
        this.bottomButtonName = bottomButtonName;
    }

    public String getBottomButtonStyle()
    {
        return bottomButtonStyle;
    }

    public void setBottomButtonStyle(String bottomButtonStyle)
    {
        this.bottomButtonStyle = bottomButtonStyle;
    }

    public String getBottomButtonClass()
    {
        return bottomButtonClass;
    }

    public void setBottomButtonClass(String bottomButtonClass)
    {
        this.bottomButtonClass = bottomButtonClass;
    }

    public String getOrderName()
    {
        return orderName;
    }

    public void setOrderName(String orderName)
    {
        this.orderName = orderName;
    }

    /**
     * Stored as the string the page gave and never converted to a number here.
     */
    public String getSelectBoxSize()
    {
        return selectBoxSize;
    }

    public void setSelectBoxSize(String selectBoxSize)
    {
        this.selectBoxSize = selectBoxSize;
    }

    /**
     * Empty; the class is driven through its tag methods, and this entry point does nothing.
     */
    public static void main(String[] args)
    {

    }
}
