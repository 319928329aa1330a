import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.management.AbstractCallBack;
import com.ca.brightstor.arcserve.management.ICallBack;

import java.rmi.server.RemoteObject;

/**
 * A callback whose invoke answers with a text made from its arguments: it exports itself when
 * constructed, and the call goes through its RMI stub.
 */
public class CallbackExample {
    /**
     * Construction goes through the AbstractCallBack constructor, which exports the object, so
     * RemoteException can come from here.
     */
    static class EchoCallBack extends AbstractCallBack {
        EchoCallBack() throws java.rmi.RemoteException {
        }

        public Object invoke(String eventType, SQLResult data) {
            return "callback got " + eventType + " with " + data.getClass().getSimpleName();
        }
    }

    public static void main(String[] args) throws Exception {
        EchoCallBack callBack = new EchoCallBack();
        // toStub works only on an object that is already exported.
        ICallBack stub = (ICallBack) RemoteObject.toStub(callBack);
        System.out.println(stub.invoke(ICallBack.DATA_ADD, new SQLResult()));
        // Keeps the callback reachable until the call has returned, because the RMI runtime holds
        // exported objects weakly.
        java.lang.ref.Reference.reachabilityFence(callBack);
        // An exported object keeps the JVM running, so main ends it explicitly.
        System.exit(0);
    }
}
