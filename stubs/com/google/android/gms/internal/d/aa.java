// Written for this project (no registry serves it): z's CREATOR, reading fields 1 to 6 back through z's constructor.
package com.google.android.gms.internal.d;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class aa implements Parcelable.Creator<z> {
   @Override
   public final z createFromParcel(Parcel parcel) {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int version = 1;
      x request = null;
      IBinder listenerBinder = null;
      PendingIntent pendingIntent = null;
      IBinder callbackBinder = null;
      IBinder providerCallbackBinder = null;

      while(parcel.dataPosition() < end) {
         int header = SafeParcelReader.readHeader(parcel);
         switch(SafeParcelReader.getFieldId(header)) {
         case 1:
            version = SafeParcelReader.readInt(parcel, header);
            break;
         case 2:
            request = SafeParcelReader.createParcelable(parcel, header, x.CREATOR);
            break;
         case 3:
            listenerBinder = SafeParcelReader.readIBinder(parcel, header);
            break;
         case 4:
            pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            break;
         case 5:
            callbackBinder = SafeParcelReader.readIBinder(parcel, header);
            break;
         case 6:
            providerCallbackBinder = SafeParcelReader.readIBinder(parcel, header);
            break;
         default:
            SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      SafeParcelReader.ensureAtEnd(parcel, end);
      return new z(version, request, listenerBinder, pendingIntent, callbackBinder, providerCallbackBinder);
   }

   @Override
   public final z[] newArray(int size) {
      return new z[size];
   }
}
