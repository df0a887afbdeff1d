package com.solririx.taglibs.webcomps.simpleupload;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

import tools.tool;

public class SimpleUpload {
	/**
	 * 文件上传
	 */
	HttpServletRequest request ;
	HttpServletResponse response ;
	private static final long serialVersionUID = -6900240746560989639L;

	public SimpleUpload(HttpServletRequest request,HttpServletResponse response){
		setRequest(request);
		setResponse(response);
	}
	
	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}
	
	protected void writeReturn(String data){
		if(getResponse()!=null && data != null){
			try {
				getResponse().setContentType("text/html;charset=utf-8");
				PrintWriter out = getResponse().getWriter();
				out.print(data);
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return ;
		}
		return ;
	}
	
	public static boolean isWithin(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
		return targetPath.equals(basePath) || targetPath.startsWith(prefix);
	}
	
	private static boolean isServerPage(String name) {
		String lower = name.toLowerCase();
		while(lower.endsWith(".") || lower.endsWith(" ")){
			lower = lower.substring(0, lower.length()-1);
		}
		String[] extensions = {".jsp", ".jspx"};
		for(String ext : extensions){
			if(lower.endsWith(ext)){
				return true;
			}
		}
		return false;
	}
	
	private static String escapeValue(String value) {
		if(value == null){
			return null;
		}
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < value.length(); i++){
			char c = value.charAt(i);
			switch(c){
				case '\\': sb.append("\\\\"); break;
				case '"': sb.append("\\\""); break;
				case '\'': sb.append("\\u0027"); break;
				case '<': sb.append("\\u003c"); break;
				case '>': sb.append("\\u003e"); break;
				case '&': sb.append("\\u0026"); break;
				case '\n': sb.append("\\n"); break;
				case '\r': sb.append("\\r"); break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	@SuppressWarnings({ "unused", "deprecation" })
	public void upload() {
		HttpServletRequest request = getRequest();
		if(request == null){
			writeReturn("data={message:\""+ tool.getLocal("taglib.webcom.simpleupload.nofile") +"\",successFlag:\"1\",viewPath:\"\",diskPath:\"\",fileName:\"\"};");
			return ;
		}
		try {
			String uploadSubDir = request.getParameter("uploadSubDir");
			uploadSubDir = (uploadSubDir==null || "".equals(uploadSubDir.trim())||"null".equalsIgnoreCase(uploadSubDir.trim()))?"":"/"+uploadSubDir;
			
			String fileReName = request.getParameter("fileReName");
			fileReName = (fileReName==null || "".equals(fileReName.trim())||"null".equalsIgnoreCase(fileReName.trim()))?"":fileReName.trim();
			
			String uploadRootPath = request.getSession().getServletContext().getRealPath("/")+ "/simpleupload/";
			String diskRootPath = uploadRootPath+uploadSubDir;
			
		
			diskRootPath = diskRootPath.replaceAll("\\\\", "/");
			if(!isWithin(new File(uploadRootPath), new File(diskRootPath))){
				throw new IOException("Upload directory outside of upload root: " + uploadSubDir);
			}
			
			request.getContextPath();
			String accessRootPath = "simpleupload" +uploadSubDir;
			accessRootPath = accessRootPath.replaceAll("\\\\", "/");
			accessRootPath = accessRootPath.replaceAll("\\/\\/", "/");
			

			DiskFileItemFactory factory = new DiskFileItemFactory() ; 
			factory.setSizeThreshold(DiskFileItemFactory.DEFAULT_SIZE_THRESHOLD); 
			File file = new File(diskRootPath);
			if(!file.exists()){
				file.mkdirs();
			}
			factory.setRepository(file);
			// Create a new file upload handler 
			ServletFileUpload upload = new ServletFileUpload(factory);
			upload.setFileSizeMax(100024000000000000L);
			upload.setSizeMax(1000240000000000000L); 
			upload.setHeaderEncoding("UTF-8"); 
			
			List items = upload.parseRequest (request) ; 
			FileItem item = null;
			String diskPath = null;
			String fileName= null;
			String viewPath = null ;
			items.size();
			String reName = "";
			for( int i=0; i < items.size(); i++ ) {
				
				item = (FileItem)items.get(i); 
				if(!item.isFormField()) { 
					if(item.getName().length() > 0) 
					{ 
						fileName = item.getName();
						fileName = fileName.replaceAll("\\\\", "/");
						if(fileName.indexOf("/")!=-1){
							fileName = fileName.substring(fileName.lastIndexOf("/")+1,fileName.length());
						}
						reName = fileName ;
						if(!"".equals(fileReName)){
							if(fileName.lastIndexOf(".")==-1){
								reName = fileName + "("+tool.getLocal("taglib.webcom.simpleupload.rename")+"："+fileReName+")";
								fileName = fileReName;
							}else{
								fileName = fileReName + fileName.substring(fileName.lastIndexOf("."),fileName.length());
								reName = reName +"("+tool.getLocal("taglib.webcom.simpleupload.rename")+"："+fileName+")";
							}
							
						}
						diskPath = diskRootPath +"/"+ fileName;
						viewPath = accessRootPath +"/"+ fileName ;
						File target = new File(diskPath);
						if(!isWithin(file, target) || target.getCanonicalPath().equals(file.getCanonicalPath())){
							throw new IOException("Upload file outside of upload directory: " + fileName);
						}
						if(isServerPage(target.getCanonicalFile().getName())){
							throw new IOException("Upload file type not allowed: " + fileName);
						}
						item.write(target);
					} 
				}
			}
			writeReturn("data={message:\""+ tool.getLocal("taglib.webcom.simpleupload.success") +"\",successFlag:\"1\",viewPath:\""+escapeValue(viewPath)+"\",diskPath:\""+escapeValue(diskPath)+"\",fileName:\""+escapeValue(reName)+"\"};");
			return ;
		}catch(Exception e){
			e.printStackTrace();
			writeReturn("data={message:\""+ tool.getLocal("taglib.webcom.simpleupload.fail") +"\",successFlag:\"0\",viewPath:\"\",diskPath:\"\",fileName:\"\"};");
			return ;
		}
	}
}
