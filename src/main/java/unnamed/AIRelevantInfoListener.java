/*
 * Defines a one-method binder callback that carries an int type and a string of information across
 * processes. Stub.asInterface hands back the local implementation when the binder lives in the
 * same process; otherwise it wraps the binder in Proxy, which marshals both arguments into a
 * Parcel and sends them as one transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AIRelevantInfoListener extends IInterface {

    void onRelevantInfo(int type, String info) throws RemoteException;

    abstract class Stub extends Binder implements AIRelevantInfoListener {
        public static AIRelevantInfoListener asInterface(IBinder obj) {
            if (obj == null)
                return null;
            // The lookup by Descriptor succeeds only in the same process, and then calls go
            // straight to the object without marshalling.
            IInterface iin = obj.queryLocalInterface(Descriptor);
            if (iin != null && (iin instanceof AIRelevantInfoListener))
                return (AIRelevantInfoListener) iin;
            return new AIRelevantInfoListener.Stub.Proxy(obj);
        }

        // 接口描述符
        public static final String Descriptor = "com.hpplay.sdk.source.AIRelevantInfoListener";
        /**
         * The receiving side must use the same code and read in the same order: interface token,
         * int, then string.
         */
        private static final int ON_RELEVANT_INFO_CODE = IBinder.FIRST_CALL_TRANSACTION + 1;

        private static class Proxy implements AIRelevantInfoListener {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }
            public IBinder asBinder() {
                return remote;
            }

            public void onRelevantInfo(int messageType, String sourceInfo) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Descriptor);
                    _data.writeInt(messageType);
                    _data.writeString(sourceInfo);
                    remote.transact(ON_RELEVANT_INFO_CODE, _data, _reply, 0);
                    // Rethrows here any exception that the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    // Both parcels come from a pool and go back to it in finally, even when
                    // transact throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }
}
