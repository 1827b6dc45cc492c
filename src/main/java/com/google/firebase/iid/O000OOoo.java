package com.google.firebase.iid;

import android.os.IInterface;
import android.os.Message;
import android.os.RemoteException;

/**
 * Remote end that takes messages, where no Messenger is at hand.
 */
interface O000OOoo extends IInterface {
  /**
   * RemoteException lets a binder-backed implementation report a failed or dead remote process.
   */
  void O000000o(Message message) throws RemoteException;
}
