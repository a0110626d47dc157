// Written for this project (no registry serves it): the location request data that y reads from a parcel.
package com.google.android.gms.internal.d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.e;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

import java.util.Collections;
import java.util.List;

public final class x extends AbstractSafeParcelable {
   public static final Parcelable.Creator<x> CREATOR = new y();
   // the entries when field 5 is absent
   static final List<e> a = Collections.emptyList();
   final LocationRequest request;
   final List<e> entries;
   final String stringField6;
   final boolean flag7;
   final boolean flag8;
   final boolean flag9;
   final String stringField10;

   x(LocationRequest request, List<e> entries, String stringField6, boolean flag7, boolean flag8, boolean flag9, String stringField10) {
      this.request = request;
      this.entries = entries;
      this.stringField6 = stringField6;
      this.flag7 = flag7;
      this.flag8 = flag8;
      this.flag9 = flag9;
      this.stringField10 = stringField10;
   }

   // under the field ids that y reads
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeParcelable(parcel, 1, this.request, flags, false);
      SafeParcelWriter.writeTypedList(parcel, 5, this.entries, false);
      SafeParcelWriter.writeString(parcel, 6, this.stringField6, false);
      SafeParcelWriter.writeBoolean(parcel, 7, this.flag7);
      SafeParcelWriter.writeBoolean(parcel, 8, this.flag8);
      SafeParcelWriter.writeBoolean(parcel, 9, this.flag9);
      SafeParcelWriter.writeString(parcel, 10, this.stringField10, false);
      SafeParcelWriter.finishObjectHeader(parcel, header);
   }
}
