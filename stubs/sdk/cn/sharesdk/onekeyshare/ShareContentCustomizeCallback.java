/*
 * Stand-in for ShareSDK's ShareContentCustomizeCallback, which no registry serves: lets the
 * caller adjust the share for the platform it goes to, just before it is sent.
 */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

    void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
