// Stand-in for the Appnext SDK (no ad network is reached): only what AppnextAdapter calls.
package com.appnext.banners;

public class BannerAdRequest {
}
