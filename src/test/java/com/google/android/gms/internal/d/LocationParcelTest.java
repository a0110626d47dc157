/*
 * Robolectric tests of the parcel format. A sample x is written and read back through x.CREATOR. A
 * hand-built parcel with x's fields reversed and an unknown id must re-marshal to the sample's
 * bytes. Local binders put through z must come back as the same objects in fields 3, 5 and 6.
 */
package com.google.android.gms.internal.d;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.e;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.ap;
import com.google.android.gms.location.as;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LocationParcelTest {
    /**
     * Every field is set, and the flags run true, false, true, so moving field 8 onto 7 or 9
     * changes what is read; two entries make list order count.
     */
    private static final x SAMPLE = new x(LocationRequest.create().setInterval(5000).setNumUpdates(3),
            Arrays.asList(new e(1000, "com.example.one"), new e(1001, "com.example.two")), "tag", true, false, true, "module");

    /**
     * Bytes are compared because e does not override equals, so read-back entries are never equal
     * to the originals; equal bytes cover every field at once.
     */
    private static byte[] bytes(Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        return parcel.marshall();
    }

    /**
     * Writing leaves the position at the end, and createFromParcel reads from the current
     * position, so it rewinds first.
     */
    private static x read(Parcel parcel) {
        parcel.setDataPosition(0);
        return x.CREATOR.createFromParcel(parcel);
    }

    @Test
    public void yReadsBackWhatXWrites() {
        Parcel parcel = Parcel.obtain();
        SAMPLE.writeToParcel(parcel, 0);
        x copy = read(parcel);
        assertEquals(SAMPLE.request, copy.request);
        assertEquals(2, copy.entries.size());
        assertEquals("tag", copy.stringField6);
        assertEquals("module", copy.stringField10);
        assertTrue(copy.flag7);
        assertFalse(copy.flag8);
        assertTrue(copy.flag9);
        // the entries too, field by field
        assertArrayEquals(bytes(SAMPLE), bytes(copy));
    }

    @Test
    public void yReadsFieldsInAnyOrderAndSkipsUnknownIds() {
        Parcel parcel = Parcel.obtain();
        // finishObjectHeader fills in this header's length, which the reader takes as the end of
        // the object.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 10, "module", false);
        SafeParcelWriter.writeBoolean(parcel, 9, true);
        // Id 42 is none of x's; as x writes only ids 1 and 5 to 10, equal bytes show it was
        // skipped and that the reversed order didn't matter.
        SafeParcelWriter.writeString(parcel, 42, "unknown", false);
        SafeParcelWriter.writeBoolean(parcel, 8, false);
        SafeParcelWriter.writeBoolean(parcel, 7, true);
        SafeParcelWriter.writeString(parcel, 6, "tag", false);
        SafeParcelWriter.writeTypedList(parcel, 5, SAMPLE.entries, false);
        SafeParcelWriter.writeParcelable(parcel, 1, SAMPLE.request, 0, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        assertArrayEquals(bytes(SAMPLE), bytes(read(parcel)));
    }

    /**
     * asBinder returns the object itself, so assertSame can prove the very object comes back out
     * of the parcel.
     */
    private static class Callback extends Binder implements ap {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    private static class Listener extends Binder implements as {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    private static class Provider extends Binder implements g {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    @Test
    public void zGivesBackItsBindersThroughAParcel() {
        Callback callback = new Callback();
        // Only field 5, the callback, is expected here; the second case expects fields 3 and 6,
        // with 5 empty.
        assertBinders(z.a(callback, null), null, callback, null);
        Listener listener = new Listener();
        Provider provider = new Provider();
        assertBinders(z.a(listener, provider), listener, null, provider);
    }

    // writes z, reads it with z.CREATOR, writes the copy and reads fields 3, 5 and 6 of that
    private static void assertBinders(z original, IBinder listener, IBinder callback, IBinder provider) {
        Parcel parcel = Parcel.obtain();
        original.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Parcel again = Parcel.obtain();
        // The copy is written again, so the check covers z.CREATOR's reading as well as its
        // writing.
        z.CREATOR.createFromParcel(parcel).writeToParcel(again, 0);
        again.setDataPosition(0);
        // Seven slots let ids 3, 5 and 6 index the array directly; the rest stay null.
        IBinder[] binders = new IBinder[7];
        int end = SafeParcelReader.validateObjectHeader(again);
        while (again.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(again);
            int id = SafeParcelReader.getFieldId(header);
            if (id == 3 || id == 5 || id == 6) {
                binders[id] = SafeParcelReader.readIBinder(again, header);
            } else {
                // Other fields are stepped over by the size in their header, whatever their type.
                SafeParcelReader.skipUnknownField(again, header);
            }
        }
        assertSame(listener, binders[3]);
        assertSame(callback, binders[5]);
        assertSame(provider, binders[6]);
    }
}
