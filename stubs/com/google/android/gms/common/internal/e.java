// Written for this project (no registry serves it): an entry of x's field 5, a uid and a package name.
package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class e implements Parcelable {
   public static final Parcelable.Creator<e> CREATOR = new Parcelable.Creator<e>() {
      @Override
      public e createFromParcel(Parcel parcel) {
         return new e(parcel.readInt(), parcel.readString());
      }

      @Override
      public e[] newArray(int size) {
         return new e[size];
      }
   };
   private final int uid;
   private final String packageName;

   public e(int uid, String packageName) {
      this.uid = uid;
      this.packageName = packageName;
   }

   @Override
   public int describeContents() {
      return 0;
   }

   @Override
   public void writeToParcel(Parcel parcel, int flags) {
      parcel.writeInt(this.uid);
      parcel.writeString(this.packageName);
   }
}
