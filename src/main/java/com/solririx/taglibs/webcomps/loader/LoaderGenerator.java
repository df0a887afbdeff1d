/*
 * Builds the block of HTML head tags that loads browser components for a loader tag.
 * generateStartTag takes the tag's LoaderBean, keeps a lower-cased copy of its comps list, and
 * calls load. load walks a fixed sequence of components, asks isSpecify whether each is wanted,
 * and appends the matching script and stylesheet tags to one buffer. The validator branch also
 * adds an inline script that vruleInit and loadVruleInfo build from messages looked up through
 * tool.getLocal. Free-form js and css paths come last, and the whole buffer is handed to the
 * inherited HTML builder in one step.
 */
package com.solririx.taglibs.webcomps.loader;

import com.solririx.taglibs.base.BaseGenerator;

import tools.tool;

public class LoaderGenerator extends BaseGenerator {

	/**
	 * generate, generateBody and generateEndTag write nothing; all of this generator's output
	 * comes from generateStartTag.
	 */
	@Override
	public void generate() {

	}

	@Override
	public void generateBody() {

	}

	@Override
	public void generateEndTag() {

	}

	/**
	 * Returns with no output when the tag bean is not a LoaderBean. Otherwise comps must be stored
	 * before load runs, because isSpecify reads it for every component.
	 */
	@Override
	public void generateStartTag() {
		loaderBean = getLoaderBean();
		if (loaderBean == null)
			return;
		// Lower-casing here lets isSpecify match mixed-case keys such as "myWin" or "asyncSelect"
		// by their lower-case form.
		comps = loaderBean.getComps().toLowerCase();
		load();
	}

	/**
	 * Tags come out in the fixed order of the blocks below, whatever order names appear in comps.
	 * Within a block the files keep the order written here; for example, uploader's two
	 * stylesheets precede its seven scripts.
	 */
	public void load() {
		if (this.loaderBean == null)
			return;
		// Every resource path is appended straight after basePath with no separator inserted, so
		// basePath "/app/" gives "/app/resources/ajax/ajax.js".
		String basePath = this.getBasePath();
		String typeValue = loaderBean.getBinder();
		String typeKey = "binder";
		StringBuffer loadBuffer = new StringBuffer();
		// The context-path script is the first thing in the buffer, so the global __contxt_path is
		// defined before any component script tag that follows it.
		loadBuffer.append("<script type=\"text/javascript\">").append(
				"\n var __contxt_path=\"").append(this.getBasePath()).append(
				"\";</script>\n");
		// Every component block has the same shape: the bean's attribute value and a key go to
		// isSpecify, and the block's tags are appended only when it returns true.
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer
					.append("<script type=\"text/javascript\" src=\"")
					.append(basePath).append("resources/binder/binder.js")
					.append("\"></script>\n");
		} // if
		typeValue = loaderBean.getValidator();
		typeKey = "validator";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer
					.append(
							"<link rel=\"stylesheet\" type=\"text/css\" href=\"")
					.append(basePath).append(
							"resources/validator/css/validator.css")
					.append("\"/>\n");
			loadBuffer
					.append("<script type=\"text/javascript\" src=\"").append(
							basePath).append("resources/validator/js/validator.js\"></script>");
			// The inline rule script is placed right after validator.js, so its __vruleInit calls
			// come after that file in the page.
			loadBuffer.append(vruleInit());
		} // if
		
		typeValue = loaderBean.getSoftkey();
		typeKey = "softkey";
		if (isSpecify(typeValue, typeKey)) {
			// Softkey writes one stylesheet, four scripts of its own, then binder.js; zoom,
			// checkall and myWin likewise append binder.js after their own scripts.
			loadBuffer.append("<link rel=\"stylesheet\" type=\"text/css\" href=\"").append(basePath).append("resources/softkey/css/softkey.css")
					.append("\"/>\n");
			//qpy.js,wbx.js,dhlayer.js
			loadBuffer.append("<script type=\"text/javascript\" src=\"").append(basePath).append("resources/softkey/js/qpy.js")
			.append("\"></script>\n");
			loadBuffer.append("<script type=\"text/javascript\" src=\"").append(basePath).append("resources/softkey/js/wbx.js")
			.append("\"></script>\n");
			loadBuffer.append("<script type=\"text/javascript\" src=\"").append(basePath).append("resources/softkey/js/dhlayer.js")
			.append("\"></script>\n");
			loadBuffer.append("<script type=\"text/javascript\" src=\"").append(basePath).append("resources/softkey/js/softkey.js")
			.append("\"></script>\n");
			//binder.js
			loadBuffer.append("<script type=\"text/javascript\" src=\"").append(basePath).append("resources/binder/binder.js")
			.append("\"></script>\n");
		}
		
		typeValue = loaderBean.getLorbox();
		typeKey = "lorbox";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer
					.append(
							"<link rel=\"stylesheet\" type=\"text/css\" href=\"")
					.append(basePath).append("resources/lorbox/lorbox.css")
					.append("\"/>\n");
			loadBuffer
					.append("<script type=\"text/javascript\" src=\"").append(
							basePath).append(
							"resources/lorbox/lorbox.js\"></script>\n");
		} // if

		typeValue = loaderBean.getZoom();
		typeKey = "zoom";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer
					.append("<script type=\"text/javascript\" src=\"").append(
							basePath).append("resources/zoom/js/mouse-zoom.js")
					.append("\"></script>\n");
			loadBuffer
					.append("<script type=\"text/javascript\" src=\"").append(
							basePath).append(
							"resources/zoom/js/button-zoom.js")
					.append("\"></script>\n");
			loadBuffer.append("<script type=\"text/javascript\" src=\"").append(basePath).append("resources/binder/binder.js")
			.append("\"></script>\n");
		} // if

		typeValue = loaderBean.getCheckall();
		typeKey = "checkall";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer
					.append(
							"<script type=\"text/javascript\" src=\"")
					.append(basePath).append("resources/checkall/checkall.js")
					.append("\"></script>\n");
			loadBuffer.append("<script type=\"text/javascript\" src=\"").append(basePath).append("resources/binder/binder.js")
			.append("\"></script>\n");
		} // if

		typeValue = loaderBean.getFunMenu();
		typeKey = "funmenu";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer
					.append(
							"<link rel=\"stylesheet\" type=\"text/css\" href=\"")
					.append(basePath).append(
							"resources/menus/funmenu/css/menu.css\"/>\n");
			loadBuffer.append(
							"<script type=\"text/javascript\" src=\"").append(
							basePath).append(
							"resources/menus/funmenu/js/menu.js\"></script>\n");
		} // if

		typeValue = loaderBean.getChannelMenu();
		typeKey = "channelmenu";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer
					.append(
							"<link rel=\"stylesheet\" type=\"text/css\" href=\"")
					.append(basePath).append(
							"resources/menus/channelmenu/css/channelmenu.css\"/>\n");
			loadBuffer
					.append(
							"<script type=\"text/javascript\" src=\"")
					.append(basePath)
					.append(
							"resources/menus/channelmenu/js/channelmenu.js\"></script>\n");
		} // if

		typeValue = loaderBean.getFloatWind();
		typeKey = "floatwind";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer
					.append(
							"<script type=\"text/javascript\" src=\"")
					.append(basePath).append(
							"resources/floatwind/js/floatwind.js\"></script>\n");
		} // if

		typeValue = loaderBean.getMyWin();
		typeKey = "myWin";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer.append(
							"<link rel=\"stylesheet\" type=\"text/css\" href=\"")
					.append(basePath).append("resources/mywin/mywin.css\"/>\n");
			loadBuffer
					.append("<script type=\"text/javascript\" src=\"").append(
							basePath)
					.append("resources/mywin/mywin.js\"></script>\n");
			loadBuffer.append(
					"<script type=\"text/javascript\" src=\"").append(basePath)
					.append("resources/binder/binder.js\"></script>\n");
		} // if

		typeValue = loaderBean.getFckeditor();
		typeKey = "fckeditor";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer.append(
					"<script type=\"text/javascript\" src=\"").append(basePath)
					.append("resources/editor/fckeditor/fckeditor.js\"></script>\n");
		} // if

		typeValue = loaderBean.getSwitchbox();
		typeKey = "switchbox";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer.append("<script type=\"text/javascript\" src=\"").append(
					basePath).append(
					"resources/switchbox/switchbox.js\">").append(
							"\n __contxt_path=\"").append(this.getBasePath()).append(
							"\";</script>\n");
		} // if
		typeValue = loaderBean.getSwitchButton();
		typeKey = "switchButton";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer.append("<script type=\"text/javascript\" src=\"").append(
					basePath).append(
					"resources/switchbutton/switchbutton.js\">").append(
							"\n __contxt_path=\"").append(this.getBasePath()).append(
							"\";</script>\n");
		} // if
		
		typeValue = loaderBean.getSimplendar();
		typeKey = "simplendar";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer
					.append(
							"<script type=\"text/javascript\" src=\"")
					.append(basePath).append(
							"resources/calendar/simplendar/calendar.js\"></script>\n");
		} // if

		typeValue = loaderBean.getUploader();
		typeKey = "uploader";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer
					.append(
							"<link rel=\"stylesheet\" type=\"text/css\" href=\"")
					.append(basePath).append(
							"resources/uploader/css/default.css\"/> \n");
			loadBuffer
					.append(
							"<link rel=\"stylesheet\" type=\"text/css\" href=\"")
					.append(basePath).append(
							"resources/uploader/css/button.css\"/> \n");
			loadBuffer.append(
					"<script type=\"text/javascript\" src=\"").append(basePath)
					.append(
							"resources/uploader/js/myuploader.js\"></script> \n");
			loadBuffer
					.append("<script type=\"text/javascript\" src=\"").append(
							basePath).append(
							"resources/uploader/js/myuploader.swfobject.js\"></script> \n");
			loadBuffer
					.append("<script type=\"text/javascript\" src=\"").append(
							basePath).append(
							"resources/uploader/js/myuploader.queue.js\"></script> \n");
			loadBuffer
					.append("<script type=\"text/javascript\" src=\"").append(
							basePath).append(
							"resources/uploader/js/myuploader.speed.js\"></script> \n");
			loadBuffer
					.append(
							"<script type=\"text/javascript\" src=\"")
					.append(basePath)
					.append(
							"resources/uploader/js/myuploader.ajax.operation.js\"></script> \n");
			loadBuffer
					.append(
							"<script type=\"text/javascript\" src=\"")
					.append(basePath)
					.append(
							"resources/uploader/js/myuploader.cookies.js\"></script> \n");
			loadBuffer
					.append(
							"<script type=\"text/javascript\" src=\"")
					.append(basePath)
					.append(
							"resources/uploader/js/myuploader.handlers.js\"></script> \n");
		} // if

		typeValue = loaderBean.getSimpleUpload();
		typeKey = "simpleUpload";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer
					.append(
							"<script type=\"text/javascript\" src=\"")
					.append(basePath)
					.append(
							"resources/simpleupload/jquery-min.js\"></script>\n");
			loadBuffer
					.append(
							"<script type=\"text/javascript\" src=\"")
					.append(basePath)
					.append(
							"resources/simpleupload/fileupload.js\"></script>\n");
		} // if

		typeValue = loaderBean.getAsyncSelect();
		typeKey = "asyncSelect";
		if (isSpecify(typeValue, typeKey)) {
			// asyncSelect loads the same jquery-min.js path from the simpleupload folder that
			// simpleUpload uses, ahead of async-select.js.
			loadBuffer
					.append(
							"<script type=\"text/javascript\" src=\"")
					.append(basePath)
					.append(
							"resources/simpleupload/jquery-min.js\"></script>\n");
			loadBuffer
					.append(
							"<script type=\"text/javascript\" src=\"").append(
							basePath).append(
							"resources/aselect/async-select.js\"></script>\n");
		} // if

		typeValue = loaderBean.getAjax();
		typeKey = "ajax";
		if (isSpecify(typeValue, typeKey)) {
			loadBuffer.append(
					"<script type=\"text/javascript\" src=\"").append(basePath)
					.append("resources/ajax/ajax.js\"></script>\n");
		} // if

		// A null js attribute becomes an empty string, which fails the .js test below and so adds
		// nothing.
		typeValue = loaderBean.getJs();
		typeValue = null == typeValue ? "" : typeValue;
		typeKey = typeValue.toLowerCase();
		// The whole value, lower-cased, must end with .js. For example, "lib/A.JS" passes and
		// keeps its original case in the output. With commas, the last item decides whether the
		// list is processed at all.
		if (typeKey.endsWith(".js")) {
			if (typeValue.indexOf(",") != -1) {
				String[] sarray = typeValue.split(",");
				String url = null;
				String temp = null;
				for (int i = 0; i < sarray.length; i++) {
					url = sarray[i];
					temp = url.toLowerCase();
					url = ((temp.startsWith("http://") || temp.startsWith("https://") || temp.startsWith("//")) ? url : basePath + url);
					if (temp.endsWith(".js")) {
						loadBuffer.append(
								"<script type=\"text/javascript\" src=\"")
								.append(url).append("\"></script> \n");
					} // if
				} // for
			} else {
				typeValue = ((typeKey.startsWith("http://") || typeKey.startsWith("https://") || typeKey.startsWith("//")) ? typeValue
						: basePath + typeValue);
				loadBuffer.append("<script type=\"text/javascript\" src=\"")
						.append(typeValue).append("\"></script>\n");
			} // else
		} // if

		// Same rules as the js block, with .css in place of .js; these links land after every
		// script tag above.
		typeValue = loaderBean.getCss();
		typeValue = null == typeValue ? "" : typeValue;
		typeKey = typeValue.toLowerCase();
		if (typeKey.endsWith(".css")) {
			if (typeValue.indexOf(",") != -1) {
				String[] sarray = typeValue.split(",");
				String url = null;
				String temp = null;
				for (int i = 0; i < sarray.length; i++) {
					url = sarray[i];
					temp = url.toLowerCase();
					url = ((temp.startsWith("http://") || temp.startsWith("https://") || temp.startsWith("//")) ? url : basePath + url);
					if (temp.endsWith(".css")) {
						loadBuffer
								.append(
										"<link rel=\"stylesheet\" type=\"text/css\" href=\"")
								.append(url).append("\"/>\n");
					} // if
				} // for
			} else {
				typeValue = ((typeKey.startsWith("http://") || typeKey.startsWith("https://") || typeKey.startsWith("//")) ? typeValue
						: basePath + typeValue);
				loadBuffer
						.append(
								"<link rel=\"stylesheet\" type=\"text/css\" href=\"")
						.append(typeValue).append("\"/>\n");
			} // else
		} // if

		// The buffer reaches the page builder only here, so the early return at the top of this
		// method leaves the builder untouched.
		getHtmlBuilder().append(loadBuffer);

	}

	/**
	 * Returns the inherited tag bean cast to LoaderBean, or null when it is absent or of another
	 * type; generateStartTag treats null as nothing to render.
	 */
	public LoaderBean getLoaderBean() {
		if (this.getTagBean() != null
				&& this.getTagBean() instanceof LoaderBean)
			return (LoaderBean) this.getTagBean();
		else
			return null;
	}

	/**
	 * A component is on when its key occurs anywhere in the lower-cased comps string. Failing
	 * that, it is on when its own attribute is "true" in any case or "1" after trimming. For
	 * example, comps "ajax,zoom" enables zoom, while an attribute of "yes" or "0" leaves the
	 * component off.
	 */
	public boolean isSpecify(String typeValue, String typeKey) {
		// comps is held in lower case, so the key is compared in lower case too
		if (comps.indexOf(typeKey.toLowerCase()) != -1)
			return true;
		else {
			if (!this.isNull(typeValue)) {
				if ("true".equalsIgnoreCase(typeValue)
						|| ("1".equals(typeValue.trim())))
					return true;
				else
					return false;
			} // if
			else {
				return false;
			} // else
		} // else
	} // isSpecify

	/**
	 * Wraps one __vruleInit call per vruleTypes entry, in array order, inside a single script
	 * element; entries without messages add nothing, so the element can be empty.
	 */
	private String vruleInit() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("<script type=\"text/javascript\">\n");
		for (int i = 0; i < vruleTypes.length; i++) {
			buffer.append(loadVruleInfo(vruleTypes[i]));
		} // for
		buffer.append("</script>\n");
		return buffer.toString();
	} // vruleInit

	/**
	 * Builds message keys by turning hyphens into dots, so "non-negative-integer" looks up
	 * "taglib.webcom.validator.non.negative.integer.normal", plus the ".error" and ".correct"
	 * variants. The call passes the hyphenated type unchanged, followed by the three texts. When
	 * all three texts fail isNull's emptiness test, it returns an empty string.
	 */
	private String loadVruleInfo(String type) {
		if (this.isNull(type)) {
			return "";
		} // if
		String local_type = type.replaceAll("-", ".");
		String normal = tool.getLocal(validator_taglib_webcom
				+ local_type + validator_normal_taglib_webcom);
		String error = tool.getLocal(validator_taglib_webcom
				+ local_type + validator_error_taglib_webcom);
		String correct = tool.getLocal(validator_taglib_webcom
				+ local_type + validator_correct_taglib_webcom);
		if (this.isNull(normal) && this.isNull(error) && this.isNull(correct)) {
			return "";
		} // if

		StringBuffer buffer = new StringBuffer();
		buffer.append("\n\t\t").append("__vruleInit(\"").append(type).append(
				"\",\"").append(normal).append("\",\"").append(error).append(
				"\",\"").append(correct).append("\");");
		return buffer.toString();
	} // loadVruleInfo

	/**
	 * Prefix and suffixes that surround the dotted rule type in each message key built by
	 * loadVruleInfo.
	 */
	private static String validator_taglib_webcom = "taglib.webcom.validator.";
	private static String validator_normal_taglib_webcom = ".normal";
	private static String validator_error_taglib_webcom = ".error";
	private static String validator_correct_taglib_webcom = ".correct";
	/**
	 * Set by generateStartTag and read by load, which does nothing while it is null.
	 */
	LoaderBean loaderBean = null;

	/**
	 * Rule types that get validator message calls, in output order. Each is used as the
	 * __vruleInit argument and, with hyphens turned into dots, inside the message key.
	 */
	private static String[] vruleTypes = { "isnull", "len", "number",
			"special", "number-letter-underline", "non-negative-integer",
			"positive-integer", "non-positive-integer", "negative-integer",
			"integer", "non-negative-float", "positive-float",
			"non-positive-float", "nagtive-float", "float", "letter",
			"upper-letter", "lower-letter", "number-letter", "email", "mobile",
			"url", "year-month-day", "day-month-year", "date-time", "time",
			"phone", "ip", "chinese", "double-byte", "single-byte", "null-row" };
	/** 配置的组件列表 */
	String comps = null;
} // class LoaderGenerator
