// Stand-in for the image upload server: the stub server's upload endpoint, POST /upload (StubServer registers it).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Takes a multipart/form-data POST, keeps each file part in a temporary folder and answers
 * {"code":0,"data":{"files":[names],"fields":{form fields}}}. Answers 400 to a body that is not
 * multipart or holds no file.
 */
public class UploadHandler implements HttpHandler {
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile(" name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final Path folder;

    public UploadHandler() throws IOException {
        folder = Files.createTempDirectory("uploads");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Matcher boundary = BOUNDARY.matcher(type);
        if (!"POST".equals(exchange.getRequestMethod()) || !type.startsWith("multipart/form-data") || !boundary.find()) {
            StubServer.reply(exchange, 400, "{\"code\":400,\"msg\":\"multipart/form-data POST expected\"}");
            return;
        }
        // ISO-8859-1 maps each byte to one char, so file bytes survive the split.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        List<String> files = new ArrayList<>();
        List<String> fields = new ArrayList<>();
        for (String part : body.split("--" + Pattern.quote(boundary.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, Math.max(headerEnd + 4, part.length() - 2));
            Matcher name = NAME.matcher(headers);
            Matcher filename = FILENAME.matcher(headers);
            if (filename.find()) {
                Path file = folder.resolve(Path.of(filename.group(1)).getFileName().toString());
                Files.write(file, content.getBytes(StandardCharsets.ISO_8859_1));
                files.add(StubServer.quote(file.getFileName().toString()));
            } else if (name.find()) {
                fields.add(StubServer.quote(name.group(1)) + ":" + StubServer.quote(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
            }
        }
        if (files.isEmpty()) {
            StubServer.reply(exchange, 400, "{\"code\":400,\"msg\":\"no file\"}");
            return;
        }
        StubServer.reply(exchange, 200, "{\"code\":0,\"data\":{\"files\":[" + String.join(",", files) + "],\"fields\":{" + String.join(",", fields) + "}}}");
    }
}
