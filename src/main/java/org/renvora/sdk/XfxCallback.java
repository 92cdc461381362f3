/*
 * Carries no result, so a step that is declined or fails simply never calls it.
 */
package org.renvora.sdk;

/**
 * Handed to xfxsdk.init and SdkChannel.login; the privacy screen calls it once the SDK is
 * initialised, the channel once the player may play.
 */
public interface XfxCallback {
    void callback();
}
