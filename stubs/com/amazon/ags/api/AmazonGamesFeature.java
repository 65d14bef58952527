// Stand-in for Amazon GameCircle, which no registry serves: the features a game asks for.
package com.amazon.ags.api;

public enum AmazonGamesFeature {
    Achievements, Leaderboards, Whispersync
}
