/*
 * Defines a Binder interface with one remote call that takes a string and returns a string, plus
 * the local and remote halves that carry it across processes. A service subclasses Stub and
 * implements the method, and a client turns the IBinder it receives into an IPhoneBind through
 * asInterface. The Proxy writes the interface token and the argument into a Parcel and transacts
 * with the call code. Stub.onTransact checks the token, reads the argument, calls the
 * implementation, then writes a no-exception marker and the result in the same order the Proxy
 * reads them back.
 */
package com.brabevel.leui.os.phonebind;

public interface IPhoneBind extends android.os.IInterface {

    abstract class Stub extends android.os.Binder implements IPhoneBind {
        /**
         * Stub, Proxy and the token checks all use this value, so both processes must agree on it
         * or enforceInterface rejects the call.
         */
        private static final java.lang.String DESCRIPTOR = "com.brabevel.leui.os.phonebind.IPhoneBind";

        /**
         * Construct the stub at attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPhoneBind
         * interface, generating a proxy if needed.
         */
        public static IPhoneBind asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            // When the binder lives in this process, queryLocalInterface returns the Stub itself
            // and calls go straight to it without parceling; only a binder from elsewhere is
            // wrapped in a Proxy.
            if (((iin != null) && (iin instanceof IPhoneBind))) {
                return ((IPhoneBind) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data,
                                  android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getLeTVSNValue: {
                    // Throws a SecurityException when the token the caller wrote differs from
                    // DESCRIPTOR.
                    data.enforceInterface(DESCRIPTOR);
                    java.lang.String _arg0;
                    _arg0 = data.readString();
                    java.lang.String _result = this.getLeTVSNValue(_arg0);
                    reply.writeNoException();
                    reply.writeString(_result);
                    return true;
                }
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPhoneBind {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            public java.lang.String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public java.lang.String getLeTVSNValue(java.lang.String manifest)
                    throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                java.lang.String _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(manifest);
                    mRemote.transact(Stub.TRANSACTION_getLeTVSNValue, _data,
                            _reply, 0);
                    // Rethrows here any exception the remote side wrote in place of
                    // writeNoException.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    // Both parcels came from the pool through obtain and are returned to it even
                    // when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        /**
         * Call codes start at FIRST_CALL_TRANSACTION, and Proxy and Stub must use the same value
         * for the call to be dispatched.
         */
        static final int TRANSACTION_getLeTVSNValue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    java.lang.String getLeTVSNValue(java.lang.String manifest)
            throws android.os.RemoteException;
}
