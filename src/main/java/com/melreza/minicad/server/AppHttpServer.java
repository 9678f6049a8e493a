/*
 * Routes each request by its exact path. / builds the index page from the drawing directory,
 * /download streams one file, and a POST to /upload stores a multipart file, records it and
 * redirects. An IOException or ResponseException becomes a 500 carrying its message. Any other
 * path, or /upload without POST, gets 404. Each request reads the directory again, so no state is
 * kept between requests.
 */
package com.melreza.minicad.server;

import android.content.Intent;

import com.melreza.minicad.MyApp;
import com.melreza.minicad.PathConstants;
import com.melreza.minicad.pojo.Drawing;
import com.melreza.minicad.utils.DatabaseManager;
import com.melreza.minicad.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * Wi-Fi transfer: a browser on the same network sees the drawings in MiniCAD/dwg, downloads them,
 * and uploads a drawing, which is saved there and added to the all-files list.
 */
public class AppHttpServer extends NanoHTTPD {

    /**
     * The explicit charset lets the browser show the Chinese button label and non-ASCII file names
     * correctly.
     */
    private static final String MIME_HTML_UTF8 = "text/html; charset=UTF-8";

    public AppHttpServer(int port) {
        super(port);
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        try {
            if ("/download".equals(uri)) {
                // A missing name parameter arrives as null, and download answers that with 404.
                return download(session.getParms().get("name"));
            }
            if ("/upload".equals(uri) && session.getMethod() == Method.POST) {
                return upload(session);
            }
            if ("/".equals(uri)) {
                return newFixedLengthResponse(Response.Status.OK, MIME_HTML_UTF8, indexPage());
            }
        } catch (IOException | ResponseException e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, MIME_PLAINTEXT, e.getMessage());
        }
        return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
    }

    private String indexPage() throws UnsupportedEncodingException {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>MiniCAD</title></head><body><h1>MiniCAD</h1>"
                + "<form method=\"post\" action=\"/upload\" enctype=\"multipart/form-data\">"
                + "<input type=\"file\" name=\"file\" accept=\".dwg\"> <input type=\"submit\" value=\"上传图纸\">"
                + "</form><ul>");
        // listFiles returns null when the directory is absent or is not a directory, which gives a
        // page with an empty list.
        File[] files = new File(PathConstants.DWG_DIR).listFiles();
        if (files != null) {
            // Sorting by path gives a stable order, and the comparison is case-sensitive, so B.dwg
            // comes before a.dwg.
            Arrays.sort(files);
            for (File file : files) {
                if (!file.isFile() || !FileUtils.isDwgFile(file.getName())) continue;
                // The name is URL-encoded in the link and HTML-escaped in the text. For example,
                // a&b.dwg links as a%26b.dwg and appears as a&amp;b.dwg in the markup.
                html.append("<li><a href=\"/download?name=")
                        .append(URLEncoder.encode(file.getName(), "UTF-8")).append("\">")
                        .append(escape(file.getName())).append("</a> ")
                        .append(FileUtils.formatFileSize(file.length())).append("</li>");
            }
        }
        return html.append("</ul></body></html>").toString();
    }

    private Response download(String name) throws IOException {
        // Only the last path component of the parameter is kept, so x/y.dwg looks for y.dwg
        // directly in the drawing directory.
        File file = name == null ? null : new File(PathConstants.DWG_DIR, new File(name).getName());
        if (file == null || !file.isFile()) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, MIME_PLAINTEXT, "Not found");
        }
        // Passing the file's length sends the body with a fixed Content-Length, read straight from
        // the file.
        Response response = newFixedLengthResponse(Response.Status.OK, "application/octet-stream",
                new FileInputStream(file), file.length());
        // URLEncoder turns spaces into +, which this line rewrites to %20, so a b.dwg is sent as
        // a%20b.dwg.
        response.addHeader("Content-Disposition", "attachment; filename*=UTF-8''"
                + URLEncoder.encode(file.getName(), "UTF-8").replace("+", "%20"));
        return response;
    }

    private Response upload(IHTTPSession session) throws IOException, ResponseException {
        // Browsers send UTF-8 file names without a charset, which NanoHTTPD would read as ASCII.
        String type = session.getHeaders().get("content-type");
        if (type != null && !type.contains("charset")) {
            session.getHeaders().put("content-type", type + "; charset=UTF-8");
        }
        Map<String, String> files = new HashMap<>();
        session.parseBody(files);
        // parseBody maps each file field to a temporary path, and the parameter with the same name
        // holds the original file name from the browser.
        String tempPath = files.get("file");
        String name = session.getParms().get("file");
        // A missing file field or a name that is not a drawing stops here with 400, before
        // anything is written.
        if (tempPath == null || name == null || !FileUtils.isDwgFile(name)) {
            return newFixedLengthResponse(Response.Status.BAD_REQUEST, MIME_PLAINTEXT, "Choose a .dwg file");
        }
        File dir = new File(PathConstants.DWG_DIR);
        if (!dir.exists()) dir.mkdirs();
        // getName drops any directory part in the name sent, and FileUtils.uniqueFile then chooses
        // the target file.
        File target = FileUtils.uniqueFile(new File(dir, new File(name).getName()));
        // The upload's temp file is removed after the request, so it is copied now.
        InputStream in = new FileInputStream(tempPath);
        OutputStream out = new FileOutputStream(target);
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.close();
        in.close();

        // init runs with the application object before addDrawing records the new file.
        DatabaseManager.getInstance().init(MyApp.getInstance());
        FileUtils.addDrawing(new Drawing(target));
        Intent intent = new Intent("com.melreza.minicad.action.file_update");
        intent.putExtra("type", "all_file");
        MyApp.getInstance().sendBroadcast(intent);

        // A 303 makes the browser fetch / with GET and show the updated list, and reloading that
        // page does not send the upload again.
        Response response = newFixedLengthResponse(Response.Status.REDIRECT_SEE_OTHER, MIME_PLAINTEXT, "");
        response.addHeader("Location", "/");
        return response;
    }

    private static String escape(String text) {
        // & must be replaced first, or the & inside the &lt; written by a later step would become
        // &amp;lt;.
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
