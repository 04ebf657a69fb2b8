/*
 * Binder interface by which a process is told which tables were invalidated. Stub is the receiving
 * side: it tags itself with the descriptor string and turns incoming transaction 1 into an
 * onInvalidated call. Proxy is the sending side: it writes the descriptor token and the table
 * names, then fires a one-way transaction. asInterface chooses between them, so a caller in the
 * same process gets the local object and skips marshalling.
 */
package app.room.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationCallback extends IInterface {
    void onInvalidated(String[] tables) throws RemoteException;

    public abstract static class Stub extends Binder implements MultiInstanceInvalidationCallback {
        public Stub() {
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationCallback");
        }

        /**
         * Returns null for a null binder; the local lookup succeeds only when the binder was
         * created in this process with the same descriptor.
         */
        public static MultiInstanceInvalidationCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationCallback");
            if (iInterface != null && iInterface instanceof MultiInstanceInvalidationCallback) {
                return (MultiInstanceInvalidationCallback) iInterface;
            }
            return new Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range carry the interface token, so system codes such as
            // the descriptor query skip the check.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationCallback");
            }
            // interface descriptor query
            if (code == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationCallback");
                return true;
            } else if (code != 1) {
                return super.onTransact(code, data, reply, flags);
            } else {
                this.onInvalidated(data.createStringArray());
                return true;
            }
        }

        private static class Proxy implements MultiInstanceInvalidationCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void onInvalidated(String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationCallback");
                    data.writeStringArray(tables);
                    // Flag 1 makes the call one-way, so no reply parcel is passed and the caller
                    // does not wait.
                    this.remote.transact(1, data, null, 1);
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
