package com.ca.brightstor.arcserve.management;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.ssl.Configuration;

import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/** Callbacks export on the test mgmt.properties port range and answer through their stubs. */
class CallBackTest {
    /** A callback that answers with its own name and the event type. */
    public static class NamedCallBack extends AbstractCallBack {
        private final String name;

        public NamedCallBack(String name) throws RemoteException {
            this.name = name;
        }

        public Object invoke(String eventType, SQLResult data) {
            return name + ":" + eventType;
        }
    }

    private NamedCallBack[] callBacks;

    static int port(ICallBack stub) {
        Matcher m = Pattern.compile("endpoint:\\[[^\\]]*?:(\\d+)[,\\]]").matcher(stub.toString());
        assertTrue(m.find(), stub.toString());
        return Integer.parseInt(m.group(1));
    }

    @Test
    @Timeout(value = 30, threadMode = Timeout.ThreadMode.SEPARATE_THREAD)
    void twoCallbacksShareOnePortOfTheRange() throws Exception {
        // exported objects are held weakly: the test keeps them reachable
        callBacks = new NamedCallBack[] { new NamedCallBack("first"), new NamedCallBack("second") };
        ICallBack first = (ICallBack) RemoteObject.toStub(callBacks[0]);
        ICallBack second = (ICallBack) RemoteObject.toStub(callBacks[1]);
        // The stub is the generated AbstractCallBack_Stub class, not a dynamic proxy.
        assertInstanceOf(AbstractCallBack_Stub.class, first);
        assertEquals("first:DATA_ADD", first.invoke(ICallBack.DATA_ADD, new SQLResult()));
        assertEquals("second:DATA_REMOVE", second.invoke(ICallBack.DATA_REMOVE, new SQLResult()));
        // Both callbacks are exported on a single shared port, not one port each.
        assertEquals(port(first), port(second));
        // That port is one of the numbered ports of the range set in mgmt.properties.
        assertTrue(Configuration.getPortMap().containsValue(port(first)));
    }
}
