package com.ca.brightstor.arcserve.management.ssl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.ICallBack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.server.UnicastRemoteObject;
import java.security.cert.Certificate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** J5: the generic TLS pair, each factory reading its own cakeystore with its own password. */
class RmiSslFactoryTest {
    @TempDir
    Path resources;

    private ServerSslExportTest.Echo echo;

    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void remoteObjectAnswersThroughTheGenericTlsPair() throws Exception {
        Path server = Files.createDirectory(resources.resolve("server"));
        Path client = Files.createDirectory(resources.resolve("client"));
        Certificate cert = TestStores.keyPair(server.resolve("cakeystore"), "<KEYSTORE_PASSWORD>");
        TestStores.trustStore(client.resolve("cakeystore"), TestStores.KEYSTORE_PASSWORD, cert);

        TestStores.useAsResources(server);
        RMISSLServerSocketFactory ssf = new RMISSLServerSocketFactory();
        TestStores.useAsResources(client);
        RMISSLClientSocketFactory csf = new RMISSLClientSocketFactory();

        echo = new ServerSslExportTest.Echo();
        ICallBack stub = (ICallBack) UnicastRemoteObject.exportObject(echo, 0, csf, ssf);
        assertEquals("echo:DATA_ADD", stub.invoke(ICallBack.DATA_ADD, new SQLResult()));
    }
}
