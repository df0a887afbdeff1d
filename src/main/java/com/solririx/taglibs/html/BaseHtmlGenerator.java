/*
 * Writes the shared HTML attributes of a tag's start element from the tag's BaseHtmlBean.
 * generateStartTag lets the base class open the tag, then runs a fixed chain of attribute methods.
 * Each method looks the bean up again, appends one attribute when the value is set, and returns
 * this so the calls can be chained. Width, height, alignment and border go through dedicated
 * builder methods; the others are appended as raw name="value" text. The generator reports no
 * child generators.
 */
package com.solririx.taglibs.html;

import com.solririx.taglibs.base.BaseGenerator;
import com.solririx.taglibs.base.GeneratorApi;

import java.util.List;

public class BaseHtmlGenerator extends BaseGenerator
{
	/**
	 * Assigned only by generateStartTag. The attribute methods do not read this field; each
	 * fetches the bean into its own local variable.
	 */
	private BaseHtmlBean htmlBean = null;
	
	/**
	 * generate, generateBody and generateEndTag only delegate to the base class; the start tag is
	 * the only part changed here.
	 */
	public void generate()
	{
		super.generate();
	}

	public void generateBody()
	{
		super.generateBody();
	}

	public void generateEndTag()
	{
		super.generateEndTag();
	}

	
	public void generateStartTag()
	{
		htmlBean = getBaseHtmlBean();
		// Without an HTML bean, super.generateStartTag is skipped as well, so a tag bean of
		// another type gets nothing written by this method.
		if(htmlBean==null)
		{
			return ;
		}
		// The base start tag is written first so that the attributes below follow it. Their output
		// order is the order of the calls below, not the order in which the methods are declared.
		super.generateStartTag();
		
		//长宽
		width().height();
		//对齐
		align().valign();
		//快捷键
		accesskey().tabindex().dir().lang();
		//间距
		margin().border().padding();
		//事件
		onload().onunload().onsubmit().onreset().onchange().onabort().onselect().onfocus().onblur();
		// The keyboard events come after the form and focus events, and the mouse events come
		// last.
		onkeydown().onkeypress().onkeyup();
		onclick().ondblclick().onmousedown().onmouseup().onmousemove().onmouseover().onmouseout();
	}

	/**
	 * Returns null, not an empty list, to mean there are no child generators.
	 */
	public List<GeneratorApi> getChildGenerators()
	{
		
		return null;
	}
	
	/**
	 * Returns null when there is no tag bean or when it is not a BaseHtmlBean; the instanceof test
	 * alone already gives false for null.
	 */
	public BaseHtmlBean getBaseHtmlBean()
	{
		
		if(getTagBean()!=null && getTagBean() instanceof BaseHtmlBean )
		{
			return (BaseHtmlBean)getTagBean();
		}
		
		return null;
	}
	
	
	/**
	 * Each attribute method reads the bean again, so it can be called on its own outside
	 * generateStartTag. It writes nothing when the bean is missing or when isNull reports the
	 * value as unset.
	 */
	public BaseHtmlGenerator width()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getWidth()))
		{
			getHtmlBuilder().width(htmlBean.getWidth());
		}
		return this;
	}
	
	public BaseHtmlGenerator height()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getHeight()))
		{
			getHtmlBuilder().height(htmlBean.getHeight());
		}
		return this;
	}
	
	public BaseHtmlGenerator align()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getAlign()))
		{
			getHtmlBuilder().align(htmlBean.getAlign());
		}
		return this;
	}
	
	public BaseHtmlGenerator valign()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getValign()))
		{
			getHtmlBuilder().valign(htmlBean.getValign());
		}
		return this;
	}
	
	
	/**
	 * Margin is appended as literal text rather than through a builder method. With margin "5" the
	 * builder receives ` margin="5" `, including the spaces on both sides.
	 */
	public BaseHtmlGenerator margin()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getMargin()))
		{
			getHtmlBuilder().append(" margin=\"").append(htmlBean.getMargin()).append("\" ");
		}
		return this;
	}
	
	public BaseHtmlGenerator padding()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getPadding()))
		{
			getHtmlBuilder().append(" padding=\"").append(htmlBean.getPadding()).append("\" ");
		}
		return this;
	}
	
	/**
	 * Unlike margin and padding, border is passed to the builder's own border method.
	 */
	public BaseHtmlGenerator border()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getBorder()))
		{
			getHtmlBuilder().border(htmlBean.getBorder());
		}
		
		return this;
	}
	
	
	public BaseHtmlGenerator lang()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getLang()))
		{
			getHtmlBuilder().append(" lang=\"").append(htmlBean.getLang()).append("\" ");
		}
		return this;
	}
	
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onload()
	{
		// Every event handler follows this pattern: the bean's script text is appended as is, so
		// onload "init()" becomes ` onload="init()" `.
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnload()))
		{
			getHtmlBuilder().append(" onload=\"").append(htmlBean.getOnload()).append("\" ");
		}
		return this;
	}
	
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onunload()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnunload()))
		{
			getHtmlBuilder().append(" onunload=\"").append(htmlBean.getOnunload()).append("\" ");
		}
		return this;
	}
	
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onchange()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnchange()))
		{
			getHtmlBuilder().append(" onchange=\"").append(htmlBean.getOnchange()).append("\" ");
		}
		return this;
	}
	
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onsubmit()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnsubmit()))
		{
			getHtmlBuilder().append(" onsubmit=\"").append(htmlBean.getOnsubmit()).append("\" ");
		}
		return this;
	}
	
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onreset()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnreset()))
		{
			getHtmlBuilder().append(" onreset=\"").append(htmlBean.getOnreset()).append("\" ");
		}
		return this;
	}
	
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onselect()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnselect()))
		{
			getHtmlBuilder().append(" onselect=\"").append(htmlBean.getOnselect()).append("\" ");
		}
		return this;
	}
	
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onblur()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnblur()))
		{
			getHtmlBuilder().append(" onblur=\"").append(htmlBean.getOnblur()).append("\" ");
		}
		return this;
	}

	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onfocus()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnfocus()))
		{
			getHtmlBuilder().append(" onfocus=\"").append(htmlBean.getOnfocus()).append("\" ");
		}
		return this;
	}
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onabort()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnabort()))
		{
			getHtmlBuilder().append(" onabort=\"").append(htmlBean.getOnabort()).append("\" ");
		}
		return this;
	}
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onkeydown()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnkeydown()))
		{
			getHtmlBuilder().append(" onkeydown=\"").append(htmlBean.getOnkeydown()).append("\" ");
		}
		return this;
	}
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onkeypress()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnkeypress()))
		{
			getHtmlBuilder().append(" onkeypress=\"").append(htmlBean.getOnkeypress()).append("\" ");
		}
		return this;
	}
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onkeyup()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnkeyup()))
		{
			getHtmlBuilder().append(" onkeyup=\"").append(htmlBean.getOnkeyup()).append("\" ");
		}
		return this;
	}

	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onclick()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnclick()))
		{
			getHtmlBuilder().append(" onclick=\"").append(htmlBean.getOnclick()).append("\" ");
		}
		return this;
	}
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator ondblclick()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOndblclick()))
		{
			getHtmlBuilder().append(" ondblclick=\"").append(htmlBean.getOndblclick()).append("\" ");
		}
		return this;
	}
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onmousedown()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnmousedown()))
		{
			getHtmlBuilder().append(" onmousedown=\"").append(htmlBean.getOnmousedown()).append("\" ");
		}
		return this;
	}
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onmousemove()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnmousemove()))
		{
			getHtmlBuilder().append(" onmousemove=\"").append(htmlBean.getOnmousemove()).append("\" ");
		}
		return this;
	}
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onmouseout()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnmouseout()))
		{
			getHtmlBuilder().append(" onmouseout=\"").append(htmlBean.getOnmouseout()).append("\" ");
		}
		return this;
	}
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onmouseover()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnmouseover()))
		{
			getHtmlBuilder().append(" onmouseover=\"").append(htmlBean.getOnmouseover()).append("\" ");
		}
		return this;
	}
	/**
	 * @类说明：事件
	 */
	public BaseHtmlGenerator onmouseup()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getOnmouseup()))
		{
			getHtmlBuilder().append(" onmouseup=\"").append(htmlBean.getOnmouseup()).append("\" ");
		}
		return this;
	}
	
	/**
	 * @类说明：tab参数
	 */
	public BaseHtmlGenerator tabindex()
	{
		// tabindex, accesskey and dir use the same raw append pattern as the event methods;
		// generateStartTag writes them right after align and valign.
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getTabindex()))
		{
			getHtmlBuilder().append(" tabindex=\"").append(htmlBean.getTabindex()).append("\" ");
		}
		return this;
	}
	
	/**
	 * @类说明：快捷键
	 */
	public BaseHtmlGenerator accesskey()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getAccesskey()))
		{
			getHtmlBuilder().append(" accesskey=\"").append(htmlBean.getAccesskey()).append("\" ");
		}
		return this;
	}
	/**
	 * @类说明：文字方向
	 */
	public BaseHtmlGenerator dir()
	{
		BaseHtmlBean htmlBean = getBaseHtmlBean();
		if(htmlBean!=null && !isNull(htmlBean.getDir()))
		{
			getHtmlBuilder().append(" dir=\"").append(htmlBean.getDir()).append("\" ");
		}
		return this;
	}
	
	
	
	
	
	public static void main(String[] args)
	{
		
	}

}
