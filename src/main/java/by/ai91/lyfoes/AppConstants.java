/*
 * An empty final class that declares no constants or other members.
 */
package by.ai91.lyfoes;

public final class AppConstants {
}
