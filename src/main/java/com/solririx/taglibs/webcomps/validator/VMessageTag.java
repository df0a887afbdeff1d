/*
 * Defines one validation message and routes it when the tag closes. It goes to the nearest
 * enclosing VElementTag, otherwise to an enclosing ValidatorTag, otherwise it is rendered alone
 * through VMessageGenerator. Type and level can be given directly or as "true" flags. getType and
 * getLevel pick the first flag set, in a fixed order, and store it over the field. A message needs
 * a type, a level and content to go anywhere, and standalone rendering also needs an id.
 */
package com.solririx.taglibs.webcomps.validator;

import com.solririx.taglibs.base.BaseTag;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

public class VMessageTag extends BaseTag {

	private static final long serialVersionUID = 3525423889612039257L;
	
	private String id;
	private String type;
	private String level;
	private String content;
	
	private String normal;
	private String correct;
	private String error;
	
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

		
		// getType and getLevel run here, so from this point the flag-derived values are already
		// stored in the fields.
		if (isNull(getType())||isNull(getLevel())||isNull(getContent()))
		{
			return EVAL_PAGE;
		}		

		
		/* 查找它的上层标签，包括直接的上层对象与上级对象 */
		Tag parent = getParent();
		VElementTag element = null;
		// The element lookup comes first, so a message inside an element inside a validator
		// attaches to the element, not to the validator.
		if (parent != null && parent instanceof VElementTag) {
			element = (VElementTag) parent;
		} else {
			parent = findAncestorWithClass(getParent(), VElementTag.class);
			if (parent != null) {
				element = (VElementTag) parent;
			}
		}

		/* 如果父级标签是element的话，就交给上层处理；如果父级的父级是validate，也交给上层处理； */
		if(element !=null)
		{
			// A null id is accepted here, because addMessage substitutes the element's id.
			element.addMessage(getId(),  getType(), getLevel(),getContent());
			return EVAL_PAGE;
		}	
		
		/* 如果element没找到，就自己到validate上层去找，找到了就交上层处理，找不到就自己处理。 */
		parent = getParent();
		ValidatorTag validate = null;
		if (parent != null && parent instanceof ValidatorTag) {
			validate = (ValidatorTag) parent;
		} else {
			parent = findAncestorWithClass(getParent(), ValidatorTag.class);
			if (parent != null) {
				validate = (ValidatorTag) parent;
			}
		}		
		// This branch is reached only when no VElementTag encloses this tag. The validator gets
		// the raw id, which may be null.
		if(validate !=null)
		{
			validate.addMessage(getId(),getType(),getLevel(),getContent());
			return EVAL_PAGE;
		}
		else if(isNull(getId()))
		{
			return EVAL_PAGE;
		}
		else
		{
			// These calls are made for their side effect: they write the flag-derived type and
			// level into the fields before init.
			getType();
			getLevel();
			
			init(VMessageBean.class.getName(),VMessageGenerator.class.getName());
			this.generateEndTag();
		}
		
		return EVAL_PAGE;
	}// end of doEndTag() method

	
	
	// -- Getters & setters --//
	@Override
	public String getId() {
		return id;
	}

	/**
	 * getId and setId keep the id in this class's own field rather than in the inherited one.
	 */
	@Override
	public void setId(String id) {
		this.id = id;
	}
	
	public String getType() {
		// Flags are checked in this order, and the first one equal to "true" (trimmed,
		// case-insensitive) wins and overwrites type. For example, isNull="true" with email="true"
		// yields "isnull". With no flag set, the type attribute is returned unchanged.
		if(getIsNull()!=null && "true".equalsIgnoreCase(getIsNull().trim()))
		{
			type="isnull";
			return type;
		}
		
		if(getSpecial()!=null && "true".equalsIgnoreCase(getSpecial().trim()))
		{
			type= "forbid";
			return type;
		}
		if(getUrl()!=null && "true".equalsIgnoreCase(getUrl().trim()))
		{
			type= "url";
			return type;
		}
		if(getLetter()!=null && "true".equalsIgnoreCase(getLetter().trim()))
		{
			type= "letter";
			return type;
		}
		if(getDigit()!=null && "true".equalsIgnoreCase(getDigit().trim()))
		{
			type= "digit";
			return type;
		}
		if(getMobile()!=null && "true".equalsIgnoreCase(getMobile().trim()))
		{
			type= "mobile";
			return type;
		}
		if(getPhone()!=null && "true".equalsIgnoreCase(getPhone().trim()))
		{
			type= "phone";
			return type;
		}
		if(getEmail()!=null && "true".equalsIgnoreCase(getEmail().trim()))
		{
			type= "email";
			return type;
		}
		if(getIp()!=null && "true".equalsIgnoreCase(getIp().trim()))
		{
			type= "ip";
			return type;
		}
		if(getTime()!=null && "true".equalsIgnoreCase(getTime().trim()))
		{
			type= "time";
			return type;
		}
		if(getDate()!=null && "true".equalsIgnoreCase(getDate().trim()))
		{
			type= "date";
			return type;
		}
		if(getChinese()!=null && "true".equalsIgnoreCase(getChinese().trim()))
		{
			type= "chinese";
			return type;
		}
		
		
		
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	
	public String getLevel() {
		// Uses the same scheme with the order normal, error, correct. For example, normal="true"
		// with error="true" gives "normal". With no flag set, the level attribute is returned
		// unchanged.
		if(getNormal()!=null && "true".equalsIgnoreCase(getNormal().trim()))
		{
			level="normal";
			return level;
		}
		if(getError()!=null && "true".equalsIgnoreCase(getError().trim()))
		{
			level="error";
			return level;
		}
		if(getCorrect()!=null && "true".equalsIgnoreCase(getCorrect().trim()))
		{
			level="correct";
			return level;
		}
		
		
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}
	
	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	
	public String getNormal() {
		return normal;
	}

	public void setNormal(String normal) {
		this.normal = normal;
	}

	public String getCorrect() {
		return correct;
	}

	public void setCorrect(String correct) {
		this.correct = correct;
	}

	public String getError() {
		return error;
	}

	public void setError(String error) {
		this.error = error;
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
	
}
