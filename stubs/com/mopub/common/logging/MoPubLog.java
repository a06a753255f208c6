// Stand-in for MoPub's logging levels (an ad service, not rebuilt).
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel { INFO }
}
