// Stand-in for the game portal's server, which can't be had here: a small HTTP server on
// 127.0.0.1 answering the three endpoints the app posts to, with the JSON it reads. It keeps the
// Facebook ids it has registered with their e-mails and the last code it gave each.
package com.bradazo.en;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PortalServer implements Closeable {
    private final HttpServer server;
    private final Map<String, String> emails = new HashMap<String, String>();
    private final Map<String, String> codes = new HashMap<String, String>();

    public PortalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/Home/CheckFacebookRegisterID", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean known = isRegistered(form(exchange).get("FacebookID"));
                answer(exchange, known, known ? "Registered" : "Not registered", known ? 200 : -406);
            }
        });
        HttpHandler oauth = new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = form(exchange);
                String code = signIn(form.get("RegisterID"), form.get("Email"));
                answer(exchange, code != null, code != null ? code : "Email is already in use", code != null ? 200 : -208);
            }
        };
        server.createContext("/Home/OAuthFacebookSDK", oauth);
        server.createContext("/Home/NewOAuthFacebookSDK", oauth);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void register(String facebookId, String email) {
        emails.put(facebookId, email);
    }

    public synchronized boolean isRegistered(String facebookId) {
        return emails.containsKey(facebookId);
    }

    public synchronized String emailOf(String facebookId) {
        return emails.get(facebookId);
    }

    public synchronized String codeOf(String facebookId) {
        return codes.get(facebookId);
    }

    /** Registers the id and gives it a new code, or null when the e-mail belongs to another id. */
    private synchronized String signIn(String facebookId, String email) {
        if (!email.isEmpty()) {
            for (Map.Entry<String, String> entry : emails.entrySet()) {
                if (entry.getValue().equals(email) && !entry.getKey().equals(facebookId)) {
                    return null;
                }
            }
            emails.put(facebookId, email);
        } else {
            emails.putIfAbsent(facebookId, email);
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(facebookId, code);
        return code;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            body.write(buffer, 0, n);
        }
        Map<String, String> form = new HashMap<String, String>();
        for (String pair : body.toString("UTF-8").split("&")) {
            String[] field = pair.split("=", 2);
            form.put(URLDecoder.decode(field[0], "UTF-8"), field.length == 2 ? URLDecoder.decode(field[1], "UTF-8") : "");
        }
        return form;
    }

    private static void answer(HttpExchange exchange, boolean result, String message, int resultCode)
            throws IOException {
        byte[] json = String.format("{\"Result\":%b,\"Message\":\"%s\",\"ResultCode\":%d}", result, message,
                resultCode).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, json.length);
        OutputStream out = exchange.getResponseBody();
        out.write(json);
        out.close();
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
