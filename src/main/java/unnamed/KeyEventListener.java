/*
 * Binder interface that delivers a KeyEvent across processes. asInterface returns the local object
 * when the binder lives in the same process, and otherwise wraps the binder in a proxy. The proxy
 * writes the descriptor and the event into a Parcel and makes a blocking transaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.KeyEvent;

public interface KeyEventListener extends IInterface {
    void onKeyEvent(KeyEvent event) throws RemoteException;

    public static abstract class KeyEventListenerStub extends Binder implements KeyEventListener {

        public static KeyEventListener asInterface(IBinder binder) {
            if (binder == null)
                return null;
            // queryLocalInterface finds an object only when a local Binder was registered under
            // this descriptor; a remote binder yields null, which leads to the proxy.
            IInterface iInterface = binder.queryLocalInterface("com.hpplay.sdk.source.AISinkKeyEventListener");
            if (iInterface != null && iInterface instanceof KeyEventListener)
                return (KeyEventListener)iInterface;
            return new KeyEventListenerProxy(binder);
        }

        private static class KeyEventListenerProxy implements KeyEventListener {
            private IBinder binder;

            KeyEventListenerProxy(IBinder binder) {
                this.binder = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.binder;
            }

            @Override
            public void onKeyEvent(KeyEvent event) throws RemoteException {
                Parcel parcel1 = Parcel.obtain();
                Parcel parcel2 = Parcel.obtain();
                try {
                    parcel1.writeInterfaceToken("com.hpplay.sdk.source.AISinkKeyEventListener");
                    // A leading 1 or 0 tells the receiver whether an event follows, so a null
                    // event can be passed along.
                    if (event != null) {
                        parcel1.writeInt(1);
                        event.writeToParcel(parcel1, 0);
                    } else {
                        parcel1.writeInt(0);
                    }
                    // Flags 0 make a synchronous call. readException then rethrows any exception
                    // the remote side wrote into the reply.
                    this.binder.transact(IBinder.FIRST_CALL_TRANSACTION, parcel1, parcel2, 0);
                    parcel2.readException();
                    return;
                } finally {
                    // Both parcels are recycled even when the transaction throws.
                    parcel2.recycle();
                    parcel1.recycle();
                }
            }
        }
    }
}
