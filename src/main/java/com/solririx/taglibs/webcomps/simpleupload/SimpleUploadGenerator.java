/*
 * Writes the upload widget's HTML when the tag closes, using only the SimpleUploadBean held as the
 * tag bean. It first normalises empty bean values to defaults and may derive the file name from
 * the view path. It then writes five hidden inputs whose ids all start with fileId. Last it
 * appends a one-row table holding either an image preview or a link. Unless onlyView is set, that
 * row also gets a file-name box, a hidden file chooser with a browse button, and an upload button.
 * The upload button calls the page's simpleFileUploader with fileId and the base path plus upload
 * URL.
 */
package com.solririx.taglibs.webcomps.simpleupload;

import com.solririx.taglibs.base.BaseGenerator;

import tools.tool;

public class SimpleUploadGenerator extends BaseGenerator {

	/**
	 * Null here makes generatorSimpleUpload return without writing anything.
	 */
	public SimpleUploadBean getSimpleUploadBean() {
		if (getTagBean() != null && getTagBean() instanceof SimpleUploadBean) {
			return (SimpleUploadBean) getTagBean();
		}
		return null;
	}

	public void generate() {
	}

	public void generateBody() {
	}

	public void generateEndTag() {
		generatorSimpleUpload();
	}

	public void generateStartTag() {
	}

	/**
	 * Null becomes "" so callers can pass empty bean values directly; '&' is replaced first so
	 * later entities are not escaped again, e.g. "<" gives "&lt;" and not "&amp;lt;".
	 */
	private static String escapeHtml(String value) {
		if (value == null)
			return "";
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&#39;");
	}

	private void generatorSimpleUpload() {

		SimpleUploadBean simpleUploadBean = getSimpleUploadBean();
		if (simpleUploadBean == null)
			return;
		
		String uploadUrl = simpleUploadBean.getUploadUrl();
		String fileId = simpleUploadBean.getFileId();
		// Every element id below and the simpleFileUploader call derive from fileId, so a missing
		// id is replaced by tool.getRandomUUID(32) to keep one widget's pieces linked.
		fileId = (isNull(fileId))?tool.getRandomUUID(32):fileId;
		
		String viewPath = simpleUploadBean.getViewPath();
		viewPath = (isNull(viewPath))?"":viewPath;
		// Computed after defaulting, so an empty view path hides the preview span and any path
		// shows it.
		String display = (isNull(viewPath))?"none":"block";
		
		String diskPath = simpleUploadBean.getDiskPath();
		diskPath = (isNull(diskPath))?"":diskPath;

		String fileName = simpleUploadBean.getFileName();
		fileName = (isNull(fileName))?"":fileName;
		
		String sortDir = simpleUploadBean.getSortDir();
		sortDir = (isNull(sortDir))?"":sortDir;
		
		String reName = simpleUploadBean.getReName();
		reName = (isNull(reName))?"":reName;
		// Backslashes are first turned into slashes, e.g. "simpleupload\docs\a.txt" becomes
		// "simpleupload/docs/a.txt" and yields "a.txt"; a lone leading slash as in "/a.txt" gives
		// index 0, which fails the > 0 test, so the whole "/a.txt" is used.
		if(isNull(fileName) && !isNull(viewPath)){
			viewPath = viewPath.replace("\\\\", "/").replace("\\", "/");
			if(viewPath.lastIndexOf("/")>0){
				fileName = viewPath.substring(viewPath.lastIndexOf("/")+1, viewPath.length());
			}else{
				fileName = viewPath;
			}
		}

		// These hidden fields submit the current view path, disk path, file name, rename text and
		// sort directory with the form under names built from fileId, e.g. "f1", "f1_DiskName",
		// "f1_FileName".
		getHtmlBuilder().input("hidden")
		.id(fileId)
		.name(fileId)
		.value(escapeHtml(viewPath))
		.close().append("\n");
		
		getHtmlBuilder().input("hidden")
		.id(fileId+"_DiskName")
		.name(fileId+"_DiskName")
		.value(escapeHtml(diskPath))
		.close().append("\n");
		
		getHtmlBuilder().input("hidden")
		.id(fileId+"_FileName")
		.name(fileId+"_FileName")
		.value(escapeHtml(fileName))
		.close().append("\n");
		
		getHtmlBuilder().input("hidden")
		.id(fileId+"_ReName")
		.name(fileId+"_ReName")
		.value(reName)
		.close().append("\n");
		
		getHtmlBuilder().input("hidden")
		.id(fileId+"_SortDir")
		.name(fileId+"_SortDir")
		.value(sortDir)
		.close().append("\n");
		
		// isImage is lowercased, so "TRUE" or "1" selects the image preview, while onlyView is
		// only trimmed and compared case-sensitively, so "TRUE" there does not count.
		String isImage = simpleUploadBean.getIsImage();
		isImage = (isNull(isImage))?"false":isImage.trim();
		isImage = isImage.toLowerCase();
		
		String onlyView = simpleUploadBean.getOnlyView();
		onlyView = (isNull(onlyView))?"false":onlyView.trim();
		
		StringBuffer buffer = new StringBuffer();
		buffer.append("\n <table border=\"0\">\n <tr>");
		// The image branch sizes the preview from the bean's width and height, which default to
		// 32; the other branch shows the file name as a link opening in a new window.
		if("true".equals(isImage) || "1".equals(isImage)){
		 buffer.append("\n <td><span id=\"")
					.append(fileId)
					.append("_Span\" style=\"display:")
					.append(display)
					.append(";\"><img ")
					.append(" id=\"")
					.append(fileId)
					.append("_Display\" ")
					.append(" width=\"")
					.append(simpleUploadBean.getImgWidth())
					.append("\"")
					.append(" height=\"")
					.append(simpleUploadBean.getImgHeight())
					.append("\"")
					.append(" src=\"")
					.append(escapeHtml(viewPath))
					.append("\" /></span></td>")
					;
		}else{
			 buffer.append("\n <td><span id=\"")
					.append(fileId)
					.append("_Span\" style=\"display:")
					.append(display)
					.append(";\"><a ")
					.append(" id=\"")
					.append(fileId)
					.append("_Display\"")
					.append(" href=\"")
					.append(escapeHtml(viewPath))
					.append("\"")
					.append(" target=\"_blank\" />")
					.append(escapeHtml(fileName))
					.append("</a></span></td>")
					;
		}
		
		// The visible text box only mirrors the chosen path: the file input is hidden, the browse
		// button clicks it, and its onchange copies the path into "<fileId>_FileAgent"; ids use an
		// underscore while names do not, e.g. id "f1_File" and name "f1File".
		if(!"true".equals(onlyView)  && !"1".equals(onlyView) ){
			buffer.append("\n <td>")
				.append("<input type=\"text\" ").append("id=\"").append(fileId).append("_FileAgent\" ")
				.append("name=\"").append(fileId).append("FileAgent\" ")
				.append("style=\"width: 80px;\" value=\"\"/>")
				.append("</td>");
			buffer.append("\n <td>")
				.append("<input type=\"file\" ").append("id=\"").append(fileId).append("_File\" ")
				.append("name=\"").append(fileId).append("File\" ")
				.append("style=\"width: 80px;display:none;\" ")
				.append("onchange=\"document.getElementById('").append(fileId).append("_FileAgent').value=this.value;\"")
				.append("/>")
				.append("<input type=\"button\" ").append("id=\"").append(fileId).append("_Btn\" ")
				.append("name=\"").append(fileId).append("Btn\" ")
				.append("onclick=\"document.getElementById('").append(fileId).append("_File').click();\"")
				.append(" value=\"").append(tool.getLocal("taglib.webcom.simpleupload.browse")).append("\"/>")
				.append("</td>");	
			// Button labels come from tool.getLocal, and the upload URL is the bean's URL,
			// "uploader" when unset, placed directly after getBasePath().
			buffer.append("\n <td>")
				.append("<input type=\"button\" ").append("id=\"").append(fileId).append("_UBtn\"")
				.append(" value=\"").append(tool.getLocal("taglib.webcom.simpleupload.upload")).append("\"")
				.append(" onclick=\"simpleFileUploader('")
				.append(fileId)
				.append("','")
				.append(getBasePath())
				.append(uploadUrl)
				.append("');\"")
				.append("/>")
				.append("</td>");
		}
		// The whole table is built in the buffer and appended once, after the hidden inputs.
		buffer.append("\n </tr>\n </table>");
		getHtmlBuilder().append(buffer.toString());
	}
}
