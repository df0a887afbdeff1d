/*
 * Produces and reads QR code images with ZXing. createCode encodes text into a QR bit matrix,
 * using defaults for blank size, format and charset. It can save a copy under a directory and then
 * streams the image to the HTTP response, sending a 500 on failure if nothing was committed.
 * parseCode reads an image file, binarizes and decodes it, and prints the result to standard
 * output.
 */
package com.solririx.taglibs.webcomps.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Binarizer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.EncodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.servlet.http.HttpServletResponse;

import tools.tool;

public class CreateQueryCode {

	public CreateQueryCode() {	
	}

	public static void main(String[] args) throws IOException, WriterException {

		new CreateQueryCode();

	}
	public void createCode(HttpServletResponse response ,String url,String codeWidth,String codeHeight,String fileDir,String charSet,String fileFormat)
	{
		// Null or blank sizes fall back to 300 pixels; for example codeWidth " " gives 300, while
		// other text goes through tool.toInt.
		int width = ( codeWidth != null && !"".equals( codeWidth.trim() )  ) ? tool.toInt( codeWidth ) : 300;
		int height = ( codeHeight != null && !"".equals( codeHeight.trim() )  ) ? tool.toInt( codeHeight ) : 300;		
		// Unlike width and height, format, charset and fileDir also treat the literal text "null"
		// in any case as absent; for example "NULL" gives "png".
		String format = ( fileFormat != null && !"".equals( fileFormat.trim() ) && !"null".equalsIgnoreCase( fileFormat.trim() ) ) ? fileFormat : "png" ;//图像类型
		Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
		charSet = ( charSet != null && !"".equals( charSet.trim() ) && !"null".equalsIgnoreCase( charSet.trim() ) ) ? charSet : "UTF-8";
		hints.put(EncodeHintType.CHARACTER_SET, charSet);
		try {
			BitMatrix bitMatrix = new MultiFormatWriter().encode(url,
					BarcodeFormat.QR_CODE, width, height, hints);
			// Saving is optional and happens before streaming. The directory is created if
			// missing, and each call writes a new file named by tool.getRandomUUID(32) plus the
			// format extension.
			if( fileDir != null && !"".equals( fileDir.trim() ) && !"null".equalsIgnoreCase( fileDir.trim() ) )
			{
				File outputFile = new File( fileDir );
				if( !outputFile.exists() )
					outputFile.mkdirs();
				outputFile = new File( fileDir + File.separator + tool.getRandomUUID( 32 )  + "." + format );
				MatrixToImageWriter.writeToFile(bitMatrix, format,outputFile);						
			}
			// Encoding into memory first means an image-writing failure occurs before any bytes
			// reach the response.
			ByteArrayOutputStream image = new ByteArrayOutputStream();
			MatrixToImageWriter.writeToStream(bitMatrix, format,image);
			image.writeTo(response.getOutputStream());
							
		} catch (Exception e) {
			e.printStackTrace();
			// sendError is only attempted while the response is uncommitted, because the servlet
			// API rejects it once output has been flushed.
			if( !response.isCommitted() )
			{
				try {
					response.sendError( HttpServletResponse.SC_INTERNAL_SERVER_ERROR );
				} catch( IOException ioe ) {
					ioe.printStackTrace();
				}
			}
		}
	}
	
	public void parseCode( File file )
	{		
		try {
			MultiFormatReader formatReader = new MultiFormatReader();			

			// A missing file returns silently with no output.
			if( !file.exists() )
				return;

			BufferedImage image = ImageIO.read(file);
			LuminanceSource source = new BufferedImageLuminanceSource(image);
			Binarizer binarizer = new HybridBinarizer(source);
			BinaryBitmap binaryBitmap = new BinaryBitmap(binarizer);

			Map hints = new HashMap();
			// Decoding always assumes UTF-8, whatever charset was used when the code was created.
			hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");		         
			Result result = formatReader.decode(binaryBitmap, hints);		         
			System.out.println("解析结果 = " + result.toString());
			System.out.println("二维码格式类型 = " + result.getBarcodeFormat());
			System.out.println("二维码文本内容 = " + result.getText());

		}catch( Exception e ) {
			e.printStackTrace();
		}
	}
}
