/*
 * Renders a window component when its start tag is processed. The tag bean, if it is a MyWinBean,
 * supplies an id, content, title, geometry and flags. These are written into a hidden div plus a
 * script defining a function __myWin_<winId> that opens the window through
 * __myWin.createWebWindow. Only generateStartTag produces output.
 */
package com.solririx.taglibs.webcomps.mywin;

import com.solririx.taglibs.base.BaseGenerator;

public class MyWinGenerator extends BaseGenerator
{
	public MyWinBean getMyWinBean()
	{
		// Returns null when no bean is set or the bean is another type, so myWin checks the result
		// before use.
		if(getTagBean() != null && getTagBean() instanceof MyWinBean)
			return (MyWinBean)getTagBean();
		return null;
	}
	
	@Override
	public void generate() {
	}

	@Override
	public void generateBody() {
	}

	@Override
	public void generateEndTag() {
	}

	@Override
	public void generateStartTag() {
		myWin();
	}

	public void myWin()
	{
		MyWinBean myWinBean = getMyWinBean();
		if( myWinBean == null )
			return;
		StringBuffer buffer = new StringBuffer();
		// This div id must match the getElementById lookup below; for example winId "w1" gives
		// "__myWin_w1_contents".
		buffer.append("<div style=\"display:none;\" id=\"__myWin_").append(myWinBean.getWinId()).append("_contents\">").append( myWinBean.getContent() ).append("</div> \n");
		buffer.append("<SCRIPT> \n");
		buffer.append("\t function __myWin_").append(myWinBean.getWinId()).append("(){ \n" );
		// content is left empty here and filled from the hidden div's innerHTML, so content markup
		// never sits inside this quoted literal.
		buffer.append("\t  var params={winId:\"").append(myWinBean.getWinId()).append("\"")
			.append(",title:\"").append(myWinBean.getTitle()).append("\"")
			.append(",content:\"\"")
			.append(",intLeft:").append(myWinBean.getLeft())
			.append(" ,intTop:").append(myWinBean.getTop())
			.append(" ,intWidth:").append(myWinBean.getWidth())
			.append(" ,intHeight:").append(myWinBean.getHeight())
			.append(",isResize: ").append(myWinBean.getIsResize())
			.append(",isFullScreen: ").append(myWinBean.getIsFullScreen())
			.append("}; \n");
		buffer.append("\t   params.content=document.getElementById(\"__myWin_").append(myWinBean.getWinId()).append("_contents\").innerHTML; \n");
		buffer.append("\t __myWin.createWebWindow(params); \n");
		buffer.append("\t } \n");
		// Without a bind id the function is only defined, and the page must call it itself.
		if( !isNull( myWinBean.getBindId() ) ){
			buffer.append("__dynamicBindObjectEvent(\"").append( myWinBean.getBindId() ).append("\",[\"").append( myWinBean.getBindEvent() ).append("\"],")
			.append("__myWin_").append(myWinBean.getWinId()).append(",")			
			.append("false);");
		}
		buffer.append("</SCRIPT> \n");
		getHtmlBuilder().append( buffer.toString() );
	}
	
	public static void main(String[] args) {
		
	}
	
}
