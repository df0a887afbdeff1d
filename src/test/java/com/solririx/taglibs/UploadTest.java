/*
 * Drives the upload tag pages and the uploader servlet over HTTP against the shared embedded
 * Tomcat. JUnit makes a new instance for each test, so each test gets its own HttpClient and
 * CookieManager, separate from the one in TomcatSupport. Uploads and the later list, save, load
 * and remove calls all go through this client, so they carry the same cookies. Multipart bodies
 * are built by hand in multipart and sent through post or upload, and list answers are parsed by
 * ROW into five-field rows. Files written under the junit folders are removed after all tests.
 */
package com.solririx.taglibs;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import javax.imageio.ImageIO;
import javax.script.Compilable;
import javax.script.ScriptEngineManager;

import java.awt.image.BufferedImage;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;

public class UploadTest {
	// accessRelativePath must not move the files away from diskRelativePath
	private static final String PARAMS = "uploader=up1&fileStroeImplClass=com.solririx.plugins.filestore.FileStroeBusiness&diskRelativePath=junit&accessRelativePath=pub";
	/**
	 * Captures, in order, fileId, fileName, fileFormat, fileSize and diskPath of each entry, which
	 * rows returns as indexes 0 to 4; fileName is the name without its extension, as photo for
	 * photo.png shows.
	 */
	private static final Pattern ROW = Pattern.compile("\\{fileId:\"([^\"]*)\",fileName:\"([^\"]*)\",fileFormat:\"([^\"]*)\",fileSize:\"([^\"]*)\",diskPath:\"([^\"]*)\"");

	private final HttpClient client = HttpClient.newBuilder().cookieHandler(new CookieManager()).build();

	@AfterAll
	public static void removeUploadedFiles() throws Exception {
		for (String root : new String[] { "src/main/webapp", "src/test/webapp" }) {
			for (String dir : new String[] { "upload", "simpleupload" }) {
				// Only the junit subfolders are walked, since the tests pass junit as
				// diskRelativePath and as uploadSubDir.
				Path path = new File(root, dir + "/junit").toPath();
				if (Files.exists(path)) {
					try (Stream<Path> walk = Files.walk(path)) {
						// Reverse order puts children before their folder, so each folder is
						// already empty when its own delete runs.
						walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
					}
				}
				// the folder the servlet made goes too, when nothing else is in it
				new File(root, dir).delete();
			}
		}
	}

	@Test
	public void uploadTagWritesTheWidgetAndItsSettingsScript() throws Exception {
		String page = TomcatSupport.get("upload/upload.jsp");
		assertTrue(page.contains("<span id=\"up1Btn\"></span><input id=\"submitButtonId\" type=\"button\" value=\"开始上传\"  onclick=\"up1.startUpload();\""), page);
		assertFalse(page.contains("cancelUpload"), page);
		assertTrue(page.contains("<div id=\"up1_fileListElementId\"></div>"), page);
		assertTrue(page.contains("isDelete : false"), page);
		assertTrue(page.contains(",module:\"news\""), page);
		assertTrue(page.contains("custom_settings: {progressTarget:\"up1Progress\""), page);
		assertTrue(page.contains(",diskRelativePath:\"docs\"\n ,accessRelativePath:\"pub\""), page);
		assertTrue(page.contains("button_action: MyUploader.BUTTON_ACTION.SELECT_FILE"), page);
		assertTrue(page.contains("file_queued_handler: onQueued"), page);
		assertTrue(page.contains("upload_success_handler: onSuccess"), page);
		assertTrue(page.contains("\"idA\" \n,\"idB\""), page);
		assertTrue(page.contains("up1.uploadOperation.load(up1.loadFileIds)"), page);
		// 31 is the length of the opening script tag, so the cut starts at the script body and
		// ends at the first closing script tag.
		String script = page.substring(page.indexOf("<script type=\"text/javascript\">") + 31, page.indexOf("</script>"));
		// the settings object with its event handlers must be valid script
		((Compilable) new ScriptEngineManager().getEngineByName("nashorn")).compile(script);
	}

	@Test
	public void uploadScriptKeepsQuotesOfThePromptAndCustomSettings() throws Exception {
		String page = TomcatSupport.get("upload/upload.jsp");
		// The backslashes show that the inner double quotes reach the page escaped for a script
		// string.
		assertTrue(page.contains("__promptMessage=\"请先点\\\"上传\\\"\";"), page);
		assertTrue(page.contains("hint:\"say \\\"hi\\\"\""), page);
	}

	@Test
	public void uploadServerKeepsStoresAndServesFiles() throws Exception {
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A real 4 by 3 PNG, so that viewImage can be checked by decoding its answer back into an
		// image.
		ImageIO.write(new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB), "png", png);
		upload("photo.png", png.toByteArray(), "notes.txt", "hello upload".getBytes(StandardCharsets.UTF_8));
		List<String[]> rows = rows(send("list", ""));
		// The assertions below rely on the rows coming back in upload order, photo first.
		assertEquals(2, rows.size());
		assertEquals("photo", rows.get(0)[1]);
		assertEquals("txt", rows.get(1)[2]);
		// 12 is the byte count of "hello upload" in UTF-8.
		assertEquals("12", rows.get(1)[3]);
		assertTrue(rows.get(1)[4].replace('\\', '/').contains("/upload/junit/notes.txt"), rows.get(1)[4]);
		String photoId = rows.get(0)[0];
		String notesId = rows.get(1)[0];

		// save answers an empty body and leaves the list empty, while load by id still finds both
		// files, in the order the ids were given.
		assertEquals("", send("save", ""));
		assertEquals("[]", send("list", ""));
		List<String[]> loaded = rows(send("load", "&loadFileId=" + notesId + "&loadFileId=" + photoId));
		assertEquals(notesId, loaded.get(0)[0]);
		assertEquals("notes", loaded.get(0)[1]);
		assertEquals(photoId, loaded.get(1)[0]);

		HttpResponse<byte[]> download = sendBytes("download", "&fileId=" + notesId);
		assertEquals("hello upload", new String(download.body(), StandardCharsets.UTF_8));
		assertTrue(download.headers().firstValue("Content-Disposition").orElse("").contains("notes.txt"));
		BufferedImage image = ImageIO.read(new ByteArrayInputStream(sendBytes("viewImage", "&fileId=" + photoId).body()));
		assertEquals(4, image.getWidth());

		List<String[]> left = rows(send("remove", "&removeFileIdValue=" + notesId));
		assertEquals(1, left.size());
		assertEquals(photoId, left.get(0)[0]);
		// The remove call deletes the stored file, and a later load of both ids returns only the
		// photo.
		assertFalse(new File(loaded.get(0)[4]).exists());
		assertEquals(1, rows(send("load", "&loadFileId=" + notesId + "&loadFileId=" + photoId)).size());
	}

	@Test
	public void nameClashGetsANumberAndAFileWithoutExtensionIsKept() throws Exception {
		// Two parts with the same name in one request: the second is stored as clash(1) and keeps
		// its own content.
		upload("clash.txt", "one".getBytes(StandardCharsets.UTF_8), "clash.txt", "two".getBytes(StandardCharsets.UTF_8));
		upload("README", "no extension".getBytes(StandardCharsets.UTF_8));
		List<String[]> rows = rows(send("list", ""));
		assertEquals("clash", rows.get(0)[1]);
		assertEquals("clash(1)", rows.get(1)[1]);
		assertEquals("two", Files.readString(Path.of(rows.get(1)[4])));
		// 12 is the byte count of "no extension".
		assertEquals("12", rows.get(2)[3]);
		assertEquals("no extension", Files.readString(Path.of(rows.get(2)[4])));
		send("clean", "");
	}

	@Test
	public void aFileWithoutExtensionKeepsItsName() throws Exception {
		upload("LICENSE", "terms".getBytes(StandardCharsets.UTF_8));
		String[] row = rows(send("list", "")).get(0);
		assertEquals("LICENSE", row[1]);
		assertEquals("", row[2]);
		send("clean", "");
	}

	@Test
	public void removeOfAnUnknownIdLeavesTheListAndCleanEmptiesIt() throws Exception {
		upload("keep.txt", "keep".getBytes(StandardCharsets.UTF_8));
		// Removing an unknown id answers an empty list and leaves the stored file in place.
		assertEquals("[]", send("remove", "&removeFileIdValue=noSuchId"));
		List<String[]> rows = rows(send("list", ""));
		assertEquals(1, rows.size());
		assertTrue(new File(rows.get(0)[4]).exists());
		send("clean", "");
		assertEquals("[]", send("list", ""));
	}

	@Test
	public void simpleUploadSavesUnderItsFolderAndAnswersData() throws Exception {
		String page = TomcatSupport.get("upload/simple.jsp");
		assertTrue(page.contains("id=\"photo_SortDir\""), page);
		assertTrue(page.contains("<img  id=\"photo_Display\"  width=\"80\" height=\"60\" src=\"simpleupload/junit/old.png\" />"), page);
		// The button calls the script with the servlet's absolute address, so the expected text is
		// built with TomcatSupport.url.
		assertTrue(page.contains("onclick=\"simpleFileUploader('photo','" + TomcatSupport.url("uploader") + "');\""), page);

		// The answer is a script assignment to data; viewPath keeps the extension of a.txt under
		// the new name renamed.
		String answer = post("uploader?isSimpleUpload=true&uploadSubDir=junit&fileReName=renamed", "photoFile", "a.txt", "simple".getBytes(StandardCharsets.UTF_8));
		assertTrue(answer.startsWith("data={message:\"文件上传成功\",successFlag:\"1\",viewPath:\"simpleupload/junit/renamed.txt\""), answer);
		assertTrue(answer.contains("fileName:\"a.txt(改名：renamed.txt)\""), answer);
		// The webapp itself then serves the saved file under simpleupload/junit.
		assertEquals("simple", TomcatSupport.get("simpleupload/junit/renamed.txt"));
	}

	@Test
	public void simpleUploadLinkNamesTheFileOfABackslashPath() throws Exception {
		String page = TomcatSupport.get("upload/simple.jsp");
		// The & in the path is escaped as &amp; both in the attribute and in the link text.
		assertTrue(page.contains("id=\"doc\" name=\"doc\" value=\"simpleupload/junit/Q&amp;A.txt\""), page);
		assertTrue(page.contains("href=\"simpleupload/junit/Q&amp;A.txt\" target=\"_blank\" />Q&amp;A.txt</a></span></td>"), page);
	}

	@Test
	public void simpleUploadAnswerKeepsAQuoteInTheName() throws Exception {
		// %22 is a URL-encoded double quote, so the new name is 6"pipe; evaluating the answer and
		// reading data.viewPath checks that the quote is escaped inside the string.
		String answer = post("uploader?isSimpleUpload=true&uploadSubDir=junit&fileReName=6%22pipe", "photoFile", "a.txt", "q".getBytes(StandardCharsets.UTF_8));
		assertEquals("simpleupload/junit/6\"pipe.txt", new ScriptEngineManager().getEngineByName("nashorn").eval(answer + " data.viewPath"));
	}

	@Test
	public void simpleUploadOutsideItsFolderIsRefused() throws Exception {
		// The ../ in uploadSubDir points outside the simpleupload folder; a refusal must come back
		// as failure flag 0, since post fails the test on any status but 200.
		String answer = post("uploader?isSimpleUpload=true&uploadSubDir=../junit-escape", "photoFile", "a.txt", "x".getBytes(StandardCharsets.UTF_8));
		assertTrue(answer.contains("message:\"文件上传失败\",successFlag:\"0\""), answer);
	}

	@Test
	public void uploadWithARelativePathOutOfItsRootIsRefused() throws Exception {
		// Calls multipart directly because post would fail the test on the expected 500 status.
		HttpResponse<String> response = multipart("uploader?uploader=up1&diskRelativePath=../junit-escape", "fileData", "a.txt", "x".getBytes(StandardCharsets.UTF_8));
		assertEquals(500, response.statusCode());
		// Neither web root may contain the folder that the relative path would have created.
		for (String root : new String[] { "src/main/webapp", "src/test/webapp" }) {
			assertFalse(new File(root, "junit-escape").exists());
		}
	}

	@Test
	public void simpleUploadOfAServerPageIsRefused() throws Exception {
		String answer = post("uploader?isSimpleUpload=true&uploadSubDir=junit", "photoFile", "page.jsp", "x".getBytes(StandardCharsets.UTF_8));
		assertTrue(answer.contains("message:\"文件上传失败\",successFlag:\"0\""), answer);
	}

	/**
	 * Takes file names and byte arrays in turn; an upload through the widget's parameters must
	 * answer an empty body.
	 */
	private void upload(Object... nameAndBytes) throws Exception {
		String body = post("uploader?" + PARAMS, "fileData", nameAndBytes);
		assertEquals("", body);
	}

	private String post(String path, String field, Object... nameAndBytes) throws Exception {
		HttpResponse<String> response = multipart(path, field, nameAndBytes);
		assertEquals(200, response.statusCode());
		return response.body();
	}

	private HttpResponse<String> multipart(String path, String field, Object... nameAndBytes) throws Exception {
		String boundary = "----junitBoundary";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Items are read two at a time, so an odd count throws ArrayIndexOutOfBoundsException and
		// a second item that is not a byte array throws ClassCastException.
		for (int i = 0; i < nameAndBytes.length; i += 2) {
			// Every part uses the same field name, so several files arrive as one multi-valued
			// field.
			out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field + "\"; filename=\"" + nameAndBytes[i]
					+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			out.write((byte[]) nameAndBytes[i + 1]);
			out.write("\r\n".getBytes(StandardCharsets.UTF_8));
		}
		// The closing boundary ends with two extra dashes, which marks the end of the multipart
		// body.
		out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		HttpRequest request = HttpRequest.newBuilder(URI.create(TomcatSupport.url(path)))
				.header("Content-Type", "multipart/form-data; boundary=" + boundary)
				.POST(HttpRequest.BodyPublishers.ofByteArray(out.toByteArray())).build();
		return client.send(request, HttpResponse.BodyHandlers.ofString());
	}

	private String send(String operation, String more) throws Exception {
		return new String(sendBytes(operation, more).body(), StandardCharsets.UTF_8);
	}

	private HttpResponse<byte[]> sendBytes(String operation, String more) throws Exception {
		// PARAMS is appended after the operation, so every call names the same uploader, store
		// class and paths as the uploads.
		HttpRequest request = HttpRequest.newBuilder(URI.create(TomcatSupport.url("uploader?operation=" + operation + more + "&" + PARAMS))).build();
		HttpResponse<byte[]> response = client.send(request, HttpResponse.BodyHandlers.ofByteArray());
		assertEquals(200, response.statusCode());
		assertNotNull(response.body());
		return response;
	}

	/**
	 * Gives an empty list when nothing matches, as for the answer [].
	 */
	private static List<String[]> rows(String list) {
		List<String[]> rows = new ArrayList<String[]>();
		Matcher m = ROW.matcher(list);
		while (m.find()) {
			rows.add(new String[] { m.group(1), m.group(2), m.group(3), m.group(4), m.group(5) });
		}
		return rows;
	}
}
