/*
 * A JSP tag nested in an UploadTag that collects file ids and display settings into an
 * UploadLoaderBean and attaches it to that parent. doStartTag finds the parent and resolves the
 * loaderFile path into fileIdList through getFileIds. It then copies the tag's state into a new
 * bean. getFileIds looks up the first dotted segment in the context and reads each later segment
 * as a bean property of every object gathered so far. getNestValue flattens arrays, lists and maps
 * between steps, and changeValue turns the final values into string ids. doEndTag replaces
 * fileIdList, so the next use of the same instance starts empty.
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.base.BaseTag;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import tools.tool;

public class UploadLoaderTag extends BaseTag {
	private String loaderFile;    //用于加载已上传文件代码（返回JSP的表单项中的name名）
	private String loaderView;    //显示模式，值为list,grid，默认为list
	private String isDelete;   //是否可删除,false不可以,true可以,默认为true
	private String isDownload;   //是否可下载,false不可以,true可以,默认为true
	private String isView;   //是否可浏览,false不可以,true可以,默认为true
	private String showName;//显示文件名,false不可以,true可以,默认为true
	private String showFormat;//显示文件名后缀,false不可以,true可以,默认为true
	private String showSize;//显示文件大小,false不可以,true可以,默认为true
	private String showOperation;//是否显示操作列,false不可以,true可以,默认为true
	private String elementWidth;//图形模式的单个元素的显示宽度，默认为"auto".（参数既可以为"auto",也可以为100等数值）
	private String elementHeight;//图形模式的单个元素的显示高度，默认为"auto".（参数既可以为"auto",也可以为100等数值）
	
	public UploadLoaderTag() {
		super();
	}

	@Override
	public int doStartTag() throws JspException {
		filtProperyNameVar();
		
        //取父标签
		Tag pTag = this.getParent();
		UploadTag parentTag = null;
		// The direct parent is checked first. Otherwise findAncestorWithClass searches higher up,
		// so the tag still works when other tags sit in between.
		if (pTag != null && pTag instanceof UploadTag) {
			parentTag = (UploadTag) pTag;
		}else{
			//稍复杂的情况
			pTag=this.findAncestorWithClass(this.getParent(), UploadTag.class);
			if (pTag != null) {
				parentTag = (UploadTag) pTag;
			}
		}
		// With no UploadTag ancestor, the tag does nothing and the page continues.
		if (parentTag == null) {
			return EVAL_PAGE;
		}

		
		// This fills fileIdList before the tag's state is copied into the bean.
		getFileIds();
		
		UploadLoaderBean uploadLoaderBean = new UploadLoaderBean();
		tool.copyProperties(this, uploadLoaderBean);
		// Width and height are set from the tag's raw values, which may be null. The bean's
		// getters then turn an empty value into the quoted "auto".
		uploadLoaderBean.setElementWidth(getElementWidth());
		uploadLoaderBean.setElementHeight(getElementHeight());
		System.out.println("getElementWidth="+getElementWidth()+",getElementHeight="+getElementHeight());
		parentTag.setUploadLoaderBean(uploadLoaderBean);
		return EVAL_PAGE;
	}

	@Override
	public int doEndTag() throws JspException {
		// getFileIds only appends. A fresh list here keeps ids from one use of a reused tag
		// instance out of the next.
		fileIdList=null;
		fileIdList=new ArrayList<String>();
		return EVAL_PAGE;
	}

	public String getLoaderFile() {
		return loaderFile;
	}

	public void setLoaderFile(String loaderFile) {
		this.loaderFile = loaderFile;
	}

	public String getLoaderView() {
		return loaderView;
	}

	public void setLoaderView(String loaderView) {
		this.loaderView = loaderView;
	}

	public String getIsDelete() {
		return isDelete;
	}

	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	public String getIsDownload() {
		return isDownload;
	}

	public void setIsDownload(String isDownload) {
		this.isDownload = isDownload;
	}

	public String getIsView() {
		return isView;
	}

	public void setIsView(String isView) {
		this.isView = isView;
	}

	public String getShowName() {
		return showName;
	}

	public void setShowName(String showName) {
		this.showName = showName;
	}

	public String getShowFormat() {
		return showFormat;
	}

	public void setShowFormat(String showFormat) {
		this.showFormat = showFormat;
	}

	public String getShowSize() {
		return showSize;
	}

	public void setShowSize(String showSize) {
		this.showSize = showSize;
	}

	public String getShowOperation() {
		return showOperation;
	}

	public void setShowOperation(String showOperation) {
		this.showOperation = showOperation;
	}

	public String getElementWidth() {
		return elementWidth;
	}

	public void setElementWidth(String elementWidth) {
		this.elementWidth = elementWidth;
	}

	public String getElementHeight() {
		return elementHeight;
	}

	public void setElementHeight(String elementHeight) {
		this.elementHeight = elementHeight;
	}
	
	/**
	 * This list accumulates across getFileIds calls until doEndTag replaces it.
	 */
	private List<String> fileIdList=new ArrayList<String>();
	
	public void setFileIdList(List<String> fileIdList){
		this.fileIdList=fileIdList;
	}
	
	public List<String> getFileIdList(){
		return fileIdList;
	}
	
	/**
	 * Example: "filelist.fileId" where filelist resolves to a List of five beans. Segment 0 puts
	 * the five beans into targetList. The last segment reads fileId from each, giving ids "0" to
	 * "4" in list order.
	 */
	public void getFileIds(){
		String loaderFile=getLoaderFile();
		
		// An empty path adds nothing.
		if(isNull(loaderFile)){
			return;
		}
		
		Object value=null;		
		//如果没有点"."
		if(loaderFile.indexOf(".")==-1){
			value=getValueFromContext(loaderFile);
			changeValue(value);
			
			return;
		}else{//如果有点"."
			String[] names=loaderFile.split("\\.");
			List targetList=new ArrayList();
			List tempTargetList=new ArrayList();
			Object nestValue=null;
			// split drops trailing empty strings, so "filelist." gives one name. The length check
			// then skips the loop and nothing is added.
			for(int i=0;i<names.length&&names.length>1;i++){
				String curName=names[i];
				
				if(i==0){
					value=getValueFromContext(curName);				
					// A missing root value ends the search with no ids. Because the loop needs at
					// least two names, segment 0 is never also the last one.
					if(value==null){
						return;
					}
					
					//放入集合集中，方便下次循环遍历
					getNestValue(value,targetList);
				}
				
				// On the last segment, every gathered object's property is read. Null results are
				// skipped and the rest become ids.
				if(i==names.length-1){
					
					int size=targetList.size();
					for(int j=0;j<size;j++){
						nestValue=targetList.get(j);
						value=tool.getBeanPropertyValue(nestValue, curName);
						
						if(value!=null){
							changeValue(value);
						}
					}
					
					return ;
				}
				
				// A middle segment replaces targetList with the flattened property values of all
				// current objects, so each level fans out. An empty result makes every later
				// segment produce nothing.
				if(i!=0){
					
					tempTargetList=new ArrayList<Object>();
					int size=targetList.size();
					for(int j=0;j<size;j++){
						nestValue=targetList.get(j);
						value=tool.getBeanPropertyValue(nestValue, curName);					
						if(value!=null){						
							getNestValue(value,tempTargetList);						
						}
					}
					
					targetList=new ArrayList();
					targetList.addAll(tempTargetList);
					tempTargetList=null;
				}
				
			}
		}
	}
	
	/**
	 * Flattens one level and drops null elements. A Map contributes its values, not its keys, in
	 * keySet order. Any other value, a String included, is added as a single object.
	 */
	private void getNestValue(Object value,List targetList){
		if(value instanceof Object[]){
			Object[] temp=(Object[])value;
			for(int i=0;i<temp.length;i++){
				if(temp[i]!=null){
					targetList.add(temp[i]);
				}
			}
			
		}else if(value instanceof List){
			List list=(List)value;
			int size=list.size();
			for(int i=0;i<size;i++){
				if(list.get(i)!=null){					
					targetList.add(list.get(i));					
				}
			}
			
		}else if(value instanceof Map){
			Map map=(Map)value;
			Set set=map.keySet();
			Iterator it=set.iterator();
			while(it.hasNext()){
				value=map.get(it.next());
				if(value!=null){
					targetList.add(value);					
				}
			}
		}else{
			targetList.add(value);
			
		}
	}
	
	/**
	 * Only String, Object[], List and Map are recognized. Elements are converted with toString,
	 * null elements are skipped, and a value of any other type, such as an Integer, adds nothing.
	 */
	private void changeValue(Object value){
		
		if(value!=null){
			if(value instanceof String){
				fileIdList.add(value.toString());
				
			}else if(value instanceof Object[]){
				Object[] temp=(Object[])value;
				for(int i=0;i<temp.length;i++){
					if(temp[i]!=null){
						fileIdList.add(temp[i].toString());
					}
				}
				
			}else if(value instanceof List){
				List list=(List)value;
				int size=list.size();
				for(int i=0;i<size;i++){
					if(list.get(i)!=null){					
						fileIdList.add(list.get(i).toString());					
					}
				}
				
			}else if(value instanceof Map){
				Map map=(Map)value;
				Set set=map.keySet();
				Iterator it=set.iterator();
				while(it.hasNext()){
					value=map.get(it.next());
					if(value!=null){
						fileIdList.add(value.toString());					
					}
				}
			}
		}		
	}
	
	/**
	 * This is sample data for main: five FileBean objects with ids "0" to "4".
	 */
	static List files=new ArrayList();
	public static void main(String[] args) {
		FileBean b1=new FileBean();
		for(int i=0;i<5;i++){
			b1=new FileBean();
			b1.setFileId((i+""));
			files.add(b1);
		}
		
		
		UploadLoaderTag tag =new UploadLoaderTag();
		tag.setLoaderFile("filelist.list.list.list.fileId");
		tag.setLoaderFile("filelist.list.list.fileId");
		
		
		// Each setLoaderFile call replaces the one before it, so only "filelist.fileId" is
		// resolved.
		tag.setLoaderFile("filelist.fileId"); 
		tag.getFileIds();
		List<String> fileIds=tag.getFileIdList();
		int size=fileIds.size();
		for(int i=0;i<size;i++){
			System.out.println("["+i+"]=" +fileIds.get(i).toString());
		}
	}
}
