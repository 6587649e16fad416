package webservices;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Stand-in for the catalogue's two web services (www.catalog.example and www.updates.example),
 * which can't be had here. It runs in its own JVM and listens on 127.0.0.1 as the HTTPS proxy
 * that the app's JVM is pointed at (https.proxyHost/https.proxyPort): it answers each CONNECT,
 * then speaks TLS with the key that the build makes for both hosts, and serves
 * - /scripts/get_list_pays.php: the JSON array of the country names listed in data/pays.txt;
 * - /scripts/send_mail.php: appends the posted form fields to the outbox file, answers "success",
 *   or status 500 when the outbox can't be written;
 * - /BI/BO/scripts_cron/webservice_maj_catalogue.php?date=D&catalogue=PFX: the served catalogue's
 *   link, pictures and date when its date (read with sqlite3) is after D, else "Mise a jour non
 *   disponible";
 * - /BI/BO/catalogues/PFX.db and /BI/BO/catalogues/PFX.zip: the files of the catalogue folder.
 *
 * Usage: java webservices.WebServices PORT KEYSTORE PASSWORD DATA_DIR CATALOGUE_DIR OUTBOX
 */
public class WebServices {

    static File data, catalogue, outbox;

    public static void main(String[] args) throws Exception {
        char[] password = args[2].toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(new File(args[1]).toPath())) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keyStore, password);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), null, null);
        data = new File(args[3]);
        catalogue = new File(args[4]);
        outbox = new File(args[5]);
        try (ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
            while (true) {
                Socket socket = server.accept();
                new Thread(() -> serve(socket, tls.getSocketFactory())).start();
            }
        }
    }

    static void serve(Socket socket, SSLSocketFactory factory) {
        try (Socket s = socket) {
            String[] connect = readHead(s.getInputStream()).split(" ");
            if (!connect[0].equals("CONNECT")) {
                reply(s.getOutputStream(), 405, "text/plain", "CONNECT only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            OutputStream out = s.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.flush();
            String host = connect[1].split(":")[0];
            try (SSLSocket ssl = (SSLSocket) factory.createSocket(s, host, 443, true)) {
                ssl.setUseClientMode(false);
                answer(ssl.getInputStream(), ssl.getOutputStream());
            }
        } catch (EOFException closed) {
            // A client that closes before its request, such as a probe of the port.
        } catch (IOException e) {
            System.err.println("WebServices: " + e);
        }
    }

    /** Reads one HTTP head byte by byte, so that nothing after it is consumed. */
    static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            String text = head.toString(StandardCharsets.ISO_8859_1);
            if (text.endsWith("\r\n\r\n")) {
                return text;
            }
        }
        throw new EOFException("connection closed before the end of the request head");
    }

    static void answer(InputStream in, OutputStream out) throws IOException {
        String head = readHead(in);
        String target = head.split(" ")[1];
        int length = 0;
        for (String line : head.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        String body = new String(in.readNBytes(length), StandardCharsets.UTF_8);
        String path = target.split("\\?")[0];
        Map<String, String> query = form(target.contains("?") ? target.substring(target.indexOf('?') + 1) : "");
        if (path.equals("/scripts/get_list_pays.php")) {
            reply(out, 200, "application/json", countries().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/scripts/send_mail.php")) {
            synchronized (WebServices.class) {
                try (PrintWriter writer = new PrintWriter(new FileWriter(outbox, StandardCharsets.UTF_8, true))) {
                    form(body).forEach((key, value) -> writer.println(key + ": " + value));
                    writer.println();
                } catch (IOException notStored) {
                    reply(out, 500, "text/plain", "Mail not sent".getBytes(StandardCharsets.UTF_8));
                    return;
                }
            }
            reply(out, 200, "text/plain", "success".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/BI/BO/scripts_cron/webservice_maj_catalogue.php")) {
            reply(out, 200, "text/plain", update(query.getOrDefault("date", ""), query.get("catalogue")).getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/BI/BO/catalogues/") && new File(catalogue, path.substring(18)).isFile()) {
            reply(out, 200, "application/octet-stream", Files.readAllBytes(new File(catalogue, path.substring(18)).toPath()));
        } else {
            reply(out, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : encoded.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return fields;
    }

    static String countries() throws IOException {
        List<String> names = Files.readAllLines(new File(data, "pays.txt").toPath(), StandardCharsets.UTF_8);
        StringBuilder json = new StringBuilder("[");
        for (String name : names) {
            if (!name.isBlank()) {
                json.append(json.length() > 1 ? "," : "").append('"').append(name.trim().replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
            }
        }
        return json.append("]").toString();
    }

    /** Offers the served catalogue when its date is after the app's. */
    static String update(String date, String name) throws IOException {
        File db = new File(catalogue, name + ".db");
        String served = db.isFile() ? latestDate(db) : "";
        if (served.compareTo(date) <= 0) {
            return "Mise a jour non disponible";
        }
        String base = "https://www.updates.example/BI/BO/catalogues/" + name;
        return "{\"errors\":{\"result\":{\"fichier\":\"" + base + ".db\",\"images\":\"" + base + ".zip\",\"date\":\"" + served + "\"}}}";
    }

    static String latestDate(File db) throws IOException {
        Process sqlite = new ProcessBuilder("sqlite3", db.getPath(), "SELECT date_maj FROM sogefi_dates ORDER BY id DESC LIMIT 1").start();
        String date = new String(sqlite.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        try {
            sqlite.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return date;
    }

    static void reply(OutputStream out, int status, String type, byte[] body) throws IOException {
        String head = "HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: " + type
                + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
