/*
 * Rebuilds an x from a safe parcel by reading field headers until the object's end offset and
 * storing each value by its field id. Ids 1, 5, 6 to 9 and 10 are read, while 2 to 4 and any
 * unknown id are skipped. Absent fields keep their starting values: null, x.a for the list, and
 * false.
 */
package com.google.android.gms.internal.d;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

public final class y implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      LocationRequest request = null;
      List<com.google.android.gms.common.internal.e> entries = x.a;
      String stringField6 = null;
      String stringField10 = null;
      boolean flag7 = false;
      boolean flag8 = false;
      boolean flag9 = false;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            request = SafeParcelReader.createParcelable(parcel, header, LocationRequest.CREATOR);
            break;
         case 2:
         case 3:
         case 4:
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
            break;
         case 5:
            entries = SafeParcelReader.createTypedList(parcel, header, com.google.android.gms.common.internal.e.CREATOR);
            break;
         case 6:
            stringField6 = SafeParcelReader.createString(parcel, header);
            break;
         case 7:
            flag7 = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 8:
            flag8 = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 9:
            flag9 = SafeParcelReader.readBoolean(parcel, header);
            break;
         case 10:
            stringField10 = SafeParcelReader.createString(parcel, header);
         }
      }

      // Fails if reading did not stop exactly at the end offset taken from the header.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Argument order differs from id order: the id 10 string is passed last, after the three
      // flags.
      return new x(request, entries, stringField6, flag7, flag8, flag9, stringField10);
   }

   @Override
   public final Object[] newArray(int size) {
      return new x[size];
   }
}
