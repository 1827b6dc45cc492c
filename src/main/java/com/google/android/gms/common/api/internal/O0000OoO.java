/*
 * Abstract base whose subclasses run against an O00000Oo.O000000o client, can be failed with a
 * Status, and are handed an O0000OOo tracker with a flag. access$2100 turns a RemoteException into
 * a code 8 status.
 */
package com.google.android.gms.common.api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

public abstract class O0000OoO {
   // Builds a status with code 8 from a failed remote call
   static Status access$2100(RemoteException exception) {
      StringBuilder builder = new StringBuilder();
      // The prefix marks oversized transactions; for example, message "x" becomes
      // "TransactionTooLargeException: x".
      if (exception instanceof TransactionTooLargeException) {
         builder.append("TransactionTooLargeException: ");
      }

      StringBuilder message = builder.append(exception.getLocalizedMessage());
      return new Status(8, message.toString());
   }

   /**
    * The type argument is accepted but not stored.
    */
   public O0000OoO(int type) {
   }

   public abstract void O000000o(O00000Oo.O000000o<?> client) throws DeadObjectException;

   public abstract void O000000o(@NonNull Status status);

   public abstract void O000000o(@NonNull O0000OOo tracker, boolean flag);
}
