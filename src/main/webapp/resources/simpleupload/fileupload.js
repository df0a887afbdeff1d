/*
 * simpleUpload: posts the file chosen in {fileId}_File to the upload servlet (isSimpleUpload=true,
 * with the sub folder of {fileId}_SortDir and the new name of {fileId}_ReName), then fills the
 * hidden fields and the preview from the answer data={...}. Needs jquery-min.js.
 */
function simpleFileUploader(fileId, url) {
	var input = document.getElementById(fileId + "_File");
	if (!input || !input.files || input.files.length === 0) {
		alert("请先选择要上传的文件");
		return;
	}
	var formData = new FormData();
	formData.append(input.name || (fileId + "File"), input.files[0]);
	var query = "isSimpleUpload=true"
		+ "&uploadSubDir=" + encodeURIComponent($("#" + fileId + "_SortDir").val() || "")
		+ "&fileReName=" + encodeURIComponent($("#" + fileId + "_ReName").val() || "");
	var base = url.substring(0, url.lastIndexOf("/") + 1);
	$.ajax({
		url: url + (url.indexOf("?") === -1 ? "?" : "&") + query,
		type: "POST",
		data: formData,
		processData: false,
		contentType: false,
		dataType: "text",
		success: function (text) {
			var data = new Function("var data;" + text + "\nreturn data;")();
			if (data && data.successFlag === "1" && data.viewPath) {
				$("#" + fileId).val(data.viewPath);
				$("#" + fileId + "_DiskName").val(data.diskPath);
				$("#" + fileId + "_FileName").val(data.fileName);
				var display = $("#" + fileId + "_Display");
				if (display.is("img")) {
					display.attr("src", base + data.viewPath);
				} else {
					display.attr("href", base + data.viewPath).text(data.fileName);
				}
				$("#" + fileId + "_Span").css("display", "block");
			}
			alert(data ? data.message : text);
		},
		error: function (xhr) {
			alert("上传失败：" + xhr.status);
		}
	});
}
