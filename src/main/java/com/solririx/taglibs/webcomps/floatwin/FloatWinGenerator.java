/*
 * Writes the HTML and script for a floating window from a FloatWinBean, appending to the shared
 * HTML builder. generateStartTag opens an absolutely positioned div whose id is the window name.
 * generateEndTag closes that div and adds a script that builds a FloatWind object under the same
 * name, sets any of winTop, winLeft, step and delay that are present, and calls start. Both
 * methods write nothing when the tag bean is not a FloatWinBean, and generate and generateBody
 * never write anything.
 */
package com.solririx.taglibs.webcomps.floatwin;

import com.solririx.taglibs.base.BaseGenerator;

public class FloatWinGenerator extends BaseGenerator {

	@Override
	public void generate() {

	}

	/**
	 * Returns null instead of throwing when no bean is set or the bean has another type, and each
	 * tag method then returns early.
	 */
	public FloatWinBean getFloatWinBean() {
		if (null != getTagBean() && getTagBean() instanceof FloatWinBean)
			return (FloatWinBean) getTagBean();
		return null;
	}

	@Override
	public void generateBody() {

	}

	@Override
	public void generateEndTag() {
		FloatWinBean winBean = getFloatWinBean();
		if (winBean == null)
			return;
		getHtmlBuilder().append("\n </div>");
		getHtmlBuilder().append("\n <script>");
		// The name is both the JavaScript variable and the id passed to the constructor, so it has
		// to be a valid identifier; for example, the name w1 gives var w1=new FloatWind("w1");.
		getHtmlBuilder().append("\n\t var ").append(winBean.getWinName()).append("=new FloatWind(\"").append(winBean.getWinName()).append("\");");
		// Values go in unquoted, so they are read as JavaScript expressions; winTop 100 becomes
		// w1.winTop=100;.
		if (!isNull(winBean.getWinTop()))
			getHtmlBuilder().append("\n\t ").append(winBean.getWinName()).append(".winTop=").append(winBean.getWinTop()).append(";");
		if (!isNull(winBean.getWinLeft()))
			getHtmlBuilder().append("\n\t ").append(winBean.getWinName()).append(".winLeft=").append(winBean.getWinLeft()).append(";");
		if (!isNull(winBean.getStep()))
			getHtmlBuilder().append("\n\t ").append(winBean.getWinName()).append(".step=").append(winBean.getStep()).append(";");
		if (!isNull(winBean.getDelay()))
			getHtmlBuilder().append("\n\t ").append(winBean.getWinName()).append(".delay=").append(winBean.getDelay()).append(";");
		getHtmlBuilder().append("\n\t ").append(winBean.getWinName()).append(".start();");
		getHtmlBuilder().append("</script>");
	}

	@Override
	public void generateStartTag() {
		FloatWinBean winBean = getFloatWinBean();
		if (winBean == null)
			return;
		getHtmlBuilder().append("<div id=\"").append(winBean.getWinName()).append("\" ");
		if (!isNull(winBean.getStyleClass()))
			getHtmlBuilder().append(" class=\"").append(winBean.getStyleClass()).append("\" ");
		// The fixed z-index, position and visibility come first, so a user style that sets the
		// same properties comes later in the attribute and overrides them.
		if (!isNull(winBean.getStyle()))
			getHtmlBuilder().append(" style=\"z-index:9417;position:absolute;visibility: visible;").append(winBean.getStyle()).append("\" ");
		else
			getHtmlBuilder().append(" style=\"z-index:9417;position:absolute;visibility: visible;\" ");
		getHtmlBuilder().append(">");
	}

	public static void main(String[] args) {

	}

}
