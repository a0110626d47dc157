// Stand-in for the StartApp SDK (no ad network is reached): only what StartAppAdapter calls.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
