/*
 * A safe-parcelable value that carries a version, an x, a PendingIntent and up to three
 * binder-backed callbacks. The constructor turns raw IBinders into interface objects, and
 * writeToParcel turns them back into binders, writing field ids 1 to 6 in order. Each of the two
 * static a factories fills one of the callback slots 3 or 5, with version 2, a null request and a
 * null PendingIntent.
 */
package com.google.android.gms.internal.d;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.ap;
import com.google.android.gms.location.aq;
import com.google.android.gms.location.as;
import com.google.android.gms.location.at;

public final class z extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable {
   public static final Parcelable.Creator<z> CREATOR = new aa();
   private int version;
   private x request;
   private as listener;
   private PendingIntent pendingIntent;
   private ap callback;
   private g providerCallback;

   z(int version, x request, IBinder listenerBinder, PendingIntent pendingIntent, IBinder callbackBinder, IBinder providerCallbackBinder) {
      this.version = version;
      this.request = request;
      g providerCallback = null;
      as listener;
      // A null binder leaves the matching field null, and writeToParcel keeps it null.
      if (listenerBinder == null) {
         listener = null;
      } else {
         listener = at.a(listenerBinder);
      }

      this.listener = listener;
      this.pendingIntent = pendingIntent;
      ap callback;
      if (callbackBinder == null) {
         callback = null;
      } else {
         callback = aq.a(callbackBinder);
      }

      this.callback = callback;
      // A binder from the same process answers queryLocalInterface for the descriptor with a local
      // object, and one that is a g is used directly; otherwise the binder is wrapped in a new i.
      if (providerCallbackBinder != null) {
         IInterface localInterface = providerCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
         if (localInterface instanceof g) {
            providerCallback = (g) localInterface;
         } else {
            providerCallback = new i(providerCallbackBinder);
         }
      }

      this.providerCallback = providerCallback;
   }

   /**
    * Both factories accept a null provider callback and pass a null binder for it; the first
    * argument must not be null, as its asBinder is called.
    */
   public static z a(ap callback, g providerCallback) {
      IBinder providerCallbackBinder;
      if (providerCallback != null) {
         providerCallbackBinder = providerCallback.asBinder();
      } else {
         providerCallbackBinder = null;
      }

      return new z(2, null, null, null, callback.asBinder(), providerCallbackBinder);
   }

   public static z a(as listener, g providerCallback) {
      IBinder providerCallbackBinder;
      if (providerCallback != null) {
         providerCallbackBinder = providerCallback.asBinder();
      } else {
         providerCallbackBinder = null;
      }

      return new z(2, null, listener.asBinder(), null, null, providerCallbackBinder);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeInt(parcel, 1, this.version);
      // With the last argument false, a null value is left out of the parcel instead of being
      // written as null.
      SafeParcelWriter.writeParcelable(parcel, 2, this.request, flags, false);
      IBinder listenerBinder;
      if (this.listener == null) {
         listenerBinder = null;
      } else {
         listenerBinder = this.listener.asBinder();
      }

      SafeParcelWriter.writeIBinder(parcel, 3, listenerBinder, false);
      SafeParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
      IBinder callbackBinder;
      if (this.callback == null) {
         callbackBinder = null;
      } else {
         callbackBinder = this.callback.asBinder();
      }

      SafeParcelWriter.writeIBinder(parcel, 5, callbackBinder, false);
      IBinder providerCallbackBinder;
      if (this.providerCallback != null) {
         providerCallbackBinder = this.providerCallback.asBinder();
      } else {
         providerCallbackBinder = null;
      }

      SafeParcelWriter.writeIBinder(parcel, 6, providerCallbackBinder, false);
      // Back-fills the object's total length into the header written at the start.
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
