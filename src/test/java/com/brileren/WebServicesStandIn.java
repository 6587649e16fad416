/*
 * Copies PFX.db and PFX.zip from the stub.dir folder into a new temporary catalogue folder, then
 * starts webservices.WebServices in a child JVM. The child receives the proxy port, the trust
 * store and its password, the stub.data path, and the catalogue and outbox paths. The constructor
 * returns only once that port accepts a connection, so tests may call the server right away. Tests
 * edit the copied files through catalogue, and close ends the child process.
 */
package com.brileren;

import java.io.File;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the stand-in of the web services (stubs/) in its own JVM, on the proxy port that the
 * tests' JVM is pointed at, serving a copy of the catalogue that the build made.
 */
final class WebServicesStandIn implements AutoCloseable {

    final File catalogue;
    final File outbox;
    private final Process process;

    WebServicesStandIn() throws Exception {
        File work = Files.createTempDirectory("webservices").toFile();
        catalogue = new File(work, "catalogue");
        catalogue.mkdirs();
        for (String name : new String[]{"PFX.db", "PFX.zip"}) {
            Files.copy(new File(System.getProperty("stub.dir"), name).toPath(), new File(catalogue, name).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        outbox = new File(work, "outbox.txt");
        String port = System.getProperty("https.proxyPort");
        // inheritIO sends the child's output to the test console.
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("stub.classes"), "webservices.WebServices",
                port, System.getProperty("javax.net.ssl.trustStore"), System.getProperty("javax.net.ssl.trustStorePassword"),
                System.getProperty("stub.data"), catalogue.getPath(), outbox.getPath()).inheritIO().start();
        // Up to 201 connection attempts are made, 50 ms apart (about ten seconds in all), before
        // the last failure is rethrown; the first successful connection returns from the
        // constructor.
        for (int i = 0; ; i++) {
            try (Socket listening = new Socket("127.0.0.1", Integer.parseInt(port))) {
                return;
            } catch (java.io.IOException notYet) {
                if (i == 200) {
                    throw notYet;
                }
                Thread.sleep(50);
            }
        }
    }

    @Override
    public void close() throws InterruptedException {
        // waitFor blocks until the child has exited, so the port is released before the caller
        // goes on.
        process.destroy();
        process.waitFor();
    }
}
