/*
 * xfxsdk forwards login and the game activity's stop, resume and destroy to whichever channel is
 * set; a login with none set does nothing.
 */
package org.renvora.sdk.pf;

import org.renvora.sdk.XfxCallback;

/**
 * Base of the login channels.
 */
public abstract class SdkChannel {
    public abstract void init();

    public abstract void login(boolean autoLogin, XfxCallback callback);

    public abstract void onStop();

    public abstract void onResume();

    public abstract void onDestory();
}
