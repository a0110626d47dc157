// Written for this project (no registry serves it): turns a binder into as.
package com.google.android.gms.location;

import android.os.IBinder;
import android.os.IInterface;

public final class at {
   static final String DESCRIPTOR = "com.google.android.gms.location.ILocationListener";

   private at() {
   }

   // the local object for a binder of this process, else a wrapper of the binder
   public static as a(final IBinder binder) {
      IInterface local = binder.queryLocalInterface(DESCRIPTOR);
      if (local instanceof as) {
         return (as)local;
      }

      return new as() {
         @Override
         public IBinder asBinder() {
            return binder;
         }
      };
   }
}
