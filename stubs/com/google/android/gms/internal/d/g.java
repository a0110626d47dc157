// Written for this project (no registry serves it): the fused location provider callback that z carries.
package com.google.android.gms.internal.d;

import android.os.IInterface;

public interface g extends IInterface {
}
