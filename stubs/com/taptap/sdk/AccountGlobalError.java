// Stand-in for the TapTap SDK: only what Channel calls, with no network call.
package com.taptap.sdk;

public class AccountGlobalError extends Exception {
}
