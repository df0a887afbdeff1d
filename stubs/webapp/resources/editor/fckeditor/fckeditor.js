/* Stand-in for the FCKeditor 2.x distribution (outside code, not served by any registry).
 * new FCKeditor(instanceName) with BasePath, Width, Height, Value, CheckBrowser and DisplayErrors;
 * Create() writes a sized plain text area named instanceName holding Value, so the form posts it. */
function FCKeditor(instanceName, width, height, toolbarSet, value) {
	this.InstanceName = instanceName;
	this.Width = width || "100%";
	this.Height = height || "200";
	this.ToolbarSet = toolbarSet || "Default";
	this.Value = value || "";
	this.BasePath = "/fckeditor/";
	this.CheckBrowser = true;
	this.DisplayErrors = true;
	this.Config = {};
}
FCKeditor.prototype.Create = function() {
	document.write(this.CreateHtml());
};
FCKeditor.prototype.CreateHtml = function() {
	var size = function(value) {
		value = String(value);
		return /^\d+$/.test(value) ? value + "px" : value;
	};
	var text = String(this.Value).replace(/^\s+|\s+$/g, "").replace(/&/g, "&amp;").replace(/</g, "&lt;").replace(/>/g, "&gt;");
	return "<textarea name=\"" + this.InstanceName + "\" id=\"" + this.InstanceName + "\" style=\"width:" + size(this.Width)
		+ ";height:" + size(this.Height) + ";box-sizing:border-box;\">" + text + "</textarea>";
};
