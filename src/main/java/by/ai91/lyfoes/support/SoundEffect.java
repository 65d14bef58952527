package by.ai91.lyfoes.support;

/**
 * Ordinals index GameAssets.soundIds, so a new constant needs a matching load in the GameAssets
 * constructor.
 */
public enum SoundEffect {
    BLOP,
    YAHOO,
    OOPS,
    CLANK,
    CLICK,
}
