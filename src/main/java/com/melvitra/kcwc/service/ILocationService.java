/*
 * Defines a one-method Binder interface for requesting a location, plus the stub and proxy that
 * carry that call between processes. A service subclasses LocationServiceStub and implements
 * requestLocation. Clients pass the IBinder they receive to asInterface, which returns the stub
 * itself when it lives in the same process and a proxy otherwise. The proxy sends the call as
 * transaction 1, tagged with DESCRIPTOR. On the receiving side, onTransact checks that tag, calls
 * requestLocation and writes an empty success reply.
 */
package com.melvitra.kcwc.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILocationService extends IInterface {
  public void requestLocation() throws RemoteException;

  abstract class LocationServiceStub extends Binder implements ILocationService {
    static final int    TRANSACTION_requestLocation          = 1;
    private static final String DESCRIPTOR = "com.melvitra.kcwc.service.ILocationServiceAIDL";

    public LocationServiceStub() {
      // Registering the stub under DESCRIPTOR is what lets queryLocalInterface in asInterface find
      // it within the same process.
      this.attachInterface(this,DESCRIPTOR);
    }

    public static ILocationService asInterface(IBinder binder) {
      if (binder == null) {
        return null;
      }
      IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
      //如果是本进程就返回本地对象
      if (iInterface != null && iInterface instanceof ILocationService) {
        return (ILocationService) iInterface;
        //否则返回代理对象
      } else {
        return new LocationServiceProxy(binder);
      }
    }

    @Override public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case TRANSACTION_requestLocation: {
          // Rejects parcels whose interface token differs from the one the proxy writes first.
          data.enforceInterface(DESCRIPTOR);
          this.requestLocation();
          reply.writeNoException();
          return true;
        }
        case INTERFACE_TRANSACTION:{
          reply.writeString(DESCRIPTOR);
        }
        return true;
      }
      return super.onTransact(code, data, reply, flags);
    }

    private static class LocationServiceProxy implements ILocationService{
      private IBinder remote;
      LocationServiceProxy(IBinder remote){
        this.remote=remote;
      }

      @Override public IBinder asBinder() {
        return remote;
      }

      public String getInterfaceDescriptor(){
        return DESCRIPTOR;
      }

      @Override public void requestLocation() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try{
          data.writeInterfaceToken(DESCRIPTOR);
          remote.transact(TRANSACTION_requestLocation, data, reply, 0);
          // Rethrows on the caller any exception the remote side wrote; after writeNoException it
          // does nothing.
          reply.readException();
        }finally {
          reply.recycle();
          data.recycle();
        }
      }

    }
  }
}
