package by.ai91.lyfoes.core;

/**
 * Ordinals index GameResources.soundIds, so a new constant needs a matching load in the GameResources
 * constructor.
 */
public enum SoundEffect {
    BLOP,
    YAHOO,
    OOPS,
    CLANK,
    CLICK,
}
