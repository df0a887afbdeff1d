/*
 * Collects the validation setup for one form input from tag attributes and passes it on when the
 * tag closes. The validation kinds come from a free-form types list merged with per-kind "true"
 * flags in getTypes. Nested message tags call addMessage to queue messages here. In doEndTag, an
 * enclosing ValidatorTag, if there is one, receives the element together with a copy of the queued
 * messages. Otherwise the tag renders itself through VElementGenerator, but only when an event is
 * set, and it empties the message list after either handoff or render.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

/**
 * 要验证的元素内的验证属性
 */
public class VElementTag extends BaseTag {

	private String id;
	private String formId;
	private String types;
	private String event;
	private String submitValidate;
	private String showNormal;
	
	private String isNull;//该输入域不能为空
	private String special;// 该输入域禁止输入特殊字符
	private String url;// 该输入域要输入url格式
	private String letter;// 该输入域只能是英文字母
	private String digit;// 该输入域只能是数字或英文字母
	private String mobile;// 该输入域要输入手机号
	private String phone;// 该输入域要输入电话号码
	private String email;// 该输入域要输入email地址
	private String ip;// 该输入域要输入IP地址
	private String time;// 该输入域要输入时间
	private String date;// 该输入域要输入日期
	private String chinese;// 该输入域只能输入汉字
	
	

	@Override
	public int doStartTag() throws JspException 
	{
		filtProperyNameVar();
		return EVAL_BODY_INCLUDE;
	}
	// end of doStartTag() method

	// 以下方法是当遇在有属性标签
	@Override
	public int doEndTag() throws JspException 
	{		

		
		// An element with no id, or with an empty getTypes result, produces nothing. Because
		// getTypes also counts the flags, isNull="true" on its own passes this check.
		if (isNull(getId()))
		{
			return EVAL_PAGE;
		}
		if (isNull(getTypes()))
		{
			return EVAL_PAGE;
		}
		
		
		// 查找它的上层标签，包括直接的上层对象与上级对象
		Tag parent = getParent();
		ValidatorTag validate = null;
		// The direct parent is checked first, and findAncestorWithClass then searches from the
		// parent's own parent upward, so a ValidatorTag at any enclosing level is found.
		if (parent != null && parent instanceof ValidatorTag) {
			validate = (ValidatorTag) parent;
		} else {
			parent = findAncestorWithClass(getParent(), ValidatorTag.class);
			if (parent != null) {
				validate = (ValidatorTag) parent;
			}
		}

		//如果父级标签是validate的话，就不需要自己输出script，而交给validate统一输出；
		if(validate !=null)
		{
			// The copy is needed because clearList below empties this same list. Handing over the
			// list itself would leave the validator holding an empty one. A null list is passed on
			// as null.
			List<VMessageBean> copied = getMessages()==null ? null : new ArrayList<VMessageBean>(getMessages());
			validate.addElement(getFormId(),getId(),getTypes(),getEvent(),getSubmitValidate(),getShowNormal(),copied);
			this.clearList();
			return EVAL_PAGE;
		}
		else if(isNull(getEvent()))
		{
			return EVAL_PAGE;
		}
		else
		{
			// On the standalone path, init receives the bean and generator class names before
			// generateEndTag runs, in the same order the message and rule tags use.
			init(VElementBean.class.getName(),VElementGenerator.class.getName());
			this.generateEndTag();
			this.clearList();
		}
			
		

		
		return EVAL_PAGE;
	}// end of doEndTag() method
	
	/**
	 * Nested VMessageTag instances call this as they close, which happens before this tag's
	 * doEndTag, so queued messages are ready for the handoff. A message missing its type, level or
	 * content is ignored. A missing id falls back to this element's id, so addMessage(null,
	 * "email", "error", "Bad") queues the message under the element's id.
	 */
	public void addMessage(String id,String type, String level,String content){

		
		
		if(isNull(type)||isNull(level)||isNull(content))
		{
			return;
		}
		
		if(isNull(id))
		{
			id=this.getId();
		}			
		
		VMessageBean message = new VMessageBean(id,type,level,content);
		messages.add(message);
	}	
	
	public void setTypes(String types) {
		this.types = types;
	}
	
	public String getTypes() {
		StringBuffer buffer = new StringBuffer();

		// Trims and lowercases the listed types and writes the result back into the field. The
		// flag-derived kinds are not stored, so repeated calls return the same value.
		types=types==null?"":types.trim().toLowerCase();
		List<String> bufferList = new ArrayList<String>();
		
		
		if(getIsNull()!=null && "true".equalsIgnoreCase(getIsNull().trim()))
		{
			bufferList.add("isnull");
		}
		
		if(getSpecial()!=null && "true".equalsIgnoreCase(getSpecial().trim()))
		{
			bufferList.add("forbid");
		}
		if(getUrl()!=null && "true".equalsIgnoreCase(getUrl().trim()))
		{
			bufferList.add("url");
		}
		if(getLetter()!=null && "true".equalsIgnoreCase(getLetter().trim()))
		{
			bufferList.add("letter");
		}
		if(getDigit()!=null && "true".equalsIgnoreCase(getDigit().trim()))
		{
			bufferList.add("digit");
		}
		if(getMobile()!=null && "true".equalsIgnoreCase(getMobile().trim()))
		{
			bufferList.add("mobile");
		}
		if(getPhone()!=null && "true".equalsIgnoreCase(getPhone().trim()))
		{
			bufferList.add("phone");
		}
		if(getEmail()!=null && "true".equalsIgnoreCase(getEmail().trim()))
		{
			bufferList.add("email");
		}
		if(getIp()!=null && "true".equalsIgnoreCase(getIp().trim()))
		{
			bufferList.add("ip");
		}
		if(getTime()!=null && "true".equalsIgnoreCase(getTime().trim()))
		{
			bufferList.add("time");
		}
		if(getDate()!=null && "true".equalsIgnoreCase(getDate().trim()))
		{
			bufferList.add("date");
		}
		if(getChinese()!=null && "true".equalsIgnoreCase(getChinese().trim()))
		{
			bufferList.add("chinese");
		}
		
		
		
		// 追加尚未列在types中的已选验证类型
		int size = bufferList.size();
		// A flag is appended only if its name does not already occur anywhere in types as a
		// substring. Example: types " Email,URL " with isNull and url set gives [isnull, url].
		// "isnull" is missing, so ",isnull" is added; "url" is found and skipped. The result is
		// "email,url,isnull".
		for(int i=0;i<size;i++)
		{
			if(types.indexOf(bufferList.get(i))==-1)
			{
				buffer.append(",").append(bufferList.get(i));
			}
		}
		
		String tempTypes=null;
		// With no listed types, the buffer's leading comma is cut off, so the isNull and url flags
		// alone give "isnull,url". With no flags either, the result is the empty string.
		if(types.length()==0)
		{
			tempTypes = buffer.length() > 0 ? buffer.substring(1) : "";
		}
		else
		{
			tempTypes = types + buffer.toString();
		}
		
		
		
		buffer = null;
		bufferList.clear();
		bufferList = null;
		
		
		return tempTypes;
	}
	
	public String getEvent() {
		return event;
	}

	public void setEvent(String event) {
		this.event = event;
	}

	
	public String getSubmitValidate() {
		return submitValidate;
	}

	public void setSubmitValidate(String submitValidate) {
		this.submitValidate = submitValidate;
	}

	public String getShowNormal() {
		return showNormal;
	}

	public void setShowNormal(String showNormal) {
		this.showNormal = showNormal;
	}

	
	
	

	
	public String getIsNull() {
		return isNull;
	}

	public void setIsNull(String isNull) {
		this.isNull = isNull;
	}

	public String getSpecial() {
		return special;
	}

	public void setSpecial(String special) {
		this.special = special;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getLetter() {
		return letter;
	}

	public void setLetter(String letter) {
		this.letter = letter;
	}

	public String getDigit() {
		return digit;
	}

	public void setDigit(String digit) {
		this.digit = digit;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getChinese() {
		return chinese;
	}

	public void setChinese(String chinese) {
		this.chinese = chinese;
	}

	
	//-- Getters & setters --//
	public String getFormId() {
		return formId;
	}



	public void setFormId(String formId) {
		this.formId = formId;
	}

	// -- 以下属性是一对多，多个message也视为一个bean对象 --//
	private List<VMessageBean> messages = new ArrayList<VMessageBean>();

	public List<VMessageBean> getMessages() {
		return messages;
	}

	public void setMessages(List<VMessageBean> messages) {
		this.messages = messages;
	}
	
	public void clearList() {

		if(getMessages()!=null)
			getMessages().clear();
	}
}
