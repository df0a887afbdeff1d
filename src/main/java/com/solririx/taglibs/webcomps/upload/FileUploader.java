/*
 * Handles one HTTP request for an upload widget: it stores multipart uploads on disk, keeps a
 * per-uploader list of files as six parallel string arrays in a request-helper scope, and answers
 * list, remove, load, save, clean, view and download operations. doBusiness reads the "operation"
 * value and picks one handler, and any unmatched operation falls through to upload. The parallel
 * arrays live under attribute names that the request itself supplies through
 * getUploadReferenceBean. Persistent storage goes through a FileStoreApi instance created by class
 * name. The instance passes values to that store by writing "__"-prefixed keys into the cache
 * scope before calling it, and reads results back from the session attribute "fileBeanList".
 */
package com.solririx.taglibs.webcomps.upload;

import com.solririx.taglibs.webcomps.simpleupload.SimpleUpload;
import com.solririx.utils.RequestHelper;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.imageio.ImageIO;
import javax.imageio.ImageReadParam;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.fileupload.FileItem;
import org.apache.commons.fileupload.FileUploadException;
import org.apache.commons.fileupload.disk.DiskFileItemFactory;
import org.apache.commons.fileupload.servlet.ServletFileUpload;

import tools.tool;

public class FileUploader {
	/**
	 * Set by the constructor or setRequest, and read by nearly every handler without a null check,
	 * apart from doBusiness and upload.
	 */
	private HttpServletRequest request;
	/**
	 * Wraps the request and is rebuilt by setRequest, so scope lookups always follow the current
	 * request.
	 */
	private RequestHelper helper;
	private HttpServletResponse response;
	/**
	 * Caches the "uploader" value; a blank or "null" value counts as unset and is looked up again
	 * on the next call.
	 */
	private String uploader;

	/**
	 * Reads "uploader" from any scope on first use. Several handlers return "[]" or do nothing
	 * when this is blank.
	 */
	public String getUploader() {
		if (isNull(uploader)) {
			uploader = (String) getHelper().getValueFromAllScopes("uploader");
		}
		return uploader;
	}

	public void setUploader(String uploader) {
		this.uploader = uploader;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	public RequestHelper getHelper() {
		return helper;
	}

	public void setHelper(RequestHelper helper) {
		this.helper = helper;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	/**
	 * Replacing the request also replaces the helper, so the two never point at different
	 * requests.
	 */
	public void setRequest(HttpServletRequest request) {
		this.request = request;
		setHelper(new RequestHelper(request));
	}

	public FileUploader(HttpServletRequest request,
			HttpServletResponse response) {
		setRequest(request);
		setHelper(new RequestHelper(request));
		setResponse(response);
	}

	/**
	 * Dispatches on the trimmed, case-insensitive "operation" value. Every named operation also
	 * needs a non-null response; without one, even "list" falls through to upload.
	 */
	public void doBusiness() {
		HttpServletRequest request = this.getRequest();
		if (request == null) {
			return;
		}
		String operation = (String) this.getHelper().getValueFromAllScopes("operation");
		// A missing operation becomes "", which matches no branch and so leads to upload.
		operation = (operation == null) ? "" : operation.trim();
		System.out.println("---------------------> uploader="+ this.getUploader() + " operation=" + operation);
		
		if ("viewImage".equalsIgnoreCase(operation) && (this.getResponse() != null)) {
			this.viewFile(true);
		} else if ( ("view".equalsIgnoreCase(operation) || "download".equalsIgnoreCase(operation)) && (this.getResponse() != null)) {
			this.viewFile(false);
		} else if ("load".equalsIgnoreCase(operation)
				&& (this.getResponse() != null)) {
			this.loadFile();
		} else if ("save".equalsIgnoreCase(operation)
				&& (this.getResponse() != null)) {
			this.saveFile();
		} else if ("clean".equalsIgnoreCase(operation)
				&& (this.getResponse() != null)) {
			this.cleanCacheInfo();
		} else if ("list".equalsIgnoreCase(operation) && (this.getResponse() != null)) {
			String content = this.getCacheInfo();
			this.out(content);
		} else if ("remove".equalsIgnoreCase(operation)&& (this.getResponse() != null)) {
			String content = this.removeFile();
			this.out(content);
		} else {
			this.upload();
		}
	}

	/**
	 * Fetches stored files by the "loadFileId" request values and replaces the cached list with
	 * them. It then writes that list to the response as a script array.
	 */
	private void loadFile() {
		FileStoreApi helpFileStore = this.getFileStoreApiInstance();
		if (helpFileStore == null) {
			return;
		}
		String[] fileIdArrays = this.getRequest().getParameterValues("loadFileId");
		if (fileIdArrays == null || fileIdArrays.length == 0) {
			return;
		}
		// Uses the reference bean's cacheScope when it is set; otherwise it keeps "session".
		String scope = "session";
		UploadReferenceBean referenceBean = this.getUploadReferenceBean();
		if (referenceBean != null) {
			scope = referenceBean.getCacheScope();
			scope = (isNull(scope)) ? "session" : scope;
		}
		// The store reads the ids to fetch from "__fileId", so this must be written before
		// fetchFile runs.
		this.getHelper().setValueToOut("__fileId", fileIdArrays, scope);
		helpFileStore.setFileRequest(this.getRequest());
		helpFileStore.fetchFile();
		// fetchFile is expected to leave its result in this session attribute; a null value ends
		// the call with no output.
		List<FileBeanApi> fileBeanList = (List) this.getRequest().getSession().getAttribute("fileBeanList");
		// The cache is cleared first because cacheFileInfo appends to existing arrays; without it,
		// loaded files would pile on top of the old list.
		this.cleanCacheInfo();
		if (fileBeanList == null) {
			return;
		}
		this.cacheFileInfo(fileBeanList);
		String content = this.getCacheInfo();
		// Removed after use, so a later view or load does not pick up a stale list.
		this.getRequest().getSession().removeAttribute("fileBeanList");
		this.out(content);
	}

	/**
	 * Hands the cached file arrays to the store under the "__" keys, clears the widget's own keys,
	 * then asks the store to persist the files.
	 */
	private void saveFile() {
		FileStoreApi helpFileStore = this.getFileStoreApiInstance();
		if (helpFileStore == null) {
			return;
		}
		UploadReferenceBean referenceBean = this.getUploadReferenceBean();
		// Each array is looked up under an attribute name that came from a request parameter, so
		// the names must match the ones used when the list was cached.
		String[] fileIdArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileId());
		String[] fileNameArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileName());
		String[] fileFormatArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileFormat());
		String[] fileSizeArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileSize());
		String[] diskPathArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getDiskPath());

		if (fileIdArray == null) {
			return;
		}
		String scope = referenceBean.getCacheScope();
		scope = (isNull(scope)) ? "session" : scope;
		// createTime is cleared below but not copied to a "__" key, so the store receives five
		// arrays.
		this.getHelper().setValueToOut("__fileId", fileIdArray, scope);
		this.getHelper().setValueToOut("__fileName", fileNameArray, scope);
		this.getHelper().setValueToOut("__fileFormat", fileFormatArray, scope);
		this.getHelper().setValueToOut("__fileSize", fileSizeArray, scope);
		this.getHelper().setValueToOut("__diskPath", diskPathArray, scope);
		this.getHelper().setValueToOut(referenceBean.getFileId(), null, scope);
		this.getHelper().setValueToOut(referenceBean.getFileName(), null, scope);
		this.getHelper().setValueToOut(referenceBean.getFileFormat(), null, scope);
		this.getHelper().setValueToOut(referenceBean.getFileSize(), null, scope);
		this.getHelper().setValueToOut(referenceBean.getDiskPath(), null, scope);
		this.getHelper().setValueToOut(referenceBean.getCreateTime(), null, scope);
		// The store reads the "__" values from this request, so they must be set before saveFile.
		helpFileStore.setFileRequest(this.getRequest());
		helpFileStore.saveFile();
	}

	/**
	 * Resolves the store class name from any scope first, then from the "fileStroeImplClass"
	 * property, and instantiates it through tool.createInstance. It returns null if no name is
	 * found or the object is not a FileStoreApi.
	 */
	private FileStoreApi getFileStoreApiInstance() {
		String fileStroeImplClass = (String) this.helper.getValueFromAllScopes("fileStroeImplClass");
		System.out.println("\n\n\n\n\n Tag fileStroeImplClass=========>>>>>>" + fileStroeImplClass);
		if (isNull(fileStroeImplClass)) {
			System.out.println("Tag saveFileStore:fileStroeImplClass==null,using default.");
			// Fallback used only when no scope holds a non-blank class name.
			fileStroeImplClass = tool.getProperty("fileStroeImplClass");
			if (isNull(fileStroeImplClass)) {
				System.out.println("Tag saveFileStore:fileStroeImplClass==null,return");
				return null;
			}
		}
		Object obj = tool.createInstance(fileStroeImplClass);
		FileStoreApi helpFileStore = null;
		if (obj != null && obj instanceof FileStoreApi) {
			return (FileStoreApi) obj;
		}
		if (helpFileStore == null) {
			return null;
		}
		return null;
	}

	/**
	 * Removes one cached entry, matched by "removeFileIdValue", deletes its file from disk and
	 * returns the remaining entries as a script array. It returns "[]" when the uploader is blank,
	 * nothing is cached, or no id matches.
	 */
	private String removeFile() {
		String uploader = this.getUploader();
		if (isNull(uploader)) {
			return "[]";
		}
		// A missing id becomes "", which matches only an entry whose id is exactly "".
		String removeFileIdValue = (String) this.helper.getValueFromAllScopes("removeFileIdValue");
		removeFileIdValue = (removeFileIdValue == null) ? "" : removeFileIdValue;
		UploadReferenceBean referenceBean = this.getUploadReferenceBean();
		String scope = referenceBean.getCacheScope();
		scope = (isNull(scope)) ? "session" : scope;
		
		String[] fileIdArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileId());
		String[] fileNameArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileName());
		String[] fileFormatArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileFormat());
		String[] fileSizeArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileSize());
		String[] diskPathArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getDiskPath());
		String[] createTimeArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getCreateTime());

		if (fileIdArray == null) {
			return "[]";
		}
		
		// Only the first matching position is taken; the store is told to remove that id through
		// "__fileId" before the loop stops.
		int index = -1;
		for (int i = 0 ; i < fileIdArray.length ; i++) {
			if (removeFileIdValue.equals(fileIdArray[i])) {
				index = i;
				FileStoreApi helpFileStore = this.getFileStoreApiInstance();
				if (helpFileStore != null) {
					this.getHelper().setValueToOut("__fileId", new String[]{removeFileIdValue}, scope);
					helpFileStore.setFileRequest(this.getRequest());
					helpFileStore.removeFile();
				}
				break;
			}
		}
		
		// No match means no arrays change and nothing is deleted.
		if (index == -1) {
			return "[]";
		}

		//del file
		int newSize = fileIdArray.length -1;
		// Each new array is one slot shorter. For example, three cached entries with index 1
		// removed give arrays of length 2 built from old positions 0 and 2.
		String[] fileIdArrayNew = new String[newSize];
		String[] fileNameArrayNew = new String[newSize];
		String[] fileFormatArrayNew = new String[newSize];
		String[] fileSizeArrayNew = new String[newSize];
		String[] diskPathArrayNew = new String[newSize];
		String[] createTimeArrayNew = new String[newSize];
		StringBuffer dataBuffer = new StringBuffer();
		dataBuffer.append("[");
		
		String deleteFilePath = "";
		// The local file is deleted by its cached disk path, whether or not a store was found.
		deleteFilePath = diskPathArray[index];
		File file = new File(deleteFilePath);
		if (file.exists()) {
			file.delete();
		}
		
		int j = 0;
		// j counts written slots and k walks the old arrays, skipping index. Both bounds stop the
		// loop once newSize slots are filled.
		for (int k = 0 ; k < fileIdArray.length && j < newSize; k++) {
			if (k == index) {
				continue;
			}
			fileIdArrayNew[j] = fileIdArray[k];
			fileNameArrayNew[j] = fileNameArray[k];
			fileFormatArrayNew[j] = fileFormatArray[k];
			fileSizeArrayNew[j] = fileSizeArray[k];
			diskPathArrayNew[j] = diskPathArray[k];
			createTimeArrayNew[j] = createTimeArray[k];
		
			StringBuffer rowBuffer = new StringBuffer();
			rowBuffer.append("\n{");
			rowBuffer.append("fileId:\"").append(fileIdArray[k]).append("\",");
			rowBuffer.append("fileName:\"").append(UploadGenerator.escapeJs(fileNameArray[k])).append("\",");
			rowBuffer.append("fileFormat:\"").append(UploadGenerator.escapeJs(fileFormatArray[k])).append("\",");
			rowBuffer.append("fileSize:\"").append(fileSizeArray[k]).append("\",");
			rowBuffer.append("diskPath:\"").append(UploadGenerator.escapeJs(diskPathArray[k])).append("\",");
			rowBuffer.append("createTime:\"").append(createTimeArray[k]).append("\"}");
			// Adds a comma after every row except the last one written. With three entries and
			// index 1, row k=0 (j=0) gets a comma and row k=2 (j=1) does not, since j < 1 fails.
			if (k < (fileIdArray.length -1) && j < (newSize -1)) {
				rowBuffer.append(",");
			}
			dataBuffer.append(rowBuffer.toString());
			j ++;
		}
		dataBuffer.append("]");
		// The shortened arrays replace the old ones under the same attribute names and scope, so
		// later list calls see the entry gone.
		this.getHelper().setValueToOut(referenceBean.getFileId(), fileIdArrayNew, scope);
		this.getHelper().setValueToOut(referenceBean.getFileName(), fileNameArrayNew, scope);
		this.getHelper().setValueToOut(referenceBean.getFileFormat(), fileFormatArrayNew, scope);
		this.getHelper().setValueToOut(referenceBean.getFileSize(), fileSizeArrayNew, scope);
		this.getHelper().setValueToOut(referenceBean.getDiskPath(), diskPathArrayNew, scope);
		this.getHelper().setValueToOut(referenceBean.getCreateTime(), createTimeArrayNew, scope);
		return dataBuffer.toString();
	}
	
	/**
	 * Nulls the six cached arrays and the five "__" keys in the cache scope, which empties the
	 * list for this uploader.
	 */
	private void cleanCacheInfo() {
		String uploader = this.getUploader();
		if (isNull(uploader)) {
			return;
		}

		UploadReferenceBean referenceBean = this.getUploadReferenceBean();
		String scope = referenceBean == null ? "session" : referenceBean.getCacheScope();
		scope = (isNull(scope)) ? "session" : scope;
		this.getHelper().setValueToOut(referenceBean.getFileId(), null, scope);
		this.getHelper().setValueToOut(referenceBean.getFileName(), null, scope);
		this.getHelper().setValueToOut(referenceBean.getFileFormat(), null, scope);
		this.getHelper().setValueToOut(referenceBean.getFileSize(), null, scope);
		this.getHelper().setValueToOut(referenceBean.getDiskPath(), null, scope);
		this.getHelper().setValueToOut(referenceBean.getCreateTime(), null, scope);
		this.getHelper().setValueToOut("__fileId", null, scope);
		this.getHelper().setValueToOut("__fileName", null, scope);
		this.getHelper().setValueToOut("__fileFormat", null, scope);
		this.getHelper().setValueToOut("__fileSize", null, scope);
		this.getHelper().setValueToOut("__diskPath", null, scope);
	}

	/**
	 * Serialises the cached arrays into a script array literal with unquoted keys, one object per
	 * entry, read by position i from each array.
	 */
	private String getCacheInfo() {		
		String uploader = this.getUploader();
		if (isNull(uploader)) {
			System.out.println("[getCacheInfo]:this.isNull(uploader)");
			return "[]";
		}
		UploadReferenceBean referenceBean = this.getUploadReferenceBean();
		String[] fileIdArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileId());
		String[] fileNameArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileName());
		String[] fileFormatArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileFormat());
		String[] fileSizeArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileSize());
		String[] diskPathArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getDiskPath());
		String[] createTimeArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getCreateTime());

		if (fileIdArray == null) {
			return "[]";
		}
		
		// For two entries the result looks like [\n{fileId:"a",...},\n{fileId:"b",...}], with "[]"
		// when nothing is cached.
		StringBuffer dataBuffer = new StringBuffer();
		dataBuffer.append("[");
		for (int i = 0 ; i < fileIdArray.length ; i++) {
			StringBuffer rowBuffer = new StringBuffer();
			rowBuffer.append("\n{");
			rowBuffer.append("fileId:\"").append(fileIdArray[i]).append("\",");
			rowBuffer.append("fileName:\"").append(UploadGenerator.escapeJs(fileNameArray[i])).append("\",");
			rowBuffer.append("fileFormat:\"").append(UploadGenerator.escapeJs(fileFormatArray[i])).append("\",");
			rowBuffer.append("fileSize:\"").append(fileSizeArray[i]).append("\",");
			rowBuffer.append("diskPath:\"").append(UploadGenerator.escapeJs(diskPathArray[i])).append("\",");
			rowBuffer.append("createTime:\"").append(createTimeArray[i]).append("\"}");
			// Name, format and disk path go through UploadGenerator.escapeJs; id, size and
			// createTime are written as they are.
			if (i < (fileIdArray.length - 1)) {
				rowBuffer.append(",");
			}
			dataBuffer.append(rowBuffer.toString());
		}
		dataBuffer.append("]");
		return dataBuffer.toString();
	}
	
	/**
	 * Writes content as UTF-8 HTML and closes the writer. Blank or "null" content and a missing
	 * response produce no output at all.
	 */
	private void out(String content) {
		if (isNull(content)) {
			return ;
		}
		if (this.getResponse() == null) {
			return ;
		}
		HttpServletResponse response = this.getResponse();
		response.setContentType("text/html;charset=utf-8");
		try {
			PrintWriter out = response.getWriter();
			out.print(content);
			// Closing the writer commits the response, so nothing more can be written to it
			// afterwards.
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
	}

	/**
	 * Parses a multipart request and writes each uploaded file under getDiskPath with a name not
	 * already taken there. It then appends the new entries to the cached list. Any exception is
	 * printed, and entries written before it are not added to the cache.
	 */
	public void upload() {
		HttpServletRequest request = this.getRequest();
		if (request == null) {
			return;
		}
		// Items larger than the default threshold are buffered as temporary files in the
		// repository set below.
		DiskFileItemFactory factory = new DiskFileItemFactory();
		factory.setSizeThreshold(DiskFileItemFactory.DEFAULT_SIZE_THRESHOLD);
		String base = this.getDiskPath();
		File file = new File(base);
		if (!file.exists()) {
			file.mkdirs();
		}
		// The target folder is created first because it also serves as the temporary repository.
		factory.setRepository(file);

		ServletFileUpload upload = new ServletFileUpload(factory);
		upload.setFileSizeMax(100024000000000000L);
		upload.setSizeMax(1000240000000000000L);
		// UTF-8 header decoding keeps non-ASCII client file names intact.
		upload.setHeaderEncoding("UTF-8");

		try {
			// getDiskPath, called above, can throw IllegalArgumentException from the root-path
			// check before parsing starts; that exception is not inside this try.
			List items = upload.parseRequest(request);
			FileItem item = null;
			String diskPath = null;
			String fileName = null;
			String extend = null;
			int s = items.size();
			FileBean fileBean = null;
			List<FileBeanApi> filesBean = new ArrayList();
			for (int i = 0; i < items.size(); i++) {
				item = (FileItem) items.get(i);
				if (item.isFormField()) {
					continue;
				}
				// Form fields and file inputs left empty are skipped.
				if (item.getName().length() <= 0) {
					continue;
				}
				fileName = item.getName();
				// keep only the last path segment of the client-supplied name
				fileName = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
				// For "C:\docs\a.b.txt" the stripped name is "a.b.txt", the format "txt" and the
				// base name "a.b". A name with no dot keeps its full text and gets an empty
				// format.
				extend = this.getFileFormat(fileName);
				fileName = (extend == null) ? fileName : getFileName(fileName);
				extend = (extend == null) ? "" : extend;
				// get the name not repeat from disk
				fileName = getFileName(base, fileName, extend);
				// With an empty format the path ends in "name.", matching what getFileName checked
				// for.
				diskPath = base + "/" + fileName + "." + extend;
				diskPath = diskPath.replaceAll("\\/\\/", "/");
				fileBean = new FileBean();
				fileBean.setDiskPath(diskPath);
				fileBean.setFileName(fileName);
				fileBean.setFileFormat(extend);
				fileBean.setFileSize(item.getSize());
				fileBean.setCreateTime(tool.DateUtil.getFormatDate("yyyy-MM-dd HH:mm:ss"));
				filesBean.add(fileBean);
				// Content is written after the bean is added, so a failing write stops the loop
				// and skips cacheFileInfo.
				item.write(new File(diskPath));
				continue;
			}
			this.cacheFileInfo(filesBean);
		} catch (FileUploadException e2) {
			e2.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// get the name of file not repeat from disk
	public String getFileName(String base, String fileName, String extend) {
		// Tries base+name+"."+extend, then adds "(1)", "(2)" and so on until no file exists. For
		// "report" with report.pdf present it returns "report(1)". Only the name part is returned,
		// without base or extension.
		StringBuffer buffer = new StringBuffer();
		StringBuffer fileNameBuffer = new StringBuffer();
		int count = 0;
		File file = null;
		do {
			buffer = new StringBuffer();
			fileNameBuffer = new StringBuffer();
			fileNameBuffer.append(fileName);
			// The first attempt uses the plain name; count is bumped after each attempt, so
			// suffixes start at 1.
			if (count != 0) {
				fileNameBuffer.append("(").append(count).append(")");
			}
			buffer.append(base).append(fileNameBuffer).append(".").append(extend);
			count++;
			file = new File(buffer.toString());
		} while (file.exists());
		return fileNameBuffer.toString();
	}

	/**
	 * Returns the text before the last dot, so "a.b.txt" gives "a.b". It returns null for a blank
	 * name or one with no dot, and upload relies on that null to keep the name whole.
	 */
	public String getFileName(String fileName) {
		if (isNull(fileName)) {
			return null;
		}
		if (fileName.indexOf(".") == -1) {
			return null;
		}
		return fileName.substring(0, fileName.lastIndexOf("."));
	}
	
	/**
	 * Appends the given beans after any arrays already cached for this uploader and writes all six
	 * arrays back. With 2 cached and 3 new, newSize is 5: slots 0–1 are copied and slots 2–4
	 * filled from the list. An empty or null list changes nothing.
	 */
	public void cacheFileInfo(List<FileBeanApi> filesBean) {
		if (filesBean == null || filesBean.size() == 0) {
			return;
		}
		RequestHelper helper = this.getHelper();
		UploadReferenceBean referenceBean = this.getUploadReferenceBean();
		
		// total the session file amount and current amount
		int size = filesBean.size();
		int newSize = size;
		FileBeanApi fileBean = null;
		
		
		String[] fileIdArray = (String[]) helper.getValueFromAllScopes(referenceBean.getFileId());
		String[] fileNameArray = (String[]) helper.getValueFromAllScopes(referenceBean.getFileName());
		String[] fileFormatArray = (String[]) helper.getValueFromAllScopes(referenceBean.getFileFormat());
		String[] fileSizeArray = (String[]) helper.getValueFromAllScopes(referenceBean.getFileSize());
		String[] diskPathArray = (String[]) helper.getValueFromAllScopes(referenceBean.getDiskPath());
		String[] createTimeArray = (String[]) helper.getValueFromAllScopes(referenceBean.getCreateTime());

		// The count of existing entries is taken from the name array, so all six cached arrays
		// must have that same length.
		if (fileNameArray != null && fileNameArray.length > 0) {
			newSize += fileNameArray.length;
		}
		String[] fileIdArrayNew = new String[newSize];
		String[] fileNameArrayNew = new String[newSize];
		String[] fileFormatArrayNew = new String[newSize];
		String[] fileSizeArrayNew = new String[newSize];
		String[] diskPathArrayNew = new String[newSize];
		String[] createTimeArrayNew = new String[newSize];
		int i = 0;
		// newSize exceeds size only when older entries exist; i then starts after them.
		if (newSize > size) {
			for (i = 0; i < fileNameArray.length; i++) {
				fileIdArrayNew[i] = fileIdArray[i];
				fileNameArrayNew[i] = fileNameArray[i];
				fileFormatArrayNew[i] = fileFormatArray[i];
				fileSizeArrayNew[i] = fileSizeArray[i];
				diskPathArrayNew[i] = diskPathArray[i];
				createTimeArrayNew[i] = createTimeArray[i];
			}
			i = fileNameArray.length;
		}
		int j = 0;
		for (; i < newSize && j < size; i++, j++) {
			fileBean = filesBean.get(j);
			// Beans without an id get a fresh one from tool.getRandomUUID, so every cached entry
			// has an id for later view and remove calls.
			if (isNull(fileBean.getFileId())) {
				fileIdArrayNew[i] = tool.getRandomUUID(64);
			} else {
				fileIdArrayNew[i] = fileBean.getFileId();
			}
			fileNameArrayNew[i] = fileBean.getFileName();
			fileFormatArrayNew[i] = fileBean.getFileFormat();
			fileSizeArrayNew[i] = fileBean.getFileSize() + "";
			diskPathArrayNew[i] = fileBean.getDiskPath();
			createTimeArrayNew[i] = fileBean.getCreateTime();
		}
		// The arrays are always written back, so an empty cache becomes arrays holding only the
		// new entries.
		String scope = referenceBean.getCacheScope();
		scope = (isNull(scope)) ? "session" : scope;
		this.getHelper().setValueToOut(referenceBean.getFileId(), fileIdArrayNew, scope);
		this.getHelper().setValueToOut(referenceBean.getFileName(), fileNameArrayNew, scope);
		this.getHelper().setValueToOut(referenceBean.getFileFormat(), fileFormatArrayNew, scope);
		this.getHelper().setValueToOut(referenceBean.getFileSize(), fileSizeArrayNew, scope);
		this.getHelper().setValueToOut(referenceBean.getDiskPath(), diskPathArrayNew, scope);
		this.getHelper().setValueToOut(referenceBean.getCreateTime(), createTimeArrayNew, scope);
	}

	/**
	 * Returns the text after the last dot: "archive.tar.gz" gives "gz", "name." gives "". It
	 * returns null for a blank name or one with no dot.
	 */
	public String getFileFormat(String fileName) {
		if (isNull(fileName)) {
			return null;
		}
		if (fileName.indexOf(".") == -1) {
			return null;
		}
		return fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
	}

	/**
	 * Builds a new bean from request parameters on each call. Its values are the attribute names
	 * under which the parallel arrays and the cache scope are kept, not file data.
	 */
	public UploadReferenceBean getUploadReferenceBean() {
		UploadReferenceBean referenceBean = new UploadReferenceBean();
		String value = this.request.getParameter("fileName");
		referenceBean.setFileName(value);
		value = this.request.getParameter("fileFormat");
		referenceBean.setFileFormat(value);
		value = this.request.getParameter("fileSize");
		referenceBean.setFileSize(value);
		value = this.request.getParameter("diskPath");
		referenceBean.setDiskPath(value);
		value = this.request.getParameter("accessPath");
		referenceBean.setAccessPath(value);
		value = this.request.getParameter("createTime");
		referenceBean.setCreateTime(value);
		value = this.request.getParameter("modifyTime");
		referenceBean.setModifyTime(value);
		value = this.request.getParameter("cacheScope");
		referenceBean.setCacheScope(value);
		return referenceBean;
	}

	/**
	 * Resolves where uploads go: the root defaults to the web application's "upload/" folder, and
	 * the relative path comes from "diskRelativePath". It throws IllegalArgumentException when the
	 * relative path leaves the root.
	 */
	public UploadFileSaveConfigBean getFileSaveConfigBean() {
		HttpServletRequest request = this.getRequest();
		UploadFileSaveConfigBean configBean = new UploadFileSaveConfigBean();
		String value = request.getParameter("diskRootPath");
		if (isNull(value)) {
			// getRealPath can return null when the application is not expanded on disk, giving a
			// root that starts with "null".
			value = this.request.getSession().getServletContext().getRealPath("/") + "upload/";
		}
		configBean.setDiskRootPath(value);
		value = request.getParameter("diskRelativePath");
		String diskRelativePath = null;
		if (isNull(value)) {
			// Without a parameter the relative path is the formatted current date from
			// tool.DateUtil.
			diskRelativePath = tool.DateUtil.getFormatDate(null);
			configBean.setDiskRelativePath(diskRelativePath);
		} else {
			String type = value.trim().toLowerCase();
			// A value containing "[user]" or "[date]" (any case) is replaced as a whole: "[date]"
			// gives "/<date>/" and "[user]" gives "/<date>/<user>/". Any other text in the value
			// is dropped.
			if (type.indexOf("[user]") != -1 || type.indexOf("[date]") != -1) {
				StringBuffer buffer = new StringBuffer();
				String date = tool.DateUtil.getFormatDate(null);
				buffer.append("/").append(date);
				if (type.indexOf("[user]") != -1) {
					// Two-step lookup: "userId" holds the name of the attribute that holds the
					// user, defaulting to the literal "userId" when blank.
					String userId = (String) this.getHelper().getValueFromAllScopes("userId");
					userId = (isNull(userId))? "userId" : userId;
					String user = (String)getHelper().getValueFromAllScopes(userId);
					user = (isNull(user)) ? "userId" : user;
					buffer.append("/").append(user);
				}
				buffer.append("/");
				diskRelativePath = buffer.toString();
				configBean.setDiskRelativePath(diskRelativePath);
			} else {
				// Backslashes become forward slashes so Windows-style input is joined like the
				// other paths.
				diskRelativePath = value.replaceAll("\\\\", "/");
				configBean.setDiskRelativePath(diskRelativePath);
			}
		}
		// Runs for every branch, so generated date and user segments are checked too.
		if (!isWithin(configBean.getDiskRootPath(), diskRelativePath)) {
			throw new IllegalArgumentException("diskRelativePath outside of diskRootPath: " + diskRelativePath);
		}
		value = request.getParameter("accessDomainPath");
		configBean.setAccessDomainPath(value);
		value = request.getParameter("accessDiskPath");
		configBean.setAccessDiskPath(value);
		value = request.getParameter("accessRelativePath");
		// The access path falls back to the disk relative path when not given.
		value = (isNull(value)) ? diskRelativePath : value;
		configBean.setAccessRelativePath(value);
		return configBean;
	}

	// the relative path, read against the root, must stay inside it
	private static boolean isWithin(String root, String relativePath) {
		// Delegates to SimpleUpload.isWithin with the root and the relative path resolved against
		// it; an IOException counts as outside.
		try {
			return SimpleUpload.isWithin(new File(root), new File(root, relativePath));
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Joins root and relative path with "/" on each side and normalises slashes. Root "/data/up/"
	 * and relative "docs" give "/data/up//docs/", then "/data/up/docs/".
	 */
	public String getDiskPath() {
		UploadFileSaveConfigBean fileSaveConfigBean = this.getFileSaveConfigBean();
		String path = fileSaveConfigBean.getDiskRootPath();
		path = path.replaceAll("\\\\", "/");
		String relativePath = fileSaveConfigBean.getDiskRelativePath();
		relativePath = relativePath.replaceAll("\\\\", "/");
		path = path + "/" + relativePath + "/";
		// The trailing "/" is required by getFileName(base, ...), which appends the name directly.
		path = path.replaceAll("\\/\\/", "/");
		
		return path;
	}
	
	/**
	 * Copies the requested file into the web application's upload folder under the relative path,
	 * then streams it as an image or as a download. The file is found in the cached arrays or,
	 * when nothing is cached, through the store.
	 */
	public void viewFile(boolean isImage) {	
		String viewFileId = (String)this.helper.getValueFromAllScopes("fileId");
		if (isNull(viewFileId)) {
			return;
		}
		
		UploadFileSaveConfigBean fileSaveConfigBean = this.getFileSaveConfigBean();
		// The root here is always the application "upload/" folder, not the diskRootPath
		// parameter, so the copy sits where the web application serves files.
		String accessRoot =  this.request.getSession().getServletContext().getRealPath("/") + "upload/";
		String relativePath = fileSaveConfigBean.getDiskRelativePath();
		relativePath = relativePath.replaceAll("\\\\", "/");
		String path = accessRoot + "/" + relativePath + "/";
		path = path.replaceAll("\\\\", "/");
		path = path.replaceAll("\\/\\/", "/");
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}

		UploadReferenceBean referenceBean = this.getUploadReferenceBean();
		String scope = referenceBean.getCacheScope();
		scope = (isNull(scope)) ? "session" : scope;
		
		String[] fileIdArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileId());
		String[] fileNameArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileName());
		String[] fileFormatArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileFormat());
		String[] fileSizeArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getFileSize());
		String[] diskPathArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getDiskPath());
		String[] createTimeArray = (String[]) this.helper.getValueFromAllScopes(referenceBean.getCreateTime());

		// The format defaults to "jpg" when no entry supplies one.
		String fileFormat = "jpg";
		if (fileIdArray != null) {	
			int index = -1;
			for (int i = 0 ; i < fileIdArray.length ; i++) {
				if (viewFileId.equals(fileIdArray[i])) {
					path += fileNameArray[i] + "." + fileFormatArray[i];
					fileFormat = fileFormatArray[i];
					
					// When the cached disk path is already the target, the file is served in place
					// and not copied.
					if (path.equals(diskPathArray[i])){
						break;
					}
					System.out.println("viewFile.........oldPath=" + diskPathArray[i]);
					System.out.println("viewFile.........newPath=" + path);
					tool.copyFile(diskPathArray[i], path);
				}
			}
		} else {
			// With no cached list, the store fetches the single id and is expected to return it in
			// the session's "fileBeanList"; only the first bean is used.
			FileStoreApi helpFileStore = this.getFileStoreApiInstance();
			if (helpFileStore == null) {
				return;
			}
			this.getHelper().setValueToOut("__fileId", viewFileId, scope);
			helpFileStore.setFileRequest(this.getRequest());
			helpFileStore.fetchFile();
			// This attribute is not removed here, unlike in loadFile.
			List<FileBeanApi> fileBeanList = (List) this.getRequest().getSession().getAttribute("fileBeanList");
			if (fileBeanList == null || fileBeanList.size() == 0) {
				return;
			}
			
			FileBeanApi fileBean = fileBeanList.get(0);

			path += fileBean.getFileName() + "." + fileBean.getFileFormat();
			fileFormat = fileBean.getFileFormat();
			
			tool.copyFile(fileBean.getDiskPath(), path);
		}
		
		// Errors while sending are swallowed, so the client simply gets an incomplete or empty
		// response.
		try {
			if (!isImage) {
				this.downLoad(path, response,false);
			} else {
				this.viewImage(path,fileFormat,this.response);
			}
		} catch (Exception e) {
			return;
		}
	}
	
	/**
	 * Decodes the file with an ImageIO reader for the given format and re-encodes it to the
	 * response. A file that cannot be read produces a 404.
	 */
	public void viewImage(String filePath, String fileFormat, HttpServletResponse response) {
		fileFormat = isNull(fileFormat) ? "" : fileFormat.trim();
		// ".PNG" becomes "PNG"; ImageIO format names do not include the dot.
		fileFormat = fileFormat.startsWith(".") ? fileFormat.substring(1, fileFormat.length()) : fileFormat;
		BufferedImage bufferImage = this.readImageFile(filePath, fileFormat);
		try {
			// null covers a missing file, an unknown format and a decode failure, because
			// readImageFile catches them all.
			if (bufferImage == null) {
				response.sendError(HttpServletResponse.SC_NOT_FOUND);
				return;
			}
			ImageIO.write(bufferImage, fileFormat,response.getOutputStream());
		} catch (IOException e) {
			return;
		}
	}

	/**
	 * Sends the file as an attachment with its length and a binary content type. A missing file
	 * and its parent folders are created first, so the client receives an empty attachment instead
	 * of an error.
	 */
	public void downLoad(String filePath, HttpServletResponse response, boolean isOnLine) throws Exception {   
        try {   
            File file = new File(filePath);   
            // getParentFile returns null for a bare file name, which would throw
            // NullPointerException here.
            if(!file.getParentFile().exists())   
            {   
                file.getParentFile().mkdirs();   
            }   
            if(!file.exists())   
            {   
                file.createNewFile();   
            }   
            response.reset();   
               
            // The UTF-8 bytes of the name are re-read as ISO-8859-1 so the header carries them
            // unchanged through a Latin-1 header encoder.
            response.addHeader("Content-Disposition", "attachment;filename=" + new String(file.getName().getBytes("UTF-8"), "ISO8859_1"));   
            response.addHeader("Content-Length", "" + file.length());   
            response.setContentType("application/octet-stream");   
               
            InputStream in = new BufferedInputStream(new FileInputStream(file));   
            try {
            byte[] b = new byte[2048];   
            int n = -1;   
            // Copies in 2048-byte chunks; the input stream is closed in finally even if writing
            // fails.
            OutputStream out = new BufferedOutputStream(response.getOutputStream());
            while ((n = in.read(b)) != -1) {
            	out.write(b, 0, n);
            } 
            out.flush();
            out.close();
            } finally {
            	in.close();
            }
        } catch (IOException ex) {   
            throw ex;   
        }   
    }
	
	/**
	 * Crops the rectangle (left, top, width, height) from the first image in path and writes it to
	 * newPath in the same format. If no reader exists for formatName, iterator.next() throws
	 * NoSuchElementException, which these catch blocks do not handle.
	 */
	public static void cutImage(Integer left, Integer top, Integer width, Integer height, String path, String formatName, String newPath)
	{
		try {
			FileInputStream fis = new FileInputStream(path);
			Iterator<ImageReader> iterator = ImageIO.getImageReadersByFormatName(formatName);
			ImageReader imageReader = iterator.next();
			ImageInputStream iis = ImageIO.createImageInputStream(fis);
			imageReader.setInput(iis, true);
			ImageReadParam param = imageReader.getDefaultReadParam();
			// A region that reaches past the image bounds makes read throw, and that error is
			// printed here.
			param.setSourceRegion(new Rectangle(left, top, width, height));
			BufferedImage bi = imageReader.read(0, param);
			ImageIO.write(bi, formatName, new File(newPath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Decodes the first image in path with the first ImageIO reader for formatName. Any failure,
	 * including an unknown format, returns null, and both streams are closed in finally.
	 */
	public BufferedImage readImageFile(String path, String formatName)
	{
		FileInputStream fis = null;
		ImageInputStream iis = null;
		try {
			fis = new FileInputStream(path);
			Iterator<ImageReader> it = ImageIO.getImageReadersByFormatName(formatName);
			ImageReader imageReader = it.next();
			iis = ImageIO.createImageInputStream(fis);
			imageReader.setInput(iis, true);
			ImageReadParam param = imageReader.getDefaultReadParam();
			return imageReader.read(0, param);
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (iis != null) {
					iis.close();
				}
				if (fis != null) {
					fis.close();
				}
			} catch (IOException e) {
			}
		}
	}
	
	/**
	 * Case-insensitive suffix check on the trimmed path against a fixed list of extensions; a
	 * blank path gives false.
	 */
	@SuppressWarnings("unused")
	private boolean isImage(String path) {
		if (isNull(path)) {
			return false;
		}
		path = path.toLowerCase().trim();
		if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".pgn") || path.endsWith(".gif")
				|| path.endsWith(".bmp")) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Treats null, whitespace-only and the text "null" in any case as empty; " NULL " gives true.
	 */
	public boolean isNull(String value) {
		if (value == null || "".equals(value.trim()) || "null".equalsIgnoreCase(value.trim())) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Copies one fixed source file to one fixed target through tool.copyFile and uses none of the
	 * upload state.
	 */
	public static void main(String[] args) {
		tool.copyFile("C:/tomcat6/Tomcat6018/webapps/mywcms/upload/piclinks/JavaPitfalls(1).chm", "C:/tomcat6/Tomcat6018/webapps/mywcms/upload/2014-03-23/JavaPitfalls(1).chm");
	}	
}
