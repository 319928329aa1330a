package com.ca.brightstor.arcserve.management.ssl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.Certificate;

/** Key stores made at test time, and a context class loader that finds them first. */
public final class TestStores {
    public static final String KEYSTORE_PASSWORD = "CAKEYSTORE_PASSWORD";
    public static final String TRUSTSTORE_PASSWORD = "CATRUSTSTORE_PASSWORD";

    private TestStores() {
    }

    /** Makes a key pair for CN=localhost in the JKS file with keytool; returns its certificate. */
    public static Certificate keyPair(Path file, String password) throws Exception {
        // Uses the keytool of the running JDK. CN=localhost matches the host name the tests
        // connect to, and inheritIO shows keytool's output in the test log.
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", file.toString(), "-storetype", "JKS", "-storepass", password,
                "-keypass", password, "-alias", "server", "-keyalg", "RSA", "-keysize", "2048",
                "-dname", "CN=localhost", "-validity", "2").inheritIO().start();
        // A non-zero exit fails the test.
        assertEquals(0, keytool.waitFor());
        // Uses the alias "server" that was given to keytool.
        return load(file, password).getCertificate("server");
    }

    /** Writes a JKS file trusting the given certificates. */
    public static void trustStore(Path file, String password, Certificate... trusted) throws Exception {
        KeyStore store = KeyStore.getInstance("JKS");
        // An empty load is needed before any entry can be set.
        store.load(null, null);
        for (int i = 0; i < trusted.length; i++) {
            // Entries are named trusted0, trusted1 and so on; with no certificates the store is
            // written empty.
            store.setCertificateEntry("trusted" + i, trusted[i]);
        }
        try (OutputStream out = Files.newOutputStream(file)) {
            store.store(out, password.toCharArray());
        }
    }

    public static KeyStore load(Path file, String password) throws Exception {
        KeyStore store = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(file)) {
            store.load(in, password.toCharArray());
        }
        return store;
    }

    /** Makes the folder's files the context class loader's resources, ahead of the class path. */
    public static void useAsResources(Path folder) throws Exception {
        ClassLoader loader = new URLClassLoader(new URL[] { folder.toUri().toURL() }, TestStores.class.getClassLoader()) {
            // A URLClassLoader asks its parent first, so without this override a file of the same
            // name on the class path would win.
            public URL getResource(String name) {
                URL url = findResource(name);
                return url != null ? url : super.getResource(name);
            }
        };
        // Only the calling thread's loader changes, and nothing here resets it.
        Thread.currentThread().setContextClassLoader(loader);
    }
}
