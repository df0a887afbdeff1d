/*
 * Serves a verification-code image. doBusiness reads its settings from the session attribute
 * "__VCodeBean", or from a new VCodeBean when that is missing, and makes a random code. It stores
 * the code text under the configured name and scope through RequestHelper, then draws it and
 * writes it to the response as a PNG that is not cached. The code is stored before the image is
 * written. Characters and noise lines come from one shared SecureRandom.
 */
package com.solririx.taglibs.webcomps.vcode;

import com.solririx.taglibs.common.servlet.CommonServletBusinessApi;
import com.solririx.utils.RequestHelper;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.security.SecureRandom;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import tools.tool;

/**
 * 验证码图片：按session中__VCodeBean的设置画出验证码，并把验证码文本保存到codeName指定的范围中。
 * 使用方式：vCode标签的servlet="tagCommonServlet?businessImplClass=com.solririx.taglibs.webcomps.vcode.VCodeCreator"
 */
public class VCodeCreator implements CommonServletBusinessApi {
	private static final String DIGITS = "0123456789";
	/**
	 * The letter set leaves out I, O, i, l and o.
	 */
	private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz";
	/**
	 * Static and shared by all instances; SecureRandom may be used from several threads.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();
	private HttpServletRequest request;
	private HttpServletResponse response;

	public HttpServletRequest getRequest() {
		return request;
	}

	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public void setResponse(HttpServletResponse response) {
		this.response = response;
	}

	public void doBusiness() {
		// This form relies on setRequest and setResponse having been called first; without them it
		// stops at the null check.
		doBusiness(request, response);
	}

	public void doBusiness(HttpServletRequest request, HttpServletResponse response) {
		if (request == null || response == null) {
			return;
		}
		setRequest(request);
		setResponse(response);
		Object obj = request.getSession().getAttribute("__VCodeBean");
		// A missing or other-typed session value gives a default VCodeBean, so the image still
		// renders with defaults such as four digits.
		VCodeBean bean = (obj instanceof VCodeBean) ? (VCodeBean) obj : new VCodeBean();
		String code = createCode(bean);
		// The name defaults to "vcode" and the scope to "session" when unset.
		String codeName = isNull(bean.getCodeName()) ? "vcode" : bean.getCodeName();
		new RequestHelper(request).setValueToOut(codeName, code, isNull(bean.getScope()) ? "session" : bean.getScope());
		BufferedImage image = drawImage(bean, code);
		response.setContentType("image/png");
		// Stops a cached image from showing a code that differs from the one just stored.
		response.setHeader("Cache-Control", "no-cache");
		try {
			ImageIO.write(image, "png", response.getOutputStream());
		} catch (IOException e) {
			// A write failure is only printed; the code has already been stored.
			e.printStackTrace();
		}
	}

	/**
	 * 按vcstyle（digit|letter|digitLetter）生成length位验证码，默认4位数字
	 */
	public String createCode(VCodeBean bean) {
		int length = tool.toInt(bean.getLength());
		// Any result below 1, such as 0 or a negative value, becomes 4.
		length = length < 1 ? 4 : length;
		String chars = DIGITS;
		// vcstyle is matched ignoring case; any other value, null included, keeps digits only.
		if ("letter".equalsIgnoreCase(bean.getVcstyle())) {
			chars = LETTERS;
		} else if ("digitLetter".equalsIgnoreCase(bean.getVcstyle())) {
			chars = DIGITS + LETTERS;
		}
		StringBuilder code = new StringBuilder();
		for (int i = 0; i < length; i++) {
			// Each character is drawn independently, so repeats can occur; four digits give 10^4 =
			// 10000 possible codes.
			code.append(chars.charAt(RANDOM.nextInt(chars.length())));
		}
		return code.toString();
	}

	private BufferedImage drawImage(VCodeBean bean, String code) {
		int fontSize = tool.toInt(bean.getFontSize());
		fontSize = fontSize < 1 ? 18 : fontSize;
		int width = tool.toInt(bean.getWidth());
		width = width < 1 ? code.length() * fontSize + 10 : width;
		int height = tool.toInt(bean.getHeight());
		// After these defaults both sizes are at least 1, so the nextInt calls below never get 0.
		// With four characters at size 18, the width is 4*18+10 = 82 and the height 18+10 = 28.
		height = height < 1 ? fontSize + 10 : height;
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		// isBg "false" forces white; otherwise bgcolor is used, or light grey when it is unset or
		// cannot be parsed.
		g.setColor("false".equalsIgnoreCase(bean.getIsBg()) ? Color.WHITE : toColor(bean.getBgcolor(), new Color(238, 238, 238)));
		g.fillRect(0, 0, width, height);
		if ("true".equalsIgnoreCase(bean.getIsDisturb())) {
			int count = tool.toInt(bean.getDisturbCount());
			// A count of 0 is kept and draws no lines; only a negative count falls back to 10.
			count = count < 0 ? 10 : count;
			g.setColor(toColor(bean.getDisturbColor(), Color.GRAY));
			for (int i = 0; i < count; i++) {
				g.drawLine(RANDOM.nextInt(width), RANDOM.nextInt(height), RANDOM.nextInt(width), RANDOM.nextInt(height));
			}
		}
		g.setFont(new Font(isNull(bean.getFont()) ? Font.SANS_SERIF : bean.getFont(), toFontStyle(bean.getFontStyle()), fontSize));
		g.setColor(toColor(bean.getFontColor(), Color.BLACK));
		// Each character gets an equal slot inside a 5-pixel margin. For example, width 82 with
		// four characters gives step (82-10)/4 = 18, so x = 5, 23, 41, 59.
		int step = (width - 10) / code.length();
		// Centres the text vertically, balancing the font's ascent and descent around the middle
		// of the image.
		int baseline = (height + g.getFontMetrics().getAscent() - g.getFontMetrics().getDescent()) / 2;
		for (int i = 0; i < code.length(); i++) {
			g.drawString(String.valueOf(code.charAt(i)), 5 + i * step, baseline);
		}
		if ("true".equalsIgnoreCase(bean.getIsBorder())) {
			g.setColor(toColor(bean.getBorderColor(), Color.BLACK));
			g.setStroke(new BasicStroke(1));
			// width-1 and height-1 keep the one-pixel outline inside the image.
			g.drawRect(0, 0, width - 1, height - 1);
		}
		g.dispose();
		return image;
	}

	private int toFontStyle(String fontStyle) {
		int style = Font.PLAIN;
		// Substring checks, so "bold italic" sets both flags; null or any other text gives plain.
		if (fontStyle != null && fontStyle.toLowerCase().contains("bold")) {
			style |= Font.BOLD;
		}
		if (fontStyle != null && fontStyle.toLowerCase().contains("italic")) {
			style |= Font.ITALIC;
		}
		return style;
	}

	/**
	 * "#RRGGBB"形式的颜色，无法识别时用默认色
	 */
	private Color toColor(String color, Color defaultColor) {
		try {
			// Color.decode also accepts forms such as "0xRRGGBB"; text it cannot parse throws
			// NumberFormatException, which is caught and replaced by the default.
			return isNull(color) ? defaultColor : Color.decode(color.trim());
		} catch (NumberFormatException e) {
			return defaultColor;
		}
	}

	private boolean isNull(String value) {
		// Text made only of whitespace counts as empty, the same as null.
		return value == null || "".equals(value.trim());
	}
}
