/*
 * Renders an HTML select element from a SelectBean, plus inline JavaScript for cascading selects,
 * where choosing a value in a source select refills a target select. The start tag writes the
 * attributes and an onchange that calls a generated function named <id>_xChange_<target>. The end
 * tag closes the select, emits that function when this select is a cascade source, and emits a
 * <id>_Dataset array of {label,value,cascale} entries for use when this select is a target. The
 * source's function reads the target's dataset by name, so both scripts end up in the same page.
 * Bean strings placed inside script literals pass through jsString.
 */
package com.solririx.taglibs.html.formelements.generators;

import com.solririx.taglibs.base.GeneratorApi;
import com.solririx.taglibs.html.BaseHtmlGenerator;
import com.solririx.taglibs.html.formelements.beans.SelectBean;

import java.util.List;

import tools.tool;

public class SelectGenerator extends BaseHtmlGenerator {

	public SelectGenerator() {
		super();
	}

	public SelectBean getSelectBean() {
		if (this.getTagBean() != null && this.getTagBean() instanceof SelectBean) {
			return (SelectBean) this.getTagBean();
		}
		return null;
	}

	public void generate() {
		super.generate();
	}

	public void generateBody() {
		super.generateBody();
	}

	/**
	 * The select is closed before any script is written. The selector scripts then look the
	 * element up by id, and it is already in the document when they run.
	 */
	public void generateEndTag() {
		this.selectEnd();
		this.generateCascaleFucnton();
		this.generateCascaleDataset();
	}

	public void generateStartTag() {
		// Without a SelectBean nothing is written. This also keeps appendOnChange from reading a
		// missing bean.
		if (this.getSelectBean() == null) {
			return;
		}
		this.select().id().name().value().styleClass().style().title().append();
		this.multiple().size().disabled().dir().lang();
		this.accesskey().tabindex().onfocus().onblur().onselect().onclick()
				.ondblclick();
		// This step stands in for a plain onchange writer, so the bean's handler and the cascade
		// call share one attribute.
		this.appendOnChange();
		this.onmousedown().onmouseup().onmousemove().onmouseover()
				.onmouseout();
		this.onkeydown().onkeypress().onkeyup().close();
	}

	public List<GeneratorApi> getChildGenerators() {
		return null;
	}

	public SelectGenerator select() {
		this.getHtmlBuilder().select();
		return this;
	}

	public SelectGenerator selectEnd() {
		this.getHtmlBuilder().selectEnd();
		return this;
	}

	public SelectGenerator disabled() {
		final SelectBean selectBean = this.getSelectBean();
		if (selectBean != null && (!this.isNull(selectBean.getDisabled()))) {
			if ("disabled".equalsIgnoreCase(selectBean.getDisabled())
					|| "true".equalsIgnoreCase(selectBean.getDisabled())) {
				this.getHtmlBuilder().disabled();
			}
		}
		return this;
	}

	/**
	 * Writes the onchange attribute: the bean's own handler, followed by the
	 * call to the cascade change function when this select is a cascade source.
	 */
	public void appendOnChange() {
		final SelectBean selectBean = this.getSelectBean();
		final StringBuffer buffer = new StringBuffer();

		// The bean's own handler comes first and is terminated with ";" so the cascade call can
		// follow it.
		if (!this.isNull(selectBean.getOnchange())) {
			buffer.append(selectBean.getOnchange()).append(";");
		}
		// This is the same test generateCascaleFucnton applies: isCascade set, isCascadeSource
		// "true" (any case) or "1" after trimming, and a target set. The function called here is
		// therefore emitted whenever this call is written. Example: id "province", target "city"
		// and onchange "log()" give onchange="log();province_xChange_city(this.value,'city');".
		if (!this.isNull(selectBean.getIsCascade())
				&& (("true".equalsIgnoreCase(selectBean.getIsCascadeSource()
						.trim())) || ("1".equals(selectBean.getIsCascadeSource()
								.trim())))
				&& (!this.isNull(selectBean.getCascadeTarget()))) {

			buffer.append(selectBean.getId()).append("_xChange_")
					.append(selectBean.getCascadeTarget()).append("(this.value,'")
					.append(selectBean.getCascadeTarget()).append("');");
		}
		// The attribute is skipped entirely when there is neither a handler nor a cascade call.
		if (buffer.length() > 0) {
			this.getHtmlBuilder().append(" onchange=\"")
					.append(buffer.toString()).append("\" ");

		}
	}

	/**
	 * Writes multiple="true" for "1" or "true". Any other value, "0" or "false" included, writes
	 * nothing, because the mere presence of the attribute makes the list multi-select.
	 */
	public SelectGenerator multiple() {
		SelectBean selectBean = this.getSelectBean();
		if (selectBean != null && !this.isNull(selectBean.getMultiple())) {
			if ("1".equalsIgnoreCase(selectBean.getMultiple())
					|| "true".equalsIgnoreCase(selectBean.getMultiple())) {
				this.getHtmlBuilder().append(" multiple=\"true\" ");

			}
		}
		return this;
	}

	/**
	 * "1" or "true" writes unselectable="true", and "0" or "false" writes unselectable="false".
	 * Any other value writes nothing.
	 */
	public SelectGenerator unselectable() {
		SelectBean selectBean = this.getSelectBean();
		if (selectBean != null && !this.isNull(selectBean.getUnselectable())) {
			if ("1".equalsIgnoreCase(selectBean.getUnselectable())
					|| "true".equalsIgnoreCase(selectBean.getUnselectable())) {
				this.getHtmlBuilder().append(" unselectable=\"true\" ");
				return this;
			}
		}
		if (selectBean != null && !this.isNull(selectBean.getUnselectable())) {
			if ("0".equalsIgnoreCase(selectBean.getUnselectable())
					|| "false".equalsIgnoreCase(selectBean.getUnselectable())) {
				this.getHtmlBuilder().append(" unselectable=\"false\" ");
			}
		}
		return this;
	}

	public SelectGenerator size() {
		SelectBean selectBean = this.getSelectBean();
		if (selectBean == null || this.isNull(selectBean.getSize())) {
			return this;
		}
		// The size string is passed through unchanged.
		this.getHtmlBuilder().size(selectBean.getSize());
		return this;
	}

	/**
	 * generate Cascale Fucnton onChange of select inupt element
	 */
	public void generateCascaleFucnton() {
		SelectBean selectBean = this.getSelectBean();

		if (this.isNull(selectBean.getIsCascade())
				|| this.isNull(selectBean.getCascadeTarget())) {
			return;
		}
		if ((!"true".equalsIgnoreCase(selectBean.getIsCascadeSource().trim()))
				&& (!"1".equals(selectBean.getIsCascadeSource().trim()))) {
			return;
		}
		StringBuffer buffer = new StringBuffer();
		buffer.append("<script>");
		// The name <source id>_xChange_<target id> has to match both the onchange call and the
		// edit-mode call that generateCascaleDataset writes on the target.
		buffer.append("function ")
				.append(selectBean.getId())
				.append("_xChange_")
				.append(selectBean.getCascadeTarget())
				.append("(selectValue,targetElement){ \n")
				// skip empty selection
				.append("\t if(!selectValue||selectValue==\"null\"||selectValue==''){return;} \n");
		// Async mode needs "true" after trimming. A null flag counts as off.
		String asyncFlag = selectBean.getIsCascadeAsync();
		boolean isAsync = asyncFlag != null
				&& "true".equalsIgnoreCase(asyncFlag.trim());
		// The selectAsync call needs all async settings. The hidden div written further down
		// depends only on isAsync.
		if (isAsync && !this.isNull(selectBean.getAsyncClass())
				&& !this.isNull(selectBean.getAsyncClass())
				&& !this.isNull(selectBean.getAsyncLabel())
				&& !this.isNull(selectBean.getAsyncValue())) {
			buffer.append("\t var isAsync=").append(isAsync).append(";\n")
					.append("\t if(isAsync){").append(";\n")
					.append("\t\t var dataHiddenLoader=\"")
					.append(selectBean.getCascadeTarget())
					.append("ScriptDiv\";\n")
					.append("\t\t var dataSetName=\"")
					.append(selectBean.getCascadeTarget())
					.append("_Dataset\";\n")
					.append("\t\t var asyncClass=\"")
					.append(selectBean.getAsyncClass()).append("\";\n")
					.append("\t\t var asyncLabel=\"")
					.append(selectBean.getAsyncLabel()).append("\";\n")
					.append("\t\t var asyncValue=\"")
					.append(selectBean.getAsyncValue()).append("\";\n")
					.append("\t\t selectAsync(dataHiddenLoader,dataSetName,selectValue,asyncClass,asyncLabel,asyncValue);\n")
					.append("\t }").append(";\n");

		}
		// Once any async call has run, the function returns if <target>_Dataset is missing or
		// empty. Otherwise it clears the target's options, adds a blank "-- Please Select --"
		// option, and adds each entry whose cascale equals the chosen value. Example: choosing
		// "10" keeps only entries with cascale "10".
		buffer.append("\t if(!").append(selectBean.getCascadeTarget())
				.append("_Dataset||").append(selectBean.getCascadeTarget())
				.append("_Dataset.length==0){return;} \n")
				// take out target element
				.append("\t var selElement=document.getElementById(targetElement); \n")
				.append("\t if(!selElement){return;} \n")

				// add first option
				.append("\t var optElement = new Option(\"-- Please Select --\",\"\"); \n")
				.append("\t var option= null; \n")
				.append("\t selElement.options.length = 0; \n")
				.append("\t selElement.options.add(optElement); \n")
				// add options
				.append("\t for(var i=0;i<")
				.append(selectBean.getCascadeTarget()).append("_Dataset.length;i++){ \n")
				.append("\t\t option = ").append(selectBean.getCascadeTarget())
				.append("_Dataset[i]; \n")
				.append("\t\t if(option.cascale==selectValue){ \n")
				.append("\t\t\t optElement = new Option(option.label,option.value); \n")
				.append("\t\t\t selElement.options.add(optElement); \n")
				.append("\t\t } \n").append("\t } \n").append("\t } \n");
		// The selector function marks the option whose value equals selectedValue and is called at
		// once. The select has already been closed by this point.
		if (!this.isNull(selectBean.getSelectedValue())) {
			buffer.append("function ").append(selectBean.getId())
					.append("_Selector(){ \n")
					.append("\t var selElement=document.getElementById(\"")
					.append(selectBean.getId()).append("\"); \n")
					.append("\t\t for(var j=0;j<selElement.options.length;j++){ \n")
					.append("\t\t\t if(\"").append(jsString(selectBean.getSelectedValue()))
					.append("\" == selElement.options[j].value){ \n")
					.append("\t\t\t\t selElement.options[j].selected=true; \n")
					.append("\t\t\t }} \n").append("}\n");
			buffer.append(selectBean.getId()).append("_Selector(); \n");
			// isCascadeEdit ,than save cascaleValue from bean

			if ("true".equalsIgnoreCase(selectBean.getIsCascadeEdit())) {
				buffer.append("\t var ")
						.append(selectBean.getCascadeTarget())
						.append("_cascaleValue=\"")
						.append(jsString(selectBean.getSelectedValue())).append("\"; \n");
			}
		}

		buffer.append("</script>").append("\n");
		// while target cascale is async,out put dataHiddenNode
		if (isAsync) {
			buffer.append("<div id=\"")
					.append(selectBean.getCascadeTarget())
					.append("ScriptDiv\" style=\"display:none;\"></div>")
					.append("\n");
		}
		this.getHtmlBuilder().append(buffer.toString());

	}

	/**
	 * generate Cascale Dataset
	 */
	public void generateCascaleDataset() {
		// The dataset is written for this select acting as a target. It is named after this
		// select's own id, which is the <target>_Dataset name the source's function reads.
		SelectBean selectBean = this.getSelectBean();
		String asyncFlag = selectBean.getIsCascadeAsync();
		boolean isAsync = asyncFlag != null
				&& "true".equalsIgnoreCase(asyncFlag.trim());
		// In async mode the array is declared empty and nothing else follows: no entries,
		// edit-mode refill or selector.
		if (isAsync) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("<script>");
			// var Provider_Dataset=[];
			buffer.append("var ").append(selectBean.getId())
					.append("_Dataset=[];");
			buffer.append("</script>\n");
			this.getHtmlBuilder().append(buffer.toString());
			return;
		}
		// A missing isCascade or cascadeValue prints a diagnostic line to standard output and
		// writes nothing.
		if (this.isNull(selectBean.getIsCascade())
				|| this.isNull(selectBean.getCascadeValue())) {
			System.out.println(selectBean.getId()
					+ "--->this.isNull(bean.getIsCascade())||" + "this.isNull(bean.getCascadeValue())");
			return;
		}
		StringBuffer buffer = new StringBuffer();
		List listData = selectBean.getListData();
		if (listData == null || listData.size() == 0) {
			return;
		}
		String labelName = selectBean.getOptionLabel();
		String valueName = selectBean.getOptionValue();
		String cascaleName = selectBean.getCascadeValue();
		// The label and value property names are required. cascadeValue names the property holding
		// each item's parent key.
		if (this.isNull(labelName) || this.isNull(valueName)) {
			return;
		}
		buffer.append("<script>\n");
		Object dataBean = null;
		// Provider_Dataset=[ ....
		buffer.append("\t var ").append(selectBean.getId())
				.append("_Dataset=[");
		buffer.append("\n");
		String label = null;
		String cascale = null;
		Object obj = null;
		int size = listData.size();
		for (int i = 0; i < size; i++) {

			// Each item is read by property name. Example: optionLabel "name", optionValue "code"
			// and cascadeValue "parentId" on an item with name "Oslo", code 3 and parentId 47 give
			// {label:"Oslo",value:"3",cascale:"47"}.
			dataBean = listData.get(i);

			// Each item is read by property name, and the label is converted with toString.
			obj = tool.getBeanPropertyValue(dataBean, labelName);
			label = obj == null ? null : obj.toString();
			// value may be a number, so it is converted with toString

			obj = tool.getBeanPropertyValue(dataBean, valueName);
			String value = obj == null ? "" : obj.toString();

			obj = tool.getBeanPropertyValue(dataBean, cascaleName);
			cascale = obj == null ? "" : obj.toString();
			// Items with no value or no parent key are left out of the dataset.
			if (this.isNull(value) || this.isNull(cascale)) {
				continue;
			}
			// label is null than label equeal value
			label = this.isNull(label) ? value : label;
			buffer.append("{label:\"").append(jsString(label)).append("\",value:\"")
					.append(jsString(value)).append("\",cascale:\"").append(jsString(cascale))
					.append("\"}");
			// The separator depends on the item's index, not on how many entries were written. If
			// the last item is skipped, a trailing ", " remains, which JavaScript array literals
			// accept.
			if (i != size - 1) {
				buffer.append(", \n");
			}

		}
		buffer.append("];\n");
		// in edit mode, refill this select from the saved cascade value
		if ("true".equalsIgnoreCase(selectBean.getIsCascadeEdit())
				&& !this.isNull(selectBean.getCascadeSource())) {

			buffer.append(selectBean.getCascadeSource()).append("_xChange_")
					.append(selectBean.getId()).append("(")
					.append(selectBean.getId()).append("_cascaleValue,\"")
					.append(selectBean.getId()).append("\"); \n");
		}
		// The selector is written after the refill call, so the options it searches are already in
		// place.
		if (!this.isNull(selectBean.getSelectedValue())) {
			buffer.append("function ").append(selectBean.getId())
					.append("_Selector(){ \n")
					.append("\t var selElement=document.getElementById(\"")
					.append(selectBean.getId()).append("\"); \n")
					.append("\t\t for(var j=0;j<selElement.options.length;j++){ \n")
					.append("\t\t\t if(\"").append(jsString(selectBean.getSelectedValue()))
					.append("\" == selElement.options[j].value){ \n")
					.append("\t\t\t\t selElement.options[j].selected=true; \n")
					.append("\t\t\t }} \n").append("}\n");
			buffer.append(selectBean.getId()).append("_Selector(); \n");
		}

		buffer.append("</script>\n");

		this.getHtmlBuilder().append(buffer.toString());
	}

	private String jsString(String s) {
		if (s == null) {
			return null;
		}
		StringBuffer out = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' || c == '"' || c == '\'') {
				out.append('\\').append(c);
			} else if (c == '\n') {
				out.append("\\n");
			} else if (c == '\r') {
				out.append("\\r");
			} else if (c < 0x20 || c == '<' || c == '>' || c == '&'
					|| c == '\u2028' || c == '\u2029') {
				out.append(String.format("\\u%04x", (int) c));
			} else {
				out.append(c);
			}
		}
		return out.toString();
	}

	public static void main(String[] args) {
	}

}
