// Written for this project (no registry serves it): g over a binder of another process.
package com.google.android.gms.internal.d;

import android.os.IBinder;

public final class i implements g {
   private final IBinder binder;

   i(IBinder binder) {
      this.binder = binder;
   }

   @Override
   public final IBinder asBinder() {
      return this.binder;
   }
}
