package com.ca.brightstor.arcserve.management.ssl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.ICallBack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.server.RMIClientSocketFactory;
import java.rmi.server.UnicastRemoteObject;
import java.security.cert.Certificate;

import org.apache.log4j.Logger;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** The generic TLS pair, each factory reading its own cakeystore with its own password. */
class RmiSslFactoryTest {
    @TempDir
    Path resources;

    /**
     * A field rather than a local, so the exported object stays reachable during the call.
     */
    private ServerSslExportTest.Echo echo;

    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void remoteObjectAnswersThroughTheGenericTlsPair() throws Exception {
        Path server = Files.createDirectory(resources.resolve("server"));
        Path client = Files.createDirectory(resources.resolve("client"));
        // The server store uses a different password than the client store, so each factory has to
        // open its own store with its own password.
        Certificate cert = TestStores.keyPair(server.resolve("cakeystore"), "<KEYSTORE_PASSWORD>");
        // The client's cakeystore is a trust store that holds only the server's certificate.
        TestStores.trustStore(client.resolve("cakeystore"), TestStores.KEYSTORE_PASSWORD, cert);

        // Each factory is built while its own folder comes first among the resources. The switch
        // must therefore come between the two constructions, or both factories would see the same
        // folder.
        TestStores.useAsResources(server);
        RMISSLServerSocketFactory ssf = new RMISSLServerSocketFactory();
        TestStores.useAsResources(client);
        RMISSLClientSocketFactory csf = new RMISSLClientSocketFactory();

        echo = new ServerSslExportTest.Echo();
        // Port 0 lets the system choose a free port.
        ICallBack stub = (ICallBack) UnicastRemoteObject.exportObject(echo, 0, csf, ssf);
        assertEquals("echo:DATA_ADD", stub.invoke(ICallBack.DATA_ADD, new SQLResult()));
    }

    @Test
    void aFactoryReceivedByAnotherJvmOpensSockets() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Serialized here, with the class as this JVM has it loaded.
        new ObjectOutputStream(bytes).writeObject(new RMISSLClientSocketFactory());
        // a loader of its own gives the class fresh statics, as in the JVM that receives a stub
        ClassLoader other = new URLClassLoader(new URL[] {
                RMISSLClientSocketFactory.class.getProtectionDomain().getCodeSource().getLocation(),
                Logger.class.getProtectionDomain().getCodeSource().getLocation() }, ClassLoader.getPlatformClassLoader());
        // Classes are resolved through the other loader without initializing them, so the factory
        // is read back as an instance of the separately loaded class.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())) {
            protected Class<?> resolveClass(ObjectStreamClass desc) throws ClassNotFoundException {
                return Class.forName(desc.getName(), false, other);
            }
        };
        RMIClientSocketFactory received = (RMIClientSocketFactory) in.readObject();
        // No data is sent over the socket, so a plain listener is enough; the test only checks
        // that the received factory can open and close a socket.
        try (ServerSocket server = new ServerSocket(0)) {
            received.createSocket("localhost", server.getLocalPort()).close();
        }
    }
}
