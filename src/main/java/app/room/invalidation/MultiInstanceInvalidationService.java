/*
 * Binder interface between database instances for registering an invalidation callback under a
 * name, removing it, and broadcasting changed table names to the others. Stub receives
 * transactions and maps code 1 to registration, 2 to removal and 3 to broadcast; Proxy writes the
 * matching parcels on the caller's side. The write order in each Proxy method must match the read
 * order in onTransact, or the other side decodes the wrong values. asInterface returns the local
 * object within one process and a Proxy otherwise.
 */
package app.room.invalidation;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface MultiInstanceInvalidationService extends IInterface {
    void broadcastInvalidation(int id, String[] tables) throws RemoteException;

    void unregisterCallback(MultiInstanceInvalidationCallback callback, int id);

    int registerCallback(MultiInstanceInvalidationCallback callback, String name) throws RemoteException;

    public abstract static class Stub extends Binder implements MultiInstanceInvalidationService {
        public Stub() {
            this.attachInterface(this, "androidx.room.IMultiInstanceInvalidationService");
        }

        /**
         * A null binder gives null; a local object that implements this interface is returned
         * directly, and any other binder is wrapped for remote calls.
         */
        public static MultiInstanceInvalidationService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("androidx.room.IMultiInstanceInvalidationService");
            return iInterface != null && iInterface instanceof MultiInstanceInvalidationService ?
                   (MultiInstanceInvalidationService) iInterface : new Stub.Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // The token check applies only to user call codes, so the descriptor query at its
            // system code is answered without it.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface("androidx.room.IMultiInstanceInvalidationService");
            }
            // interface descriptor query
            if (code == 1598968902) {
                reply.writeString("androidx.room.IMultiInstanceInvalidationService");
                return true;
            } else if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        return super.onTransact(code, data, reply, flags);
                    }
                    // Broadcast arrives as a one-way call, so nothing is written to the reply.
                    this.broadcastInvalidation(data.readInt(), data.createStringArray());
                    return true;
                } else {
                    // The callback binder is turned back into a callback interface before removal,
                    // and writeNoException lets the caller's readException succeed.
                    this.unregisterCallback(MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readInt());
                    reply.writeNoException();
                    return true;
                }
            } else {
                // Registration returns an id, written after the no-exception marker because the
                // proxy reads the status first and then the int.
                int callbackId = this.registerCallback(MultiInstanceInvalidationCallback.Stub.asInterface(data.readStrongBinder()), data.readString());
                reply.writeNoException();
                reply.writeInt(callbackId);
                return true;
            }
        }

        private static class Proxy implements MultiInstanceInvalidationService {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void broadcastInvalidation(int id, String[] tables) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    data.writeInt(id);
                    data.writeStringArray(tables);
                    this.remote.transact(3, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            @Override
            public void unregisterCallback(MultiInstanceInvalidationCallback callback, int id) {
                // not available through this proxy
                throw new UnsupportedOperationException();
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public int registerCallback(MultiInstanceInvalidationCallback callback, String name) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("androidx.room.IMultiInstanceInvalidationService");
                    // Writing the callback as a strong binder lets the service call back into this
                    // process through the callback's stub.
                    data.writeStrongInterface(callback);
                    data.writeString(name);
                    // Flag 0 makes this call synchronous, so the reply holds the registration id;
                    // both parcels are recycled in finally even if transact throws.
                    this.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
