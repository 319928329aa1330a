package com.ca.brightstor.arcserve.management.ssl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.ICallBack;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.MarshalledObject;
import java.rmi.server.UnicastRemoteObject;
import java.security.KeyStore;
import java.security.cert.Certificate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** A server-side TLS export; with trustssl=true the client trusts the server's new certificate. */
class ServerSslExportTest {
    /** A remote object answering with the event type. */
    public static class Echo implements ICallBack {
        /**
         * Implements ICallBack directly rather than extending AbstractCallBack, so nothing is
         * exported until exportObject is called.
         */
        public Object invoke(String eventType, SQLResult data) {
            return "echo:" + eventType;
        }
    }

    @TempDir
    Path resources;

    private Echo echo;

    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void callSucceedsAndTheServerCertificateIsWrittenToTheTrustStore() throws Exception {
        Certificate cert = TestStores.keyPair(resources.resolve("cakeystore"), TestStores.KEYSTORE_PASSWORD);
        Path trustFile = resources.resolve("catruststore");
        // The trust store starts with no certificates.
        TestStores.trustStore(trustFile, TestStores.TRUSTSTORE_PASSWORD);
        // With trustssl=true the client accepts the server's certificate and writes it to the
        // trust store.
        Files.writeString(resources.resolve("mgmt.properties"), "trustssl=true\n");
        TestStores.useAsResources(resources);
        int down;
        // The socket is closed at once, so nothing is left listening on that port and the connect
        // below is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            down = closed.getLocalPort();
        }
        // another factory first tried a server that is down
        assertThrows(IOException.class, () -> new ManagementServerSSLClientSocketFactory().createSocket("localhost", down));

        echo = new Echo();
        // The client and server factories are the management-server TLS pair; port 0 lets the
        // system choose a free port.
        ICallBack stub = (ICallBack) UnicastRemoteObject.exportObject(echo, 0,
                new ManagementServerSSLClientSocketFactory(), new ManagementServerSSLServerSocketFactory());
        assertEquals("echo:DATA_REFRESH", stub.invoke(ICallBack.DATA_REFRESH, new SQLResult()));
        // a stub that was called can still be handed on
        new MarshalledObject(stub);

        KeyStore trusted = TestStores.load(trustFile, TestStores.TRUSTSTORE_PASSWORD);
        // Exactly one entry: the failed connect to the closed port added nothing, and the call
        // added the server's certificate.
        assertEquals(1, trusted.size());
        assertNotNull(trusted.getCertificateAlias(cert));
    }
}
