/*
 * Declares file storage operations that carry the servlet request as a property, with saveFile
 * reporting success as a boolean.
 */
package com.solririx.taglibs.webcomps.upload;

import javax.servlet.http.HttpServletRequest;

public interface FileStoreApi {
	public void setFileRequest(HttpServletRequest request);
	public HttpServletRequest getFileRequest();
	public boolean saveFile();
	public void fetchFile();
	public void removeFile();
}
