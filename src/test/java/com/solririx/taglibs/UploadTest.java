package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class UploadTest {

	@Test
	public void uploadWidget() throws Exception {
		String page = TomcatSupport.get("upload/upload.jsp");
		System.out.println(page);
	}
}
