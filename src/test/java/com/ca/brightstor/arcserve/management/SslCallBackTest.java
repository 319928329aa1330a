package com.ca.brightstor.arcserve.management;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.ssl.Configuration;
import com.ca.brightstor.arcserve.management.ssl.TestStores;

import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.MarshalledObject;
import java.rmi.server.RemoteObject;
import java.security.cert.Certificate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;
import org.junit.jupiter.api.io.TempDir;

/** With usessl=true a callback answers through its stub over TLS. */
class SslCallBackTest {
    @TempDir
    Path resources;

    /**
     * A field rather than a local, so the exported callback stays reachable while its stub is
     * called.
     */
    private CallBackTest.NamedCallBack callBack;

    @Test
    @Timeout(value = 60, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void callbackAnswersOverTls() throws Exception {
        // The key store holds the new pair and the trust store its certificate, so the client and
        // server sides in this JVM accept each other.
        Certificate cert = TestStores.keyPair(resources.resolve("cakeystore"), TestStores.KEYSTORE_PASSWORD);
        TestStores.trustStore(resources.resolve("catruststore"), TestStores.TRUSTSTORE_PASSWORD, cert);
        Files.writeString(resources.resolve("mgmt.properties"), "usessl=true\n");
        // The stores and the settings file must be written before this call, since the new loader
        // then finds them ahead of the class path.
        TestStores.useAsResources(resources);
        assertTrue(Configuration.isNeedSSL());

        callBack = new CallBackTest.NamedCallBack("tls");
        ICallBack stub = (ICallBack) RemoteObject.toStub(callBack);
        // The stub's client socket factory is the TLS one, shown by its class name in the stub's
        // text.
        assertTrue(stub.toString().contains("ManagementClientSSLClientSocketFactory"), stub.toString());
        assertEquals("tls:DATA_UPDATE", stub.invoke(ICallBack.DATA_UPDATE, new SQLResult()));
        // a stub that was called can still be handed on
        new MarshalledObject(stub);
    }
}
