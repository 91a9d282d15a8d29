package com.renbera.mqhly

object SerialConfig {
    /**
     * 1 shows the feed-ad slots; ads stay off (0) unless something sets it.
     */
    var adFlag = 0
}
