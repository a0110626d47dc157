// Written for this project (no registry serves it): turns a binder into ap.
package com.google.android.gms.location;

import android.os.IBinder;
import android.os.IInterface;

public final class aq {
   static final String DESCRIPTOR = "com.google.android.gms.location.ILocationCallback";

   private aq() {
   }

   // the local object for a binder of this process, else a wrapper of the binder
   public static ap a(final IBinder binder) {
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof ap) {
         return (ap)local;
      }

      return new ap() {
         @Override
         public IBinder asBinder() {
            return binder;
         }
      };
   }
}
