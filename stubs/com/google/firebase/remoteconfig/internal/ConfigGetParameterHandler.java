// Stand-in for Firebase Remote Config internals (ConfigGetParameterHandler), which are not served
// here.
package com.google.firebase.remoteconfig.internal;

import java.nio.charset.Charset;

public class ConfigGetParameterHandler {
    public static final Charset FRC_BYTE_ARRAY_ENCODING = Charset.forName("UTF-8");
}
