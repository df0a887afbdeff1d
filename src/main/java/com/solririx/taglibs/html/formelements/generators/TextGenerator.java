/*
 * Renders an HTML text input from the TextBean held as the tag bean and, when validation settings
 * are present, a script that registers client-side validation. generateStartTag chains attribute
 * writers in output order and closes the tag with end(). validate() then hands the builder a
 * script holding one __vtask call and up to three __vmessage calls.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.base.GeneratorApi;
import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.TextBean;
import com.solririx.taglibs.webcomps.validator.VMessageGenerator;

import java.util.List;

public class TextGenerator extends BaseHtmlGenerator {

	public TextGenerator() {
		super();
	}

	public TextBean getTextBean() {
		if (this.getTagBean() != null && this.getTagBean() instanceof TextBean) {
			return (TextBean) this.getTagBean();
		}
		return null;
	}

	public void generate() {
		super.generate();
	}

	public void generateBody() {
		super.generateBody();
	}

	public void generateEndTag() {
		super.generateEndTag();
	}

	public void generateStartTag() {
		// Without a TextBean nothing is written. This includes validate(), which reads the bean
		// directly.
		if (this.getTextBean() == null) {
			return;
		}
		this.text().id().name().value().styleClass().style().title().append();
		this.size().maxlength().len().readonly().disabled().dir().lang();
		this.accesskey().tabindex().onfocus().onblur().onselect().onchange()
				.onclick().ondblclick();
		this.onmousedown().onmouseup().onmousemove().onmouseover()
				.onmouseout();
		this.onkeydown().onkeypress().onkeyup().end();
		this.validate();
	}

	public List<GeneratorApi> getChildGenerators() {
		return null;
	}

	public TextGenerator text() {
		this.getHtmlBuilder().input("text");
		return this;
	}

	public TextGenerator size() {
		TextBean textBean = this.getTextBean();
		if (textBean == null || this.isNull(textBean.getSize())) {
			return this;
		}
		this.getHtmlBuilder().size(textBean.getSize());
		return this;
	}

	public TextGenerator maxlength() {
		TextBean textBean = this.getTextBean();
		if (textBean == null || this.isNull(textBean.getMaxlength())) {
			return this;
		}
		this.getHtmlBuilder().maxlength(textBean.getMaxlength());
		return this;
	}

	public TextGenerator len() {
		TextBean textBean = this.getTextBean();
		if (textBean == null || this.isNull(textBean.getLen())) {
			return this;
		}
		// len is written as a raw attribute with the bean's string as given.
		this.getHtmlBuilder().append(" len=\"").append(textBean.getLen())
				.append("\" ");
		return this;
	}

	public TextGenerator readonly() {
		TextBean textBean = this.getTextBean();
		if (textBean != null && (!this.isNull(textBean.getReadonly()))) {
			// readonly is trimmed before comparison, but disabled below is not. " true " therefore
			// sets readonly but not disabled.
			if ("readonly".equalsIgnoreCase(textBean.getReadonly().trim())
					|| "true".equalsIgnoreCase(textBean.getReadonly().trim())) {
				this.getHtmlBuilder().readonly();
			}
		}
		return this;
	}

	public TextGenerator disabled() {
		TextBean textBean = this.getTextBean();
		if (textBean != null && (!this.isNull(textBean.getDisabled()))) {
			if ("disabled".equalsIgnoreCase(textBean.getDisabled())
					|| "true".equalsIgnoreCase(textBean.getDisabled())) {
				this.getHtmlBuilder().disabled();
			}
		}
		return this;
	}

	public void validate() {
		TextBean textBean = this.getTextBean();
		String elementId = textBean.getvElementId();
		String types = textBean.getvTypes();
		// Validation needs both an element id and a types string. Only the id is trimmed.
		if (this.isNull(elementId) || this.isNull(types)) {
			return;
		}
		elementId = elementId.trim();
		// onfocus,onblur,onkeyup,onchange,onclick
		String fireEvent = textBean.getvFireEvent();
		String formId = textBean.getvFormId();
		// A missing form id becomes an empty string literal. fireEvent is appended as given, and
		// StringBuffer writes a null one as the text null.
		formId = this.isNull(formId) ? "" : formId;
		String isSubmit = textBean.getvIsSubmit();
		String showNormal = textBean.getvShowNormal();

		// Each flag is true only for "true" in any case after trimming, and it is written as a
		// bare JavaScript boolean.
		boolean bisSubmimt = isSubmit != null
				&& "true".equalsIgnoreCase(isSubmit.trim());
		boolean bshowNomal = showNormal != null
				&& "true".equalsIgnoreCase(showNormal.trim());
		StringBuffer buffer = new StringBuffer();

		// Example: form "f1", element "user", types "required", event "onblur", submit true and
		// normal false give __vtask("f1","user","required","onblur",true,false);.
		buffer.append("__vtask(\"").append(formId).append("\",\"")
				.append(elementId).append("\",\"").append(types).append("\",\"")
				.append(fireEvent).append("\",").append(bisSubmimt).append(",")
				.append(bshowNomal).append(");\n");

		// eg. __vmessage("idName","username",normal|error|correct,"this is
		// message")
		String style = types.indexOf(",") == -1 ? "\"" + types + "\""
				: "null";
		String normalMessage = textBean.getvNormalMessage();

		// Message texts go through VMessageGenerator.escapeScript. The element id and style are
		// inserted as they are.
		if (!this.isNull(normalMessage)) {
			buffer.append("__vmessage(\"").append(elementId).append("\",")
					.append(style).append(",\"normal\",\"")
					.append(VMessageGenerator.escapeScript(normalMessage)).append("\");\n");
		}

		String errorMessage = textBean.getvErrorMessage();
		if (!this.isNull(errorMessage)) {
			buffer.append("__vmessage(\"").append(elementId).append("\",")
					.append(style).append(",\"error\",\"").append(VMessageGenerator.escapeScript(errorMessage))
					.append("\");\n");
		}

		String correctMessage = textBean.getvCorrectMessage();
		if (!this.isNull(correctMessage)) {
			buffer.append("__vmessage(\"").append(elementId).append("\",")
					.append(style).append(",\"correct\",\"")
					.append(VMessageGenerator.escapeScript(correctMessage)).append("\");\n");
		}

		// All calls go to the builder's script() in one string, in the order __vtask, normal,
		// error, correct.
		this.getHtmlBuilder().script(buffer.toString());

	}

	public static void main(String[] args) {
	}

}
