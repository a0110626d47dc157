// Written for this project (no registry serves it): the location listener interface that z carries.
package com.google.android.gms.location;

import android.os.IInterface;

public interface as extends IInterface {
}
