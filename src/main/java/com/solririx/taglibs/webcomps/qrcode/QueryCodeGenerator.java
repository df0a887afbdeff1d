/*
 * Renders a QR code tag as an img element whose src calls a servlet with a business class name and
 * the code's parameters. The servlet side, QueryCodeCreator by default, returns the image. Output
 * happens only at the end tag. The bean's url is base64-encoded here and decoded by
 * QueryCodeCreator.
 */
package com.solririx.taglibs.webcomps.qrcode;

import com.solririx.taglibs.base.BaseGenerator;

import tools.tool;

public class QueryCodeGenerator extends BaseGenerator
{
	/**
	 * @return the queryCodeBean
	 */
	public QueryCodeBean getQueryCodeBean()
	{
		if(getTagBean() != null && getTagBean() instanceof QueryCodeBean)
			return (QueryCodeBean)getTagBean();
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
		queryCode();
	}

	@Override
	public void generateStartTag() {
		
	}

	public void queryCode()
	{
		QueryCodeBean queryCodeBean = getQueryCodeBean();
		if( queryCodeBean == null )
			return;
		String url = queryCodeBean.getUrl();
		int width = queryCodeBean.getWidth();
		// Negative sizes become 300 and zero is kept; for example width -1 gives 300.
		width = width < 0 ? 300 : width;
		int height = queryCodeBean.getHeight();
		height = height < 0 ? 300 : height;
		
		String businessImplClass = queryCodeBean.getImplClass();
		// A blank implClass defaults to QueryCodeCreator, and a blank servlet defaults to
		// "tagCommonServlet", which is appended to getBasePath().
		businessImplClass = ( businessImplClass != null && !"".equals( businessImplClass.trim() ) ) ? businessImplClass : "com.solririx.taglibs.webcomps.qrcode.QueryCodeCreator";
		String tagCommonServlet = queryCodeBean.getServlet();
		tagCommonServlet = ( tagCommonServlet != null && !"".equals( tagCommonServlet.trim() ) ) ? tagCommonServlet : "tagCommonServlet";
		StringBuffer queryCode = new StringBuffer();
		
		queryCode.append("<img src='").append( getBasePath() ).append( tagCommonServlet );
		queryCode.append("?businessImplClass=").append( businessImplClass );
		
		System.out.println("\n\n\n\n url:"+url);
		// Base64 text contains no & or ?, so characters like these in the target url cannot split
		// the src query string.
		url = tool.base64Encode(url);
	
		queryCode.append("&url=").append( url  );
		queryCode.append("&width=").append( width  );
		queryCode.append("&height=").append( height  );
		// These are appended as-is, so an unset value becomes the text "null", which
		// CreateQueryCode treats as absent.
		queryCode.append("&saveDir=").append( queryCodeBean.getSaveDir()  );
		queryCode.append("&charSet=").append( queryCodeBean.getCharSet()  );
		queryCode.append("&format=").append( queryCodeBean.getFormat()  );
		queryCode.append("' ");
		// The img is sized with the same width and height requested from the servlet, so the image
		// is shown at its generated pixel size.
		queryCode.append(" width='").append( width  ).append("'");
		queryCode.append(" height='").append( height  ).append("'");
		// id, name, style and class attributes are written only when non-blank.
		String value = queryCodeBean.getId();
		if( value != null && !"".equals( value.trim() ) )
			queryCode.append(" id='").append( value  ).append("'");
		value = queryCodeBean.getName();
		if( value != null && !"".equals( value.trim() ) )
			queryCode.append(" name='").append( value  ).append("'");
		value = queryCodeBean.getStyle();
		if( value != null && !"".equals( value.trim() ) )
			queryCode.append(" style='").append( value  ).append("'");
		value = queryCodeBean.getStyleClass();
		if( value != null && !"".equals( value.trim() ) )
			queryCode.append(" class='").append( value  ).append("'");
		
		queryCode.append("/>");
		
		getHtmlBuilder().append( queryCode.toString() );
	}


}
