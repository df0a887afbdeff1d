/*
 * Writes an HTML textarea element from the tag bean, then appends an inline validation script
 * after the closing tag. generateStartTag opens the element and chains one call per attribute on
 * the shared HTML builder, and the attribute methods skip values that are missing. generateEndTag
 * appends the value and closes the element, and closing also runs validate. Both entry points
 * return without output when the tag bean is not a TextareaBean, and each one refreshes the cached
 * textareaBean field first.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.base.GeneratorApi;
import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.TextareaBean;
import com.solririx.taglibs.webcomps.validator.VMessageGenerator;

import java.util.List;

public class TextareaGenerator extends BaseHtmlGenerator {
	/**
	 * Cached bean, set at the start of each tag phase; the attribute methods and validate fetch
	 * the bean again themselves rather than reading this field.
	 */
	private TextareaBean textareaBean = null;
	
	public TextareaGenerator() {
		super();
	}	
	
	/**
	 * Returns the tag bean only when it is a TextareaBean; any other bean type, or none, gives
	 * null, which makes the generate methods return without output.
	 */
	public TextareaBean getTextareaBean() {
		if (this.getTagBean() != null && this.getTagBean() instanceof TextareaBean) {
			return (TextareaBean) this.getTagBean();
		}
		return null;
	}
	
	public void generate() {
		super.generate();
	}
	
	/**
	 * Left empty because the textarea content is written by appendValue in generateEndTag, between
	 * the opening and closing tags.
	 */
	public void generateBody() {		
			
	}
	
	/**
	 * Order matters: the value must be appended before textareaEnd so it lands inside the element,
	 * and the script from validate then follows the closing tag.
	 */
	public void generateEndTag() {
		this.textareaBean = this.getTextareaBean();
		if (this.textareaBean == null) {
			return;
		}		
		this.appendValue();	
		this.textareaEnd();
	}
	
	public void generateStartTag() {	
		this.textareaBean = this.getTextareaBean();
		if (this.textareaBean == null) {
			return;
		}
		
		// Each attribute method returns this so the calls chain in a fixed order, and the written
		// attribute order never changes between requests.
		this.textarea().id().name().styleClass().style().title();
		this.lang().accesskey().tabindex().dir();
		// len is written as a raw len attribute; disabled and readonly become attributes only for
		// the words their own methods accept.
		this.cols().rows().len().disabled().readonly();
		this.onfocus().onblur().onselect().onchange().onclick().ondblclick();
		this.onmousedown().onmouseup().onmouseover().onmousemove().onmouseout();
		this.onkeydown().onkeypress().onkeyup();
		this.append().end();
	}
	
	public List<GeneratorApi> getChildGenerators() {
		return null;
	}
	
	public TextareaGenerator textarea() {
		this.getHtmlBuilder().textarea();
		return this;
	}
	
	/**
	 * Closing the element also writes the validation script, so every caller of textareaEnd gets
	 * the script as well.
	 */
	public TextareaGenerator textareaEnd() {
		this.getHtmlBuilder().textareaEnd();
		this.validate();
		return this;
	}
	
	public TextareaGenerator cols() {
		TextareaBean textareaBean = this.getTextareaBean();
		if (textareaBean != null) {
			if (!isNull(textareaBean.getCols())) {
				this.getHtmlBuilder().cols(textareaBean.getCols());
			}
		}
		return this;
	}
	
	public TextareaGenerator rows() {
		TextareaBean textareaBean = this.getTextareaBean();
		if (textareaBean != null) {
			if (!isNull(textareaBean.getRows())) {
				this.getHtmlBuilder().rows(textareaBean.getRows());
			}
		}
		return this;
	}
	
	/**
	 * Written only when the value is "disabled" or "true", ignoring case, so "false" or "yes"
	 * write nothing; unlike readonly the value is not trimmed, so " true" does not match.
	 */
	public TextareaGenerator disabled() {
		TextareaBean textareaBean = this.getTextareaBean();		
		if (textareaBean != null) {
			if (!isNull(textareaBean.getDisabled())) {
				if ("disabled".equalsIgnoreCase(textareaBean.getDisabled())
						|| "true".equalsIgnoreCase(textareaBean.getDisabled())) {
										
					this.getHtmlBuilder().disabled();
				}
			}
		}
		return this;
	}
	
	/**
	 * Builds the attribute text by hand: a value of 200 yields ` len="200" ` with a space on each
	 * side.
	 */
	public TextareaGenerator len() {
		TextareaBean textareaBean = this.getTextareaBean();
		if (textareaBean != null) {
			if (!isNull(textareaBean.getLen())) {
				this.getHtmlBuilder().append(" len=\"").append(textareaBean.getLen()).append("\" ");
			}
		}
		return this;
	}
	
	/**
	 * Same rule as disabled, but the value is trimmed first, so " true " counts.
	 */
	public TextareaGenerator readonly() {
		TextareaBean textareaBean = this.getTextareaBean();
		
		if (textareaBean != null) {
			if (!isNull(textareaBean.getReadonly())) {
				if ("readonly".equalsIgnoreCase(textareaBean.getReadonly().trim())
						|| "true".equalsIgnoreCase(textareaBean.getReadonly().trim())) {							
					this.getHtmlBuilder().readonly();
				}
			}
		}
			
		return this;
	}
	
	/**
	 * Registers client-side validation for the element, and needs both an element id and a type
	 * list or nothing is written. The bean is read without a null check, so a TextareaBean must be
	 * set, as generateEndTag ensures before textareaEnd runs.
	 */
	public void validate() {
		
		TextareaBean textareaBean = this.getTextareaBean();
		String elementId = textareaBean.getvElementId();
		String types = textareaBean.getvTypes();
		if (isNull(elementId) || isNull(types)) {
			return;
		}
		
		elementId = elementId.trim();
		String event = textareaBean.getvFireEvent();		
		String formId = textareaBean.getvFormId();
		// A missing form id becomes an empty string; the event is not defaulted, and StringBuffer
		// writes a null event as the text null inside the quotes.
		formId = isNull(formId) ? "" : formId;
		String submit = textareaBean.getvIsSubmit();
		String normal = textareaBean.getvShowNormal();
		// Only "true", in any case and after trimming, turns these flags on; null or any other
		// text gives false.
		boolean isSubmit = (submit != null && "true".equalsIgnoreCase(submit.trim()) ? true : false);
		boolean showNormal = (normal != null && "true".equalsIgnoreCase(normal.trim()) ? true : false);
		
		StringBuffer script = new StringBuffer();
		
		// Example: form "f1", id "memo", types "required", event "blur" and both flags false give
		// __vtask("f1","memo","required","blur",false,false); only the messages below pass through
		// escapeScript.
		script.append("__vtask(\"").append(formId).append("\",\"").append(elementId);
    	script.append("\",\"").append(types).append("\",\"").append(event);
    	script.append("\",").append(isSubmit).append(",").append(showNormal).append(");\n");
    	
    	// A single type binds the messages to it, so "required" becomes the quoted "required"; a
    	// list such as "required,email" passes a bare null instead.
    	String type = types.indexOf(",") == -1 ? ("\"" + types + "\"") : "null";
    	
    	// Each message kind (normal, error, correct) adds its own __vmessage call only when set,
    	// always in that order.
    	String normalMessage = textareaBean.getvNormalMessage();
    	if (!isNull(normalMessage)) {
    		script.append("__vmessage(\"").append(elementId).append("\",").append(type).append(",\"normal\",\"");    		
    		script.append(VMessageGenerator.escapeScript(normalMessage)).append("\");\n");
    	}    	
    	
    	String errorMessage = textareaBean.getvErrorMessage();
    	if (!isNull(errorMessage)) {
    		script.append("__vmessage(\"").append(elementId).append("\",").append(type).append(",\"error\",\"");    		
    		script.append(VMessageGenerator.escapeScript(errorMessage)).append("\");\n");
    	}
    	
    	String correctMessage = textareaBean.getvCorrectMessage();
    	if (!isNull(correctMessage)) {
    		script.append("__vmessage(\"").append(elementId).append("\",").append(type).append(",\"correct\",\"");    		
    		script.append(VMessageGenerator.escapeScript(correctMessage)).append("\");\n");
    	}
		
    	// The script is written once id and types are both set, even when no message call was
    	// added.
    	this.getHtmlBuilder().script(script.toString());
    } 
}
