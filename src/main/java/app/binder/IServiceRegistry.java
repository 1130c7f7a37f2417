/*
 * Defines a Binder interface for fetching and refreshing named service binders, with Stub and
 * Proxy2 marshalling written out by hand. Proxy2 writes the interface token and the name, and
 * sends transaction 2 for getBinder or 1 for refreshService. It then reads any remote exception
 * and the result. Stub.onTransact checks the token, calls the local implementation and writes the
 * reply. asInterface returns the in-process object when the binder is local, and a Proxy2
 * otherwise.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.sdk.core.common.StringDecoder;

public interface IServiceRegistry extends IInterface {
	void refreshService(String serviceName) throws RemoteException;

	IBinder getBinder(String serviceName) throws RemoteException;

	public abstract static class Stub extends Binder implements
			IServiceRegistry {
		/**
		 * Interface token that both sides must share, since enforceInterface rejects parcels
		 * carrying another token.
		 */
		private static final String DESCRIPTOR;

		static {
			DESCRIPTOR = StringDecoder
					.decode("");
		}

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IServiceRegistry asInterface(IBinder binder) {
			// A null binder gives a null interface.
			if (binder == null) {
				return null;
			}

			IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);

			if (localInterface != null && localInterface instanceof IServiceRegistry) {
				return (IServiceRegistry) localInterface;
			}

			return new Proxy2(binder);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(int code, Parcel data,
				Parcel reply, int flags) throws RemoteException {
			// These codes must match the ones Proxy2 passes to transact.
			switch (code) {
			case 1: {
				data.enforceInterface(DESCRIPTOR);
				String str = data.readString();
				refreshService(str);
				reply.writeNoException();
				return true;
			}
			case 2: {
				data.enforceInterface(DESCRIPTOR);
				String str = data.readString();
				IBinder binder = getBinder(str);
				reply.writeNoException();
				reply.writeStrongBinder(binder);
				return true;
			}
			// IBinder.INTERFACE_TRANSACTION
			case 1598968902: {
				// Answers descriptor queries without reading the data parcel.
				reply.writeString(DESCRIPTOR);
				return true;
			}
			default: {
				return super.onTransact(code, data, reply,
						flags);
			}
			}

		}

		public static final class Proxy2 implements IServiceRegistry {
			public IBinder remote;

			public Proxy2(IBinder binder) {
				this.remote = binder;
			}

			@Override
			public final IBinder asBinder() {
				return this.remote;
			}

			@Override
			public final IBinder getBinder(String serviceName)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					// The parcels are recycled in finally, even when transact or readException
					// throws; readException rethrows an exception written by the remote side.
					data.writeInterfaceToken(Stub.DESCRIPTOR);

					data.writeString(serviceName);
					this.remote.transact(2, data, reply, 0);
					reply.readException();
					return reply.readStrongBinder();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public final void refreshService(String serviceName)
					throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);

					data.writeString(serviceName);
					this.remote.transact(1, data, reply, 0);
					// The reply carries only the exception status.
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}
		}
	}
}
