// Stand-in for Amazon GameCircle, which no registry serves: why the service is not ready. The
// stand-in is always ready, so it names no reason.
package com.amazon.ags.api;

public enum AmazonGamesStatus {
}
