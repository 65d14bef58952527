/*
 * A MainMenuActivity subclass that adds no members, so it behaves exactly like its parent.
 */
package by.ai91.lyfoes;

public class TvActivity extends MainMenuActivity {
}
