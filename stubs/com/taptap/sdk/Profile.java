// Stand-in for the TapTap SDK: only what Channel calls, with no network call.
package com.taptap.sdk;

public class Profile {
    private final String unionid;

    Profile(String unionid) {
        this.unionid = unionid;
    }

    public String getUnionid() {
        return unionid;
    }
}
