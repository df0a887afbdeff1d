/*
 * Base class for JSP body tags that render HTML through a generator and gate all output on a
 * session privilege list. init copies this tag's attributes onto a lazily created bean and wires
 * the bean and base path into a lazily created generator. generateStartTag and generateEndTag then
 * let the generator fill its HtmlBuilder, print the text and reset the builder. Attribute text can
 * contain $[key] placeholders, which fillVars resolves against page, request, session and
 * application scope or bean properties. print, write and println emit text only when isAuthorized
 * accepts the tag's privilegeCode.
 */
package com.solririx.taglibs.base;

import com.solririx.privilege.privilege.PrivilegeBean;
import com.solririx.utils.RequestHelper;

import java.io.IOException;
import java.util.List;

import javax.servlet.ServletRequest;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.BodyTagSupport;

import tools.tool;

public class BaseTag extends BodyTagSupport {
	/**
	 * Session attribute key under which isAuthorized expects the list of PrivilegeBean; it is read
	 * once, when the class loads, from tag-properties.properties.
	 */
	private static String SYSTEM_PRIVILEGE_LIST=tool.getProperty("tag-properties.properties","SYSTEM_PRIVILEGE_LIST");

	public void setPageContext(PageContext pageContext){
		super.setPageContext(pageContext);
		// Dropping the helper makes getHelper build a new RequestHelper for the new page's
		// request.
		this.helper = null;
	}
	private HttpServletRequest request = null;
	private static final long serialVersionUID = -2586820525571391955L;
	private RequestHelper helper;
	/**
	 * Created lazily from the current request; stays null while no request is available.
	 */
	public RequestHelper getHelper() {
		if(helper==null){
			HttpServletRequest req = this.getRequest();
			if(req!=null){
				setHelper(new RequestHelper(req));
			}
		}
		return helper;
	}

	public void setHelper(RequestHelper helper) {
		this.helper = helper;
	}

	/**
	 * Keeps the last request seen, so it is returned again when the page context has no request.
	 */
	public HttpServletRequest getRequest() {
		ServletRequest serveltRequest = pageContext.getRequest();
		if (serveltRequest == null) {
			return request;
		}

		if (serveltRequest instanceof ServletRequest) {
			request = (HttpServletRequest) serveltRequest;
		}
		return request;
	}

	/**
	 * 将值保存，并输出到客户端
	 */
	public void setValueToOut(String name, Object value, String scope) {
		if (pageContext == null || name == null) {
			return;
		}
		// A null, blank or "request" scope stores in the request; "page" and "session" are matched
		// ignoring case, and any other scope stores nothing.
		if (scope == null || "".equals(scope.trim())
				|| "request".equalsIgnoreCase(scope)) {
			if (pageContext.getRequest() == null) {
				return;
			}
			pageContext.getRequest().setAttribute(name, value);
		}
		if ("page".equalsIgnoreCase(scope)) {
			pageContext.setAttribute(name, value);
		}
		if ("session".equalsIgnoreCase(scope)) {
			if (pageContext.getSession() == null) {
				return;
			}
			pageContext.getSession().setAttribute(name, value);
		}
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	/**
	 * Created from the class name set by init, so tagClass must be set before the first call.
	 */
	public Object getTagBean() {
		if(tagBean==null){
			tagBean = tool.createInstance(tagClass);	
		}
		return tagBean;
	}

	public void setTagBean(Object tagBean) {
		this.tagBean = tagBean;
	}

	public GeneratorApi getGenerator() {
		if(generator == null){
			generator = (GeneratorApi)tool.createInstance(generatorClass);
		}
		return generator;
	}

	public void setGenerator(GeneratorApi generator) {
		this.generator = generator;
	}
    
	
	/**
	 * Order matters: the class names must be set before the bean and generator are created, and
	 * the attributes are passed with the bean to tool.copyProperties before the generator receives
	 * the bean.
	 */
	public void init(String tagClass,String generatorClass) {
		this.tagClass = tagClass;
		this.generatorClass = generatorClass;
		tool.copyProperties(this,getTagBean());
		getGenerator().setTagBean(getTagBean());
		getGenerator().setBasePath(this.getBasePath());
	}
    private String tagClass=null;
    private String generatorClass=null;
    private Object tagBean = null;
    private GeneratorApi generator = null;
    private String basePath = null;
    
    
    //HTML属性
	private String id;

	private String name;

	private String bean;

	private String property;
	
	private Object value;
	
	private String style;
	
	private String styleClass;

	private String body;
	
	private String title;
	
    private String append;
    
    public String getPath(){
		ServletRequest serveltRequest = pageContext.getRequest();
		if (serveltRequest == null) {
			return null;
		}
		if (serveltRequest instanceof ServletRequest) {
			HttpServletRequest request = (HttpServletRequest) serveltRequest;			
			return request.getContextPath();
		}
		return null;
    } 
    
	/**
	 * Joins scheme, "://", server name, ":", port, the context path and a trailing "/", and stores
	 * the result in basePath as well as returning it.
	 */
	public String getBasePath(){
		ServletRequest serveltRequest = pageContext.getRequest();
		if (serveltRequest instanceof ServletRequest) {
			HttpServletRequest request = (HttpServletRequest) serveltRequest;			
			String path = request.getContextPath();
			basePath = request.getScheme() + "://"
					+ request.getServerName() + ":" + request.getServerPort()
					+ path + "/";
			
			
		}
		return basePath;
	}


	public void setBasePath(String basePath) {
		this.basePath = basePath;
	}


	/**
	 * @return the title
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title to set
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * @return the styleClass
	 */
	public String getStyleClass() {
		return styleClass;
	}

	/**
	 * @param styleClass
	 *            the styleClass to set
	 */
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}
    
	public Object getParameter(String name) {
		if (name == null || "".equals(name.trim())) {
			return null;
		}
		return getValueFromContext(name);
	}

	/**
	 * Returns the first non-null value in this order: page attribute, request parameter, request
	 * attribute, session attribute, application attribute. A missing request, session or servlet
	 * context stops the search with null.
	 */
	public Object getValueFromContext(String property) {
		if (property == null || "".equals(property.trim())) {
			return null;
		}
		if (pageContext == null) {
			return null;
		}
		Object value = pageContext.getAttribute(property);
		if (value != null) {
			return value;
		}
		if (pageContext.getRequest() == null) {
			return null;
		}
		value = pageContext.getAttribute(property);
		if (value != null) {
			return value;
		}
		// Request parameters are checked before request attributes, so a parameter wins when both
		// use the same name.
		value = pageContext.getRequest().getParameter(property);
		if (value != null) {
			return value;
		}
		value = pageContext.getRequest().getAttribute(property);
		if (value != null) {
			return value;
		}
		if (pageContext.getSession() == null) {
			return null;
		}
		value = pageContext.getSession().getAttribute(property);
		if (value != null) {
			return value;
		}
		if (pageContext.getServletContext() == null) {
			return null;
		}
		value = pageContext.getServletContext().getAttribute(property);
		if (value != null) {
			return value;
		}
		return value;
		

	}
	/**
	 * 缓存reqeust、session、servletContext、page等范围
	 */
	public void cacheParameter(String name, Object value, String scope) {
		RequestHelper helper;
		// Delegates to a new RequestHelper built on the current request and does not touch the
		// cached helper.
		helper = new RequestHelper((HttpServletRequest) pageContext.getRequest());
		helper.setValueToOut(name, value, scope);
	}
    
	
	public String getAppend() {
		return append;
	}

	public void setAppend(String append) {
		this.append = append;
	}

	public String getBean() {
		return bean;
	}

	public void setBean(String bean) {
		this.bean = bean;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public Object getValue() {
		return value;
	}
    
	
	
	/**
	 * Resolves placeholders in each attribute. fillVarParams turns null or blank text into "", so
	 * afterwards an unset attribute holds "" rather than null; value is resolved only when
	 * non-null.
	 */
	public void filtProperyNameVar(){
		
		//处理$[xxx]处理id属性
		String tempVars = this.fillVars(getId());
		this.setId(tempVars);
		
		//处理$[xxx]处理name属性
		tempVars = this.fillVars(getName());
		this.setName(tempVars);
		
		//处理$[xxx]处理property属性
		tempVars = this.fillVars(getProperty());
		this.setProperty(tempVars);
		
		//处理$[xxx]处理fillVars
		if(this.value!=null){
			tempVars = this.fillVars(this.value.toString());
			this.setValue(tempVars);
		}
		//处理$[xxx]处理style
		tempVars = this.fillVars(getStyle());
		this.setStyle(tempVars);
		
		//处理$[xxx]处理styleClass
		tempVars = this.fillVars(getStyleClass());
		this.setStyleClass(tempVars);
		
		//处理$[xxx]处理bean
		tempVars = this.fillVars(getBean());
		this.setBean(tempVars);
		
		//处理$[xxx]处理title
		tempVars = this.fillVars(getTitle());
		this.setTitle(tempVars);
		
		
		//处理$[xxx]处理append
		tempVars = this.fillVars(getAppend());
		this.setAppend(tempVars);

		//处理$[xxx]处理
		tempVars = this.fillVars(getPrivilegeCode());
		this.setPrivilegeCode(tempVars);
	}
	
	
	/**
	 * Each pass replaces the text between the first "$[" and the first "]" with its looked-up
	 * value, or "" when none is found. It stops when either marker is missing or the "]" comes no
	 * later than two characters after the "$[".
	 */
	public String OLD_fillVars(String var){
		if (this.isNull(var)) {
			return "";
		}
		int beginIndex = var.indexOf("$[");
		int endIndex = var.indexOf("]");
		if (beginIndex == -1 || endIndex == -1) {
			return var;
		}

		if ((beginIndex + 2) >= endIndex) {
			return var;
		}
		

		String tempVars = "";
		Object ovalue = null;
		int flagLen = "$[".length();
		String val = null;
		while (true) {
			beginIndex = var.indexOf("$[");
			endIndex = var.indexOf("]");
			if (beginIndex == -1 || endIndex == -1) {
				break;
			}

			if ((beginIndex + flagLen) >= endIndex) {
				break;
			}
			tempVars = var.substring(beginIndex + flagLen, endIndex);

			ovalue = this.getValueByKey(tempVars);
			val = ovalue == null ? "" : ovalue.toString();

			if (var.length() >= endIndex + 1) {
				var = var.substring(0, beginIndex) + val
						+ var.substring(endIndex + 1, var.length());
			} else {
				var = var.substring(0, beginIndex) + val;
			}
			
		}
		return var;
	}
	public static int indexCount = 0;
	public static void main(String[] args) {
		BaseTag tag = new BaseTag();
		System.out.println("value====>"+tag.getValueByKey(" . .. .. "));
	}
	
	/**
	 * Placeholders are resolved first, and only the resulting text is passed to tool.fillLocation.
	 */
	public String fillVars(String var) {
		String newVar = fillVarParams(var);
		newVar = tool.fillLocation(newVar);
		return newVar;
	}
    /**
     * Replaces one placeholder per call and recurses until none is left. Null, blank or "null"
     * input gives "". For example, "a$[x]b" with x resolving to 1 becomes "a1b", and an unknown
     * key is replaced with "".
     */
    public String fillVarParams(String var){
		if (this.isNull(var)) {
			return "";
		}
		String BEGIN = "$[";
		String END = "]";
		// Takes the first "]" after the first "$[" and then the last "$[" before that "]", so the
		// innermost placeholder is resolved first: in "$[k$[n]]" the $[n] is replaced before
		// $[k...].
		int endIndex = var.indexOf(END, var.indexOf(BEGIN));
         if(endIndex==-1){
        	 return var;
         }
         int beginIndex = var.lastIndexOf(BEGIN,endIndex);
         if(beginIndex==-1){
        	 return var;
         }
         int flagLen = "$[".length();
         String tempVars = "";
         Object ovalue = null;
         String val = null;
         tempVars = var.substring(beginIndex + flagLen, endIndex);
 		 ovalue = this.getValueByKey(tempVars);
 		 val = ovalue == null ? "" : ovalue.toString();
 		 // Occurrences of the same placeholder are removed from the looked-up value before it is
 		 // spliced in.
 		 val = val.replace(BEGIN + tempVars + END, "");
 		 var = var.substring(0, beginIndex) + val
					+ var.substring(endIndex + 1, var.length());
 		return this.fillVarParams(var);
    }
    

	/**
	 * 生成开始标签
	 * 
	 */
	public void generateStartTag() {
		// Stores basePath and path in request scope before generating, so later lookups and
		// placeholders can read them.
		cacheParameter("basePath",getBasePath(),"request");
		cacheParameter("path",getPath(),"request");
		if (this.getGenerator() != null) {
			this.getGenerator().generateStartTag();
			String startTag = this.getGenerator().getHtmlBuilder().toString();
			// Clearing the builder makes the generator start empty for the next tag;
			// BaseGenerator.getHtmlBuilder creates a new one on demand.
			this.getGenerator().setHtmlBuilder(null);
			this.print(startTag);
		}
	}
    
	
	
  /**
   * 输出结束标签
   * 
   */
  public void generateEndTag(){
	  if(this.getGenerator()!=null){
		  this.getGenerator().generateEndTag();
		  String endTag = this.getGenerator().getHtmlBuilder().toString();
		  this.getGenerator().setHtmlBuilder(null);
		  this.print(endTag);
	  }
  }
  
  /**
   * 输出内容正文
   */
  public void generateBody(){}
  
  public void setValue(Object value){
		this.value = value;
  }
  
  public String getBody(){
		if(super.getBodyContent()!=null){
				body = super.getBodyContent().getString();		
		}
	  return body;
  }
	
  public void setBody(String body){
		this.body = body;
  }
  //输出
  public void write(String outString){
		try {
			
			// Output is dropped silently when the privilege check fails, and an IOException is
			// only printed.
			if(this.isAuthorized()){
				pageContext.getOut().write(outString);
			}
			
		} catch (IOException e) {
			
			e.printStackTrace();
		}  
  }
  //输出
  public void print(String outString){
		try {
			
			if(this.isAuthorized()){
				pageContext.getOut().print(outString);
			}
			
		} catch (IOException e) {
			
			e.printStackTrace();
		}  
  }
  //输出
  public void println(String outString){
		try {
			if(this.isAuthorized()){
				pageContext.getOut().println(outString);
			}
			
		} catch (IOException e) {
			
			e.printStackTrace();
		}  
  }
  
  
  /**
   * 获取有名称的值
   */
  public Object fetchValue(){
	  // Tries each source in order and returns the first non-null hit: body content, then the
	  // context value named by id, name and property, then the property of the context object
	  // named by bean.
	  Object value = null;
	  if(this.getBody()!=null){
		  return this.getBody();
	  }
	  
	  if(this.getId()!=null){
	      value = this.getValueFromContext(this.getId());
		  if(value!=null){
			  return value;
		  }
	  }
	  
	  
	  if(this.getName()!=null){
	      value = this.getValueFromContext(this.getName());
		  if(value!=null){
			  return value;
		  }
	  }
	  
	  
	  if(this.getProperty()!=null){
		  value = this.getValueFromContext(this.getProperty());
		  if(value!=null){
			  return value;
		  }
	  }

	  //从上下文ServletRequest,Session或ServletContext获取value的值
	  if(this.getBean()!=null){
	      value = this.getValueFromContext(this.getBean());
		  if(value!=null){
			  	if(this.getProperty()!=null){
	    		    //如果找到，则获取$loginAction.userInfo中的userInfo属性
			  		Object tempValue = tool.getBeanPropertyValue(value,this.getProperty());
			  		if(tempValue!=null){
			  			return tempValue;
			  		}
			  	}
		  }
	  }
	  return null;
  }
  
  
  /**
   * A key without a dot is first looked up in the context; if that fails and both bean and
   * property are set, the key itself is read as a property of the bean object.
   */
  public Object getValueByKey(String key) {
	  Object value = null;
	  if(key==null){
		  return null;
	  }
	  if(key.indexOf(".")==-1){
		  value = this.getValueFromContext(key);
		  if(value!=null){
			  return value;
		  }
		  
		  
		  if(this.getBean()!=null){
		      value = this.getValueFromContext(this.getBean());
			  if(value!=null){
				  	if(this.getProperty()!=null){
		    		    //如果找到，则获取$loginAction.userInfo中的userInfo属性
				  		Object tempValue = tool.getBeanPropertyValue(value,key);
				  		if(tempValue!=null){
				  			return tempValue;
				  		}
				  	}
			  }
		  }
		  
		  
	  }else{
		  // A dotted key such as "loginAction.userInfo.name" looks up loginAction in the context,
		  // then reads userInfo and then name as bean properties, and returns null as soon as any
		  // step gives null.
		  String names[] = key.split("\\.");
		if (names.length > 0 && !this.isNull(names[0])) {
			value = this.getValueFromContext(names[0]);
			if (value == null) {
				return null;
			}
		}
	      
		for (int i = 0; i < names.length; i++) {
			if((names.length<=1)){
				break;
			}
			
			if ((i + 1) < names.length) {
				// Blank segments are skipped, so the chain continues with the value read so far.
				if (!this.isNull(names[i + 1])) {
					value = tool.getBeanPropertyValue(value, names[i + 1]);

					if (value == null) {
						return null;
					}
					if ((i + 1) == names.length - 1) {
						return value;
					}
				}
			}
		}	  
	  }
	  return null;
  }
  
  
  /**
   * Treats null, whitespace-only text and the literal text "null" as empty.
   */
  public boolean isNull(String value){
	  if(value==null || "".equals(value.trim()) || "null".equals(value.trim())){
		  return true;
	  }
	  return false;
  }
  
  public String getBeanPropertyValue(Object bean,String propery){
	  if(!("".equals(propery))){
		  Object ovalue = tool.getBeanPropertyValue(bean, propery);
		  // When the property reads as null, the property name itself is returned as the text.
		  ovalue = ovalue==null?propery:ovalue;
		  return ovalue.toString();
	  } 
	  return "";
  }
  
  /**
   * Empties the list and, recursively, every list nested in it.
   */
  public void clear(List bufferList){
	  Object temp = null;
	  if(bufferList==null){
		  return;
	  }	
	  int size = bufferList.size();
	  // i never grows: each pass removes the current first element, and size counts down to zero.
	  for (int i = 0; i < size; ) {
		temp = bufferList.remove(i);
		size--;
		if(temp instanceof String){
			temp = null;
		}else if(temp instanceof List){
			clear((List)temp);
		}
	  }
	  bufferList.clear();
	  bufferList = null;
  }
  /**
   * Prints string elements in order, descending into nested lists depth-first; elements of other
   * types are skipped. Each print still goes through the privilege check.
   */
  public void showList(List bufferList){
	  Object temp = null;
	  if(bufferList==null){
		  return;
	  }
	  int size = bufferList.size();
	  for (int i = 0; i < size; i++) {
		 temp = bufferList.get(i);
		 if(temp instanceof String){
			 this.print((String)temp);
		 }else if(temp instanceof List){
			 this.showList((List)temp);
		 }
	  }
  }
  
  /**
   * 去掉
   */
  public void removeFromContext(String property) {
		// Removes the name from page, request, session and application scope, skipping any scope
		// that is not available.
		if (property == null || "".equals(property.trim())) {
			return;
		}
		if (this.pageContext == null) {
			return;
		}
		this.pageContext.removeAttribute(property);
		if (pageContext.getRequest() != null) {
			pageContext.getRequest().removeAttribute(property);
		}
		
		if (pageContext.getSession() != null) {
			pageContext.getSession().removeAttribute(property);
		}
		if (pageContext.getServletContext() != null) {
			pageContext.getServletContext().removeAttribute(property);
		}
  }
  
  String apppenRadmonProp="";
  String apppenRadmonType="";
  String apppenRadmonLen="";

private String privilegeCode;

/**
 * @return the privilegeCode
 */
public String getPrivilegeCode() {
	return privilegeCode;
}

/**
 * @param privilegeCode the privilegeCode to set
 */
public void setPrivilegeCode(String privilegeCode) {
	this.privilegeCode = privilegeCode;
}

/**
 * 判断是否具有权限
 */
public boolean isAuthorized() {
	// A tag without a privilege code is always allowed. A set code is denied when there is no
	// request, no session or no privilege list in the session.
	String privilegeCode = this.getPrivilegeCode();
	if (this.isNull(privilegeCode)) {
		return true;
	}
	if (this.getRequest() == null) {
		System.out
				.println("BaseTag:List<PrivilegeBean> isAuthorized(String privilegeCode):this.getRequest()==null");
		return false;
	}

	if (this.getRequest().getSession() == null) {
		System.out
				.println("BaseTag:List<PrivilegeBean> isAuthorized(String privilegeCode):this.getRequest().getSession()==null");
		return false;
	}

	List<PrivilegeBean> list = (List<PrivilegeBean>) this.getRequest()
			.getSession().getAttribute(SYSTEM_PRIVILEGE_LIST);

	if (list == null) {
		System.out
				.println("BaseTag:List<PrivilegeBean> isAuthorized(String privilegeCode):list==null");
		return false;
	}

	PrivilegeBean privilegeBean = null;
	String tempCode = null;
	int size = list.size();
	for (int i = 0; i < size; i++) {
		privilegeBean = list.get(i);
		tempCode = privilegeBean.getPrivCode();
		tempCode = tempCode == null ? "" : tempCode;
		// For example, with code "edit", a privilege coded "edit" or "user.edit" matches, while
		// "useredit" does not.
		if (tempCode.endsWith(".".concat(privilegeCode))
				|| tempCode.equals(privilegeCode)) {
			return true;
		}
	}
	return false;
}

}
