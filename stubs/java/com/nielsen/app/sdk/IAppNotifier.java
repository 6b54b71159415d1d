// Stand-in for the Nielsen App SDK's IAppNotifier (the Nielsen SDK is served by no registry): the listener an AppSdk
// is created with.
package com.nielsen.app.sdk;

public interface IAppNotifier {
    void onAppSdkEvent(long time, int code, String message);
}
