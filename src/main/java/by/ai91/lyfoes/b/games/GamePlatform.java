package by.ai91.lyfoes.b.games;

/**
 * The two game service platforms, matching GoogleGameService and AmazonGameService.
 */
public enum GamePlatform {
    GOOGLE, AMAZON
}
